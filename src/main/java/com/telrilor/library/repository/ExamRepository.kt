/*
 * Wraps exam, course review, advertisement and reward endpoints of the API service so that each
 * outcome of a Retrofit call becomes one ApiCallBack notification. Every method follows the same
 * path: get the service from APIClient, build the call from its arguments, enqueue it, and wait
 * for the result. A 2xx response with a body goes to onSuccess, and a 2xx response without a body
 * goes to onError through nullBodyError. A non-2xx response goes to onError through
 * ApiError.parseError, and a transport failure goes to onError with clientErrorCode and the
 * request-failed string. The only state is the Context, used to build error messages; no method
 * returns a result or blocks, and the class itself imposes no order between calls.
 */
package com.telrilor.library.repository

import android.content.Context
import com.google.gson.JsonObject
import com.telrilor.library.R
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.request.PauseExamRequest
import com.telrilor.library.model.request.ReviewQuestionRequest
import com.telrilor.library.model.request.SubmitAnswerRequest
import com.telrilor.library.model.response.AdvertisementQuestionResult
import com.telrilor.library.model.response.BaseResponseModel
import com.telrilor.library.model.response.CourseFeedback
import com.telrilor.library.model.response.CourseStatisticInfoResponse
import com.telrilor.library.model.response.Questions
import com.telrilor.library.model.response.QuizQuestionReview
import com.telrilor.library.model.response.SubmitAnswer
import com.telrilor.library.network.APIClient
import com.telrilor.library.network.ApiCallBack
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context is kept for the repository's lifetime because every callback reads it later, on
 * failure or on a null body, to resolve error text.
 */
class ExamRepository(private val context: Context) : BaseRepository() {
    /**
     * Starts a course attempt and delivers the Questions body; courseLockAttempt is forwarded
     * unchanged as the third argument.
     */
    fun beginCourse(
        courseId: String,
        courseLockAttempt: Int,
        apiCallBack: ApiCallBack<Questions>
    ) {
        // The !! makes a null service throw here, synchronously, before anything is enqueued, so
        // the caller's apiCallBack is never invoked in that case.
        val call = APIClient.getApiServices()!!.beginCourse(
            courseId, "",
            courseLockAttempt
        )

        // enqueue returns at once, and Retrofit later calls exactly one of onResponse or onFailure
        // for this call, so the caller gets a single onSuccess or onError.
        call.enqueue(object : Callback<Questions> {
            override fun onResponse(call: Call<Questions>, response: Response<Questions>) {
                if (response.isSuccessful) {
                    // A 2xx response whose body is null (for example 204) skips this block and
                    // goes to onError with nullBodyErrorCode.
                    response.body()?.apply {
                        // apply returns the non-null body itself, so the elvis branch below is
                        // reached only when body() is null, never after onSuccess has already run.
                        apiCallBack.onSuccess(this)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    // Any non-2xx status, such as 400 or 500, lands here; whatever parseError
                    // extracts from the error response is passed to the caller as it is.
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            // Reached when no HTTP response was obtained or the body could not be converted; the
            // Throwable is not passed on, so callers see only clientErrorCode and a fixed message.
            override fun onFailure(call: Call<Questions>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })
    }

    /**
     * Sends one answer and returns the server's SubmitAnswer body; submitHazardAnswer below takes
     * the same request type but calls a different endpoint.
     */
    fun submitAnswer(
        query: SubmitAnswerRequest,
        apiCallBack: ApiCallBack<SubmitAnswer>
    ) {
        val call = APIClient.getApiServices()!!.submitAnswer(query)
        call.enqueue(object : Callback<SubmitAnswer> {
            override fun onResponse(call: Call<SubmitAnswer>, response: Response<SubmitAnswer>) {
                if (response.isSuccessful) {
                    response.body()?.apply {
                        apiCallBack.onSuccess(this)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            override fun onFailure(call: Call<SubmitAnswer>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })

    }


    /**
     * Sends a PauseExamRequest to the exit endpoint; pauseExam uses the same request type, so both
     * paths must be kept in step when that request changes.
     */
    fun exitExam(query: PauseExamRequest, apiCallBack: ApiCallBack<BaseResponseModel>) {
        val call = APIClient.getApiServices()!!.exitExam(query)
        call.enqueue(object : Callback<BaseResponseModel> {
            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                if (response.isSuccessful) {
                    // let receives the body and returns onSuccess's result; the elvis branch
                    // handles a null body, matching the apply form used by the other methods.
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })

    }

    /**
     * Same request type and error handling as exitExam, but routed to the pause endpoint, with a
     * BaseResponseModel expected on success.
     */
    fun pauseExam(query: PauseExamRequest, apiCallBack: ApiCallBack<BaseResponseModel>) {
        val call = APIClient.getApiServices()!!.pauseExam(query)
        call.enqueue(object : Callback<BaseResponseModel> {
            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })
    }


    /**
     * Sends ucqId and a string named response to the course review status endpoint; that string
     * parameter shares its name with the Retrofit Response below.
     */
    fun updateCourseReviewStatus(
        ucqId: String,
        response: String,
        apiCallBack: ApiCallBack<BaseResponseModel>
    ) {
        // The string argument named response is read here, outside the callback, where it still
        // refers to the method parameter.
        val call =
            APIClient.getApiServices()!!.updateCourseReviewStatus(ucqId, response)
        call.enqueue(object : retrofit2.Callback<BaseResponseModel> {
            // Inside this callback the name response is the HTTP Response parameter, which shadows
            // the String argument; to use the string in here it has to be captured under another
            // name first.
            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })
    }

    /**
     * Fetches CourseFeedback for the given ucqId, which is passed as a String here, while the quiz
     * review methods further down take it as an Int.
     */
    fun reviewCourse(
        ucqId: String,
        apiCallBack: ApiCallBack<CourseFeedback>
    ) {
        val call = APIClient.getApiServices()!!.reviewCourse(ucqId)
        call.enqueue(object : Callback<CourseFeedback> {
            override fun onResponse(
                call: Call<CourseFeedback>,
                response: Response<CourseFeedback>
            ) {
                if (response.isSuccessful) {
                    response.body()?.apply {
                        apiCallBack.onSuccess(this)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            override fun onFailure(call: Call<CourseFeedback>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })

    }


    /**
     * This overload posts a whole ReviewQuestionRequest to updateQuestionReview and expects a
     * BaseResponseModel; the Int overload further down uses a different endpoint and returns raw
     * JSON.
     */
    fun updateQuestionReviewStatus(
        reviewQuestionRequest: ReviewQuestionRequest,
        apiCallBack: ApiCallBack<BaseResponseModel>
    ) {
        // The service method called here is updateQuestionReview, not updateQuestionReviewStatus,
        // even though this repository method carries the latter name.
        val call =
            APIClient.getApiServices()!!.updateQuestionReview(reviewQuestionRequest)
        call.enqueue(object : Callback<BaseResponseModel> {
            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })
    }

    /**
     * Marks the course review for ucqId as finished; only success or failure is reported, through
     * the BaseResponseModel body.
     */
    fun finishCourseReview(
        ucqId: String,
        apiCallBack: ApiCallBack<BaseResponseModel>
    ) {
        val call = APIClient.getApiServices()!!.finishCourseReview(ucqId)
        call.enqueue(object : Callback<BaseResponseModel> {
            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })
    }

    /**
     * Loads statistics for one ucqId and hands the typed CourseStatisticInfoResponse to the caller
     * without any changes.
     */
    fun getCourseStatisticsInfo(
        ucqId: String,
        apiCallBack: ApiCallBack<CourseStatisticInfoResponse>
    ) {
        val call = APIClient.getApiServices()!!.getCourseStatisticsInfo(ucqId)
        call.enqueue(object : Callback<CourseStatisticInfoResponse> {
            override fun onResponse(
                call: Call<CourseStatisticInfoResponse>,
                response: Response<CourseStatisticInfoResponse>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            override fun onFailure(call: Call<CourseStatisticInfoResponse>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })
    }
    /**
     * Shares SubmitAnswerRequest and SubmitAnswer with submitAnswer but targets
     * submitHazardAnswers, so the same request object can be sent to either endpoint.
     */
    fun submitHazardAnswer(
        query: SubmitAnswerRequest,
        apiCallBack: ApiCallBack<SubmitAnswer>
    ) {
        val call = APIClient.getApiServices()!!.submitHazardAnswers(query)
        call.enqueue(object : Callback<SubmitAnswer> {
            override fun onResponse(call: Call<SubmitAnswer>, response: Response<SubmitAnswer>) {
                if (response.isSuccessful) {
                    response.body()?.apply {
                        apiCallBack.onSuccess(this)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            override fun onFailure(call: Call<SubmitAnswer>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })
    }
    /**
     * Fetches the advertisements tied to a course's question results; courseId is the only request
     * argument.
     */
    fun getQuestionResultAdvertisements(
        courseId: String, apiCallBack: ApiCallBack<AdvertisementQuestionResult>
    ) {
        val call = APIClient.getApiServices()!!
            .getQuestionResultAdvertisements(courseId)
        call.enqueue(object : Callback<AdvertisementQuestionResult> {
            override fun onResponse(
                call: Call<AdvertisementQuestionResult>, response: Response<AdvertisementQuestionResult>
            ) {
                if (response.isSuccessful) {
                    response.body()?.apply {
                        apiCallBack.onSuccess(this)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            override fun onFailure(call: Call<AdvertisementQuestionResult>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })
    }

    /**
     * Sends the three advert identifiers to the click endpoint in the same order they are received
     * here, and returns the response as an untyped JsonObject.
     */
    fun getAdvertisementUserClick(acId: String,advertType:String,acamId:String,apiCallBack: ApiCallBack<JsonObject>) {
        // All three identifiers are passed as given, with no check for empty or blank strings
        // before the request is built.
        val call = APIClient.getApiServices()!!.getAdvertisementUserClick(acId, advertType, acamId)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>, response: Response<JsonObject>
            ) {
                if (response.isSuccessful) {
                    response.body()?.apply {
                        apiCallBack.onSuccess(this)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })
    }


    /**
     * Requests the review of a single quiz question; ucqId is passed as an Int, unlike the String
     * ucqId taken by the course methods above.
     */
    fun quizQuestionReview(ucqId:Int,apiCallBack: ApiCallBack<QuizQuestionReview>) {
        val call = APIClient.getApiServices()!!.quizQuestionReview(ucqId)
        call.enqueue(object : Callback<QuizQuestionReview> {
            override fun onResponse(
                call: Call<QuizQuestionReview>, response: Response<QuizQuestionReview>
            ) {
                if (response.isSuccessful) {
                    response.body()?.apply {
                        apiCallBack.onSuccess(this)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            override fun onFailure(call: Call<QuizQuestionReview>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })
    }
    /**
     * This Int overload sends review timing and two selection flags to updateQuestionReviewStatus
     * and returns raw JSON, unlike the typed overload above.
     */
    fun updateQuestionReviewStatus(ucqId:Int,reviewTimeTaken:Int,selectedExplain: Int,selectedLearnMore:Int,apiCallBack: ApiCallBack<JsonObject>) {
        // ucqId is converted to its decimal form, so 42 becomes "42", while the three other Ints
        // are passed unchanged.
        val call = APIClient.getApiServices()!!.updateQuestionReviewStatus(ucqId.toString(), reviewTimeTaken, selectedExplain, selectedLearnMore)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>, response: Response<JsonObject>
            ) {
                if (response.isSuccessful) {
                    response.body()?.apply {
                        apiCallBack.onSuccess(this)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })
    }



    /**
     * Posts the learn-more badge for a wrong answer; the caller gives ucqId first, but the service
     * call below takes userId first.
     */
    fun postLearnMoreWrongAnswerBadge(ucqId:Int,userId:String,apiCallBack: ApiCallBack<JsonObject>) {
        // Arguments are reordered for the service: userId "u1" and ucqId 42 become
        // postLearnMoreWrongAnswerBadge("u1", "42").
        val call = APIClient.getApiServices()!!.postLearnMoreWrongAnswerBadge(userId, ucqId.toString())
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>, response: Response<JsonObject>
            ) {
                if (response.isSuccessful) {
                    response.body()?.apply {
                        apiCallBack.onSuccess(this)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })
    }

    /**
     * Takes no arguments and returns the rewards URL response as a JsonObject; any field reading
     * is left to the caller.
     */
    fun getRewardUrl(apiCallBack: ApiCallBack<JsonObject>) {
        val call = APIClient.getApiServices()!!.getRewardsUrl()
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>, response: Response<JsonObject>
            ) {
                if (response.isSuccessful) {
                    response.body()?.apply {
                        apiCallBack.onSuccess(this)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }
        })
    }
}
