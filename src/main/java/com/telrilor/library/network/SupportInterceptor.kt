/*
 * Adds the stored user agent to every request, plus a bearer token from TelriLor.libFile to each
 * one except login. When handed a rejected response, it retries only if the stored token changed
 * after the request was sent.
 */
package com.telrilor.library.network

import com.telrilor.library.TelriLor
import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class SupportInterceptor : Interceptor, Authenticator {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The login call carries no bearer token
        request = if (request.url.toString() == APIClient.baseUrl + "client-user-login") {
            request.newBuilder().header("User-Agent", TelriLor.libFile?.userAgent!!).build()
        } else {
            // header() replaces any earlier value. A missing token fails the call with IOException;
            // !! throws NullPointerException when the user agent is null.
            val token = TelriLor.libFile?.userAuthToken ?: throw IOException("No auth token stored")
            request.newBuilder().header("Authorization", "Bearer $token").header("User-Agent", TelriLor.libFile?.userAgent!!).build()
        }
        return chain.proceed(request)
    }

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        return try {
            val currentAccessToken = TelriLor.libFile?.userAuthToken
            // Example: a request went out with Bearer A. If the store now holds B, a copy with
            // Bearer B is returned for OkHttp to retry. If it still holds A or nothing, null ends
            // the retries and the 401 reaches the caller.
            if (currentAccessToken != null && response.request.header("Authorization") != "Bearer $currentAccessToken") {
                response.request
                        .newBuilder()
                        .header("Authorization", "Bearer $currentAccessToken")
                        .header("User-Agent", TelriLor.libFile?.userAgent!!)
                        .build()
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
