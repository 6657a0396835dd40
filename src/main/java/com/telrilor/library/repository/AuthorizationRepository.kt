/*
 * Turns two queued Retrofit requests into replies on an ApiCallBack: a token request built from an
 * AuthRequest, and a fetch of the current plan. Each method returns at once, and later exactly one
 * of onSuccess or onError fires. Transport failures map to clientErrorCode, and non-2xx replies go
 * through ApiError.parseError. A 2xx reply with no body becomes nullBodyError.
 */
package com.telrilor.library.repository

import android.content.Context
import android.util.Log
import com.telrilor.library.R
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.request.AuthRequest
import com.telrilor.library.model.response.AuthResponse
import com.telrilor.library.model.response.PlanDetails
import com.telrilor.library.network.APIClient
import com.telrilor.library.network.ApiCallBack
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context is used only to look up the failure message string for the errors built here.
 */
class AuthorizationRepository(private val context: Context) : BaseRepository() {
    fun getAuthorizationCode(authRequest: AuthRequest, apiCallBack: ApiCallBack<AuthResponse>) {
        val apiCall = APIClient.apiServices.getAuthToken(authRequest);
        apiCall.enqueue(object : Callback<AuthResponse> {
            // Runs when no HTTP reply arrived. The Throwable is dropped, so callers see only code
            // 9192 and the generic message, never the cause.
            override fun onFailure(call: Call<AuthResponse>, t: Throwable) {
                val error = ApiError()
                error.code= clientErrorCode
                error.message = context.getString(R.string.txt_request_failed)
                Log.v("LIB", "RESPONSE : FAILED : ${error.code}")
                apiCallBack.onError(error)
            }

            override fun onResponse(call: Call<AuthResponse>, response: Response<AuthResponse>) {
                // isSuccessful covers codes 200 to 299, so a 401, for example, goes to parseError
                // rather than onSuccess.
                if (response.isSuccessful) {
                    Log.v("LIB", "RESPONSE : SUCCESS");
                    val authResponse = response.body()
                    // A 2xx reply such as 204 can carry no body, and that case is reported through
                    // onError instead of onSuccess.
                    if (authResponse!=null)
                        apiCallBack.onSuccess(authResponse);
                    else
                        apiCallBack.onError(nullBodyError(context))
                } else {
                    val apiError = ApiError.parseError(response);
                    apiCallBack.onError(apiError)
                }
            }

        })
    }

    /**
     * Uses the same three-way routing as getAuthorizationCode, with no request arguments.
     */
    fun getCurrentPlan(apiCallBack: ApiCallBack<PlanDetails>) {
        val apiCall = APIClient.apiServices.getCurrentPlanDetails();
        apiCall.enqueue(object : Callback<PlanDetails> {
            override fun onFailure(call: Call<PlanDetails>, t: Throwable) {
                val error = ApiError()
                error.code= clientErrorCode
                error.message = context.getString(R.string.txt_request_failed)
                Log.v("LIB", "RESPONSE : FAILED : ${error.code}")
                apiCallBack.onError(error)
            }

            override fun onResponse(call: Call<PlanDetails>, response: Response<PlanDetails>) {
                if (response.isSuccessful) {
                    Log.v("LIB", "RESPONSE : SUCCESS");
                    val planDetails = response.body()
                    if (planDetails != null)
                        apiCallBack.onSuccess(planDetails);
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
