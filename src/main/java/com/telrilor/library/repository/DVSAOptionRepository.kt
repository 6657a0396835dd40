/*
 * Fetches two kinds of data through the service from APIClient and delivers each outcome to an
 * ApiCallBack. Each method builds a Retrofit call and enqueues it, then sorts the result three
 * ways: a successful response with a body goes to onSuccess, a non-success HTTP response goes
 * through ApiError.parseError, and a transport failure becomes an ApiError carrying
 * clientErrorCode. The Context is used only to look up error strings.
 */
package com.telrilor.library.repository

import android.content.Context
import com.telrilor.library.R
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.response.MyDvsaOptions
import com.telrilor.library.network.APIClient
import com.telrilor.library.network.ApiCallBack
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DVSAOptionRepository(private val context: Context) : BaseRepository() {

    /**
     * Only vehicleId comes from the caller; the other four arguments are always 0 or an empty
     * string.
     */
    fun getDrivingSkillData(vehicleId: Int, apiCallBack: ApiCallBack<JSONObject>) {
        val call = APIClient.getApiServices().getDrivingSkillData(0, 0, "", vehicleId, 0)

        // enqueue returns at once, and Retrofit later invokes exactly one of onResponse or
        // onFailure for this call.
        call.enqueue(object : Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                // isSuccessful covers HTTP codes 200 to 299, so a 404 or 500 takes the else
                // branch.
                if (response.isSuccessful) {
                    // A successful response whose body is null is reported to onError with
                    // nullBodyErrorCode.
                    response.body()?.let { responseJson ->
                        apiCallBack.onSuccess(responseJson)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val error = ApiError.parseError(response)
                    apiCallBack.onError(error)
                }
            }

            // The Throwable is not passed on, so callers get only the fixed code and
            // request-failed message.
            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                apiCallBack.onError(ApiError().apply {
                    // error code used for a failed request
                    this.code = clientErrorCode
                    this.message = context.getString(R.string.txt_request_failed)
                })
            }
        })
    }

    /**
     * Follows the same flow as getDrivingSkillData, but the body is typed as MyDvsaOptions.
     */
    fun getDvsaHubData(vehicleType: Int, apiCallBack: ApiCallBack<MyDvsaOptions>) {
        val call = APIClient.getApiServices().getDvsaHub(vehicleType)

        call.enqueue(object : Callback<MyDvsaOptions> {
            override fun onResponse(call: Call<MyDvsaOptions>, response: Response<MyDvsaOptions>) {

                if (response.isSuccessful) {
                    // As above, a null body on success is reported as a failed request.
                    response.body()?.let { responseJson ->
                        apiCallBack.onSuccess(responseJson)
                    } ?: apiCallBack.onError(nullBodyError(context))
                } else {
                    val error = ApiError.parseError(response)
                    apiCallBack.onError(error)
                }
            }

            override fun onFailure(call: Call<MyDvsaOptions>, t: Throwable) {
                apiCallBack.onError(ApiError().apply {
                    // error code used for a failed request
                    this.code = clientErrorCode
                    this.message = context.getString(R.string.txt_request_failed)
                })
            }
        })
    }
}
