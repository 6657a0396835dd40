/*
 * Wraps the course, leaderboard, badge, friend and settings calls of APIClient and turns each
 * reply into a call on a listener that the caller supplies. getCourseDetails uses an RxJava stream
 * and reports through plain lambdas. Every other method enqueues a Retrofit Call and reports
 * through ApiCallBack's onSuccess or onError. In those enqueue-based methods, a 2xx reply with a
 * body reaches onSuccess, and a non-2xx reply is turned into an ApiError by ApiError.parseError. A
 * transport failure becomes an ApiError built from clientErrorCode and the txt_request_failed
 * text. Each method returns at once, and the result arrives later through the listener.
 */
package com.telrilor.library.repository

import android.content.Context
import android.util.Log

import com.google.gson.JsonObject
import com.telrilor.library.R
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.request.SendFriendRequest
import com.telrilor.library.model.response.BaseResponseModel
import com.telrilor.library.model.response.CourseBadgeBreakDown
import com.telrilor.library.model.response.CourseData
import com.telrilor.library.model.response.CourseFriendActivity
import com.telrilor.library.model.response.CourseStatistics
import com.telrilor.library.model.response.CoursesInvestHeaderBanner
import com.telrilor.library.model.response.CoursesPerformance
import com.telrilor.library.model.response.LeaderBoardUserProfileResp
import com.telrilor.library.model.response.Leaderboard
import com.telrilor.library.model.response.Master
import com.telrilor.library.network.APIClient
import com.telrilor.library.network.ApiCallBack
import com.telrilor.library.network.NoConnectivityException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context is read only to look up string resources for error messages. Each call builds its
 * own callback object and shares no mutable state with other calls, so one instance can have
 * several requests in flight.
 */
class CoursesRepository(private val context: Context) : BaseRepository() {

    /**
     * If the server sets success, the callback gets courseData with isSuccess true and an empty
     * message. The parameter type allows courseData itself to be null there. interventionId
     * defaults to null and is forwarded unchanged to the service's getCourseDetails.
     */
    fun getCourseDetails(
        courseId: String,
        callback: (CourseData?, isSuccess: Boolean, errorMessage: String) -> Unit,
        noInternetException: () -> Unit,
        interventionId: Int? = null
    ) {
        // subscribeOn acts on the source wherever it sits in the chain, so the request runs on the
        // io scheduler even though observeOn comes first. observeOn moves both the success handler
        // and the error handler onto the main thread.
        APIClient.getApiServices().getCourseDetails(courseId, interventionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.success) {
                    // The message carries nothing on success, so callers should branch on the
                    // isSuccess flag rather than on the text.
                    callback(response.courseData, true, "")
                } else {
                    // A reply with success false was still delivered and parsed, so the server's
                    // own message is passed on instead of the local txt_request_failed text.
                    callback(null, false, response.message)
                }
            },
                { error ->
                    if (error is NoConnectivityException) {
                        // A NoConnectivityException reaches the caller through
                        // noInternetException. Any other error reaches it through callback with
                        // the txt_request_failed text.
                        noInternetException()
                    } else {
                        callback(null, false, context.getString(R.string.txt_request_failed))
                    }
                    // This runs after either branch, so every error is printed, the connectivity
                    // case included.
                    error.printStackTrace()
                }
            )
    }

    /**
     * This calls getInvestBanners on the service. getInvestHeaderBanner further down yields the
     * same CoursesInvestHeaderBanner type from a different service method,
     * getCoursesInvestHeaderBannerData.
     */
    fun getInvestBanner(apiCallBack: ApiCallBack<CoursesInvestHeaderBanner>) {
        APIClient.getApiServices().getInvestBanners()
            .enqueue(object : Callback<CoursesInvestHeaderBanner> {

                // Retrofit calls onFailure when no HTTP reply was obtained or the reply could not
                // be processed, for example a network error or a body that fails to convert. The
                // throwable is dropped, so every such case reaches the caller with the same
                // clientErrorCode and text. Unlike getCourseDetails, there is no separate path for
                // NoConnectivityException.
                override fun onFailure(
                    call: Call<CoursesInvestHeaderBanner>,
                    throwable: Throwable
                ) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<CoursesInvestHeaderBanner>,
                    response: Response<CoursesInvestHeaderBanner>
                ) {
                    // isSuccessful holds for status codes 200 to 299. For example, a 200 with a
                    // body goes to onSuccess, while a 404 or a 500 goes to the else branch.
                    if (response.isSuccessful) {
                        // A 2xx reply whose body() is null goes to onError with nullBodyErrorCode,
                        // so the caller always gets an answer. Every enqueue-based method in this
                        // class has the same rule.
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        } ?: apiCallBack.onError(nullBodyError(context))
                    } else {
                        // parseError receives the whole Response, so the HTTP status and the error
                        // body are available to it, rather than the fixed text that onFailure
                        // uses.
                        val error = ApiError.parseError(response)
                        apiCallBack.onError(error)
                    }
                }
            })
    }

    /**
     * This follows the same routing as the other enqueue-based methods. It also writes verbose log
     * lines under the LIB tag on transport failure and on a 2xx reply.
     */
    fun getMasterData(apiCallBack: ApiCallBack<Master>) {
        APIClient.getApiServices().getMasterData()
            .enqueue(object : Callback<Master> {

                override fun onFailure(call: Call<Master>, throwable: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = context.getString(R.string.txt_request_failed)
                    // The logged code is clientErrorCode, which is the same for every transport
                    // failure, and the throwable itself is not logged.
                    Log.v("LIB", "RESPONSE : FAILED : " + error.code)
                    apiCallBack.onError(error)
                }

                override fun onResponse(call: Call<Master>, response: Response<Master>) {
                    if (response.isSuccessful) {
                        // SUCCESS is logged before the body is checked. It therefore also appears
                        // when a null body leads to onError.
                        Log.v("LIB", "RESPONSE : SUCCESS")
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        } ?: apiCallBack.onError(nullBodyError(context))
                    } else {
                        // HTTP error replies are not logged here; they are only passed on to
                        // onError.
                        val error = ApiError.parseError(response)
                        apiCallBack.onError(error)
                    }
                }
            })
    }

    /**
     * This takes only ucqId. getCoursesPerformanceStatistics below takes the same ucqId plus a
     * friendId and yields a different model type, CoursesPerformance.
     */
    fun getCoursesStatistics(ucqId: String, apiCallBack: ApiCallBack<CourseStatistics>) {
        APIClient.getApiServices().getCourseStatistics(ucqId)
            .enqueue(object : Callback<CourseStatistics> {

                override fun onFailure(call: Call<CourseStatistics>, throwable: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<CourseStatistics>,
                    response: Response<CourseStatistics>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        } ?: apiCallBack.onError(nullBodyError(context))
                    } else {
                        val error = ApiError.parseError(response)
                        apiCallBack.onError(error)
                    }
                }
            })
    }

    /**
     * friendId is a required Int with no default, so every caller must name a friend alongside
     * ucqId. Both values go to getCoursePerformanceStatistics in that order.
     */
    fun getCoursesPerformanceStatistics(
        ucqId: String,
        friendId: Int,
        apiCallBack: ApiCallBack<CoursesPerformance>
    ) {
        APIClient.getApiServices().getCoursePerformanceStatistics(ucqId, friendId)
            .enqueue(object : Callback<CoursesPerformance> {

                override fun onFailure(call: Call<CoursesPerformance>, throwable: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<CoursesPerformance>,
                    response: Response<CoursesPerformance>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        } ?: apiCallBack.onError(nullBodyError(context))
                    } else {
                        val error = ApiError.parseError(response)
                        apiCallBack.onError(error)
                    }
                }
            })
    }

    /**
     * This fetches CourseFriendActivity for one ucqId. A transport failure, an HTTP error and a
     * 2xx reply are routed to the listener in the same way as in getCoursesStatistics.
     */
    fun getCourseFriendActivity(ucqId: String, apiCallBack: ApiCallBack<CourseFriendActivity>) {
        APIClient.getApiServices().getCourseFriendActivity(ucqId)
            .enqueue(object : Callback<CourseFriendActivity> {

                override fun onFailure(call: Call<CourseFriendActivity>, throwable: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<CourseFriendActivity>,
                    response: Response<CourseFriendActivity>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        } ?: apiCallBack.onError(nullBodyError(context))
                    } else {
                        val error = ApiError.parseError(response)
                        apiCallBack.onError(error)
                    }
                }
            })
    }

    /**
     * competitionId and filterType default to 0 but come before apiCallBack, so a caller relying
     * on the defaults must pass the callback by name. For example, getStatisticsLeaderBoard("c1",
     * apiCallBack = cb) sends "c1", 0 and 0 to the service.
     */
    fun getStatisticsLeaderBoard(
        courseId: String, competitionId: Int = 0, filterType: Int = 0,
        apiCallBack: ApiCallBack<Leaderboard>
    ) {
        APIClient.getApiServices().getStatisticsLeaderBoard(courseId, competitionId, filterType)
            .enqueue(object : Callback<Leaderboard> {

                override fun onFailure(call: Call<Leaderboard>, throwable: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<Leaderboard>,
                    response: Response<Leaderboard>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        } ?: apiCallBack.onError(nullBodyError(context))
                    } else {
                        val error = ApiError.parseError(response)
                        apiCallBack.onError(error)
                    }
                }
            })
    }

    /**
     * userId comes before courseId and both are String, so swapping them still compiles. The order
     * must match the parameters of getBadgeBreakDown on the service.
     */
    fun getBadgeBreakDown(
        userId: String,
        courseId: String,
        apiCallBack: ApiCallBack<CourseBadgeBreakDown>
    ) {
        APIClient.getApiServices().getBadgeBreakDown(userId, courseId)
            .enqueue(object : Callback<CourseBadgeBreakDown> {

                override fun onFailure(call: Call<CourseBadgeBreakDown>, throwable: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<CourseBadgeBreakDown>,
                    response: Response<CourseBadgeBreakDown>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        } ?: apiCallBack.onError(nullBodyError(context))
                    } else {
                        val error = ApiError.parseError(response)
                        apiCallBack.onError(error)
                    }
                }
            })
    }

    /**
     * This is the counterpart of getInvestBanner. It yields the same model type but calls
     * getCoursesInvestHeaderBannerData, so the two methods reach different service methods.
     */
    fun getInvestHeaderBanner(apiCallBack: ApiCallBack<CoursesInvestHeaderBanner>) {
        APIClient.getApiServices().getCoursesInvestHeaderBannerData()
            .enqueue(object : Callback<CoursesInvestHeaderBanner> {

                override fun onFailure(call: Call<CoursesInvestHeaderBanner>, throwable: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<CoursesInvestHeaderBanner>,
                    response: Response<CoursesInvestHeaderBanner>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        } ?: apiCallBack.onError(nullBodyError(context))
                    } else {
                        val error = ApiError.parseError(response)
                        apiCallBack.onError(error)
                    }
                }
            })
    }

    /**
     * Whatever the general name suggests, this calls getLeaderBoardUserProfile and delivers a
     * LeaderBoardUserProfileResp.
     */
    fun getUserProfile(
        userId: String, apiCallBack: ApiCallBack<LeaderBoardUserProfileResp>
    ) {
        APIClient.getApiServices().getLeaderBoardUserProfile(userId)
            .enqueue(object : Callback<LeaderBoardUserProfileResp> {

                override fun onFailure(call: Call<LeaderBoardUserProfileResp>, throwable: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<LeaderBoardUserProfileResp>,
                    response: Response<LeaderBoardUserProfileResp>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        } ?: apiCallBack.onError(nullBodyError(context))
                    } else {
                        val error = ApiError.parseError(response)
                        apiCallBack.onError(error)
                    }
                }
            })
    }

    fun reportUser(userId: String, apiCallBack: ApiCallBack<BaseResponseModel>) {
        // Only userId comes from the caller. The second service argument is fixed as an empty
        // string, so this method cannot send any other value there.
        APIClient.getApiServices().getLeaderBoardReportUser(userId, "")
            .enqueue(object : Callback<BaseResponseModel> {

                override fun onFailure(call: Call<BaseResponseModel>, throwable: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<BaseResponseModel>,
                    response: Response<BaseResponseModel>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        } ?: apiCallBack.onError(nullBodyError(context))
                    } else {
                        val error = ApiError.parseError(response)
                        apiCallBack.onError(error)
                    }
                }
            })
    }

    /**
     * The SendFriendRequest object is handed to the service as it is; this method neither checks
     * nor changes it.
     */
    fun sendFriendRequest(sendFriendRequest: SendFriendRequest, apiCallBack: ApiCallBack<BaseResponseModel>) {
        APIClient.getApiServices().sendFriendRequest(sendFriendRequest)
            .enqueue(object : Callback<BaseResponseModel> {

                override fun onFailure(call: Call<BaseResponseModel>, throwable: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<BaseResponseModel>,
                    response: Response<BaseResponseModel>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        } ?: apiCallBack.onError(nullBodyError(context))
                    } else {
                        val error = ApiError.parseError(response)
                        apiCallBack.onError(error)
                    }
                }
            })
    }

    /**
     * str, courseId and competitionId go to claimWTLRewards in that order. Unlike
     * getStatisticsLeaderBoard, courseId is an Int here and competitionId has no default.
     */
    fun claimWTLReward(
        str: String, courseId: Int, competitionId: Int,
        apiCallBack: ApiCallBack<BaseResponseModel>
    ) {
        APIClient.getApiServices().claimWTLRewards(str, courseId, competitionId)
            .enqueue(object : Callback<BaseResponseModel> {

                override fun onFailure(call: Call<BaseResponseModel>, throwable: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<BaseResponseModel>,
                    response: Response<BaseResponseModel>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        } ?: apiCallBack.onError(nullBodyError(context))
                    } else {
                        val error = ApiError.parseError(response)
                        apiCallBack.onError(error)
                    }
                }
            })
    }

    /**
     * The reply is typed as a raw JsonObject, so onSuccess receives untyped JSON and the caller
     * has to read its fields by key.
     */
    fun updateCourseModeSetting(
        userID: String, modelOption: Int,
        apiCallBack: ApiCallBack<JsonObject>
    ) {
        APIClient.getApiServices().updateCourseModeSetting(userID, modelOption)
            .enqueue(object : Callback<JsonObject> {

                override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        } ?: apiCallBack.onError(nullBodyError(context))
                    } else {
                        val error = ApiError.parseError(response)
                        apiCallBack.onError(error)
                    }
                }
            })
    }

    /**
     * status is passed as a String, not an Int, unlike modelOption in updateCourseModeSetting.
     * Both methods deliver a JsonObject on success.
     */
    fun updateQuizModeStatus(
        courseId: String, status: String,
        apiCallBack: ApiCallBack<JsonObject>
    ) {
        APIClient.getApiServices().updateQuizModeStatus(courseId, status)
            .enqueue(object : Callback<JsonObject> {

                override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        } ?: apiCallBack.onError(nullBodyError(context))
                    } else {
                        val error = ApiError.parseError(response)
                        apiCallBack.onError(error)
                    }
                }
            })
    }
}
