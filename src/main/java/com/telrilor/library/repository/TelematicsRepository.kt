/*
 * Fetches telematics data asynchronously through Retrofit and reports one outcome per request to
 * the ApiCallBack. A non-null body with a 2xx status goes to onSuccess, while a null body, a
 * non-2xx status or a failed request each go to onError with an ApiError.
 */
package com.telrilor.library.repository

import android.content.Context
import com.telrilor.library.R
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.response.telematics.TelematicsResponse
import com.telrilor.library.network.APIClient
import com.telrilor.library.network.ApiCallBack
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TelematicsRepository(private val context: Context) : BaseRepository() {
    companion object {
        const val TAG = "TelematicsRepository"
    }

    /**
     * Function to get telematics data through API.
     * Call will be enqueued and responses will be
     * returned in call back.
     * */
    fun getTelematicsData(apiCallBack: ApiCallBack<TelematicsResponse>) {
        val call = APIClient.getApiServices().getTelematicsData()
        call.enqueue(object:Callback<TelematicsResponse>{
            // Retrofit calls this when no HTTP response was obtained; the throwable is dropped, so
            // every such failure reports clientErrorCode with the request-failed string.
            override fun onFailure(call: Call<TelematicsResponse>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }

            override fun onResponse(call: Call<TelematicsResponse>, response: Response<TelematicsResponse>) {
                // isSuccessful holds for HTTP status codes 200 to 299.
                if (response.isSuccessful) {
                    val telematicsResponse = response.body()
                    // A successful response with a null body goes to onError.
                    if (telematicsResponse != null) {
                        apiCallBack.onSuccess(telematicsResponse)
                    } else {
                        apiCallBack.onError(nullBodyError(context))
                    }
                } else {
                    // Here the status is outside 2xx, and parseError builds the ApiError from that
                    // response.
                    val apiError = ApiError.parseError(response)
                    apiCallBack.onError(apiError)
                }
            }
        })

    }

}
