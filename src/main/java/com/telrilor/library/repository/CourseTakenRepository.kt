/*
 * Fetches three kinds of course data through queued Retrofit calls and hands each result to an
 * ApiCallBack: a summary, the list of courses taken, and one course's details. Every method
 * follows the same route. A transport failure becomes an ApiError with clientErrorCode, and a
 * non-2xx reply is decoded by ApiError.parseError. A 2xx reply passes its body to onSuccess, or
 * nullBodyError to onError if the body is null. No state is shared between calls beyond the
 * Context used for messages.
 */
package com.telrilor.library.repository

import android.content.Context
import com.telrilor.library.R
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.response.CourseDataResponse
import com.telrilor.library.model.response.CourseSummaryResp
import com.telrilor.library.model.response.CoursesTaken
import com.telrilor.library.network.APIClient
import com.telrilor.library.network.ApiCallBack
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CourseTakenRepository(private val context: Context) : BaseRepository() {
    /**
     * Returns immediately, and the summary or an error arrives later through apiCallBack, once per
     * call.
     */
    fun getCourseSummaryInfo(apiCallBack: ApiCallBack<CourseSummaryResp>) {
        val apiCall = APIClient.apiServices.getCourseSummaryInfo();
        apiCall.enqueue(object : Callback<CourseSummaryResp> {
            // The Throwable t is neither logged nor forwarded, so every network-level failure
            // looks alike to the caller: code 9192 with the generic message.
            override fun onFailure(call: Call<CourseSummaryResp>, t: Throwable) {
                val error = ApiError()
                error.code=clientErrorCode
                error.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<CourseSummaryResp>,
                response: Response<CourseSummaryResp>
            ) {
                if (response.isSuccessful) {
                    val summary = response.body()
                    // A null body on a 2xx reply is reported through onError with code 9193
                    // instead of reaching onSuccess.
                    if (summary!=null)
                        apiCallBack.onSuccess(summary);
                    else
                        apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response);
                    apiCallBack.onError(apiError)
                }
            }

        })
    }

    fun getCourseTaken(apiCallBack: ApiCallBack<CoursesTaken>) {
        // The argument is fixed at 1, so callers cannot request any other value through this
        // method.
        val apiCall = APIClient.apiServices.getCourseTaken(1);
        apiCall.enqueue(object : Callback<CoursesTaken> {
            override fun onFailure(call: Call<CoursesTaken>, t: Throwable) {
                val error = ApiError()
                error.code=clientErrorCode
                error.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<CoursesTaken>,
                response: Response<CoursesTaken>
            ) {
                if (response.isSuccessful) {
                    val coursesTaken = response.body()
                    if (coursesTaken!=null)
                        apiCallBack.onSuccess(coursesTaken);
                    else
                        apiCallBack.onError(nullBodyError(context))
                } else {
                    // Non-2xx replies, for example 404 or 500, are turned into an ApiError by
                    // parseError before reaching the caller.
                    val apiError = ApiError.parseError(response);
                    apiCallBack.onError(apiError)
                }
            }

        })
    }

    /**
     * courseId is passed to getCourseDetails unchanged and is not checked here, so an empty string
     * is sent as is.
     */
    fun getCourseTakenDetails(courseId: String, apiCallBack: ApiCallBack<CourseDataResponse>) {
        val apiCall = APIClient.apiServices.getCourseDetails(courseId);
        apiCall.enqueue(object : Callback<CourseDataResponse> {
            override fun onFailure(call: Call<CourseDataResponse>, t: Throwable) {
                val error = ApiError()
                error.code= clientErrorCode
                error.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<CourseDataResponse>,
                response: Response<CourseDataResponse>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null)
                        apiCallBack.onSuccess(data);
                    else
                        apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response);
                    apiCallBack.onError(apiError)
                }
            }

        })
    }


}
