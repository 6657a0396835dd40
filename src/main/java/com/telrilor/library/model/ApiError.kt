/*
 * Turns a failed Retrofit response into an ApiError, taking the code from the HTTP status and the
 * message from the JSON error body.
 */
package com.telrilor.library.model

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telrilor.library.network.APIClient
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response

class ApiError {

    var success: Boolean = false

    var code: Int = 0

    var message: String? = ""

    companion object {
        fun parseError(response: Response<*>): ApiError? {
            val converter: Converter<ResponseBody, ApiError> =
                APIClient.retrofit!!.responseBodyConverter(
                    ApiError::class.java,
                    arrayOfNulls<Annotation>(0)
                )
            return try {
                var error: ApiError? = null
                // With no error body, the method returns null rather than an ApiError.
                if (response.errorBody() != null) {
                    val s: String = response.errorBody()!!.string()
                    Log.e("error", "RESPONSE FAILED : ERROR : $s")
                    error = ApiError()
                    // This fallback message is kept if the body is not valid ApiError JSON, and
                    // the code then stays 0.
                    error.message = "Something went wrong. Please try again!"
                    try {
                        val data = Gson().fromJson<Any>(s, object : TypeToken<ApiError>() {}.type) as ApiError
                        error.code = response.code()
                        error.message = data.message
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return error
            } catch (e: IOException) {
                // Reading the error body failed, so the caller gets a default ApiError with code 0
                // and an empty message.
                return ApiError()
            }
        }
    }

}
