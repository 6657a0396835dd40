/*
 * Exercises the login entry point TelriLor.init against the API replacement: a successful login
 * and what it stores, the order in which blank fields are rejected, and a refused secret. Each
 * test resets the replacement first, so sessions from earlier tests don't carry over. Callback
 * results go into a list or a variable, and TestHost.waitFor runs the main looper until the reply
 * lands.
 */
package com.telrilor.library.jobs

import android.os.Build
import android.provider.Settings
import com.telrilor.library.TelriLor
import com.telrilor.library.TestHost
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.response.AuthResponse
import com.telrilor.library.network.ApiCallBack
import com.telrilor.stubserver.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthorizeTest {

    /** Calls TelriLor.init and collects every callback it makes. */
    private fun init(clientId: String, secret: String, phone: String): MutableList<Any?> {
        // A list rather than a single variable, so a second callback would show up as an extra
        // element.
        val results = mutableListOf<Any?>()
        TelriLor.init(TestHost.app, clientId, secret, phone, object : ApiCallBack<AuthResponse> {
            override fun onSuccess(data: AuthResponse) { results.add(data) }
            override fun onError(error: ApiError?) { results.add(error) }
        })
        return results
    }

    @Test
    fun loginStoresTheTokenBeforeOnSuccess() {
        TestHost.server.reset()
        // What init stores besides the token: the user agent, and the device id when none is held.
        Settings.Secure.putString(TestHost.app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f7a9c3b2d4e60")
        TelriLor.libFile!!.userAgent = ""
        TelriLor.libFile!!.deviceId = ""
        var tokenAtSuccess: String? = null
        var result: AuthResponse? = null
        TelriLor.init(TestHost.app, ApiServer.EXAMPLE_CLIENT_ID, ApiServer.EXAMPLE_CLIENT_SECRET, ApiServer.EXAMPLE_PHONE,
            object : ApiCallBack<AuthResponse> {
                override fun onSuccess(data: AuthResponse) {
                    // Read inside onSuccess, so the assertion proves the token was already stored
                    // when the callback ran, not set afterwards.
                    tokenAtSuccess = TelriLor.libFile?.userAuthToken
                    result = data
                }
                override fun onError(error: ApiError?) { error("login failed: ${error?.message}") }
            })
        TestHost.waitFor { result != null }

        val token = result!!.authData.accessToken
        assertTrue(token.isNotBlank())
        assertEquals(token, tokenAtSuccess)
        val version = TestHost.app.packageManager.getPackageInfo(TestHost.app.packageName, 0).versionName
        // The expected user agent is the platform, manufacturer, model, app version name and OS
        // release, joined by '#'.
        assertEquals("android#${Build.MANUFACTURER}#${Build.MODEL}#$version#${Build.VERSION.RELEASE}", TelriLor.libFile!!.userAgent)
        assertEquals("5e1f7a9c3b2d4e60", TelriLor.libFile!!.deviceId)
    }

    @Test
    fun blankFieldsAreReportedInOrderWithoutARequest() {
        TestHost.server.reset()
        val cases = listOf(
            Triple("", "", "") to "Please provide client id",
            Triple(ApiServer.EXAMPLE_CLIENT_ID, "  ", "") to "Please provide client secret",
            Triple(ApiServer.EXAMPLE_CLIENT_ID, ApiServer.EXAMPLE_CLIENT_SECRET, " ") to "Please provide phone number",
        )
        for ((fields, message) in cases) {
            val results = init(fields.first, fields.second, fields.third)
            // Reported at once, before any network reply could arrive, and nothing follows.
            assertEquals(listOf(message), results.map { (it as ApiError).message })
            var polls = 0
            // Idles the looper 50 more times, so any late network reply would have had the chance
            // to add a second result.
            TestHost.waitFor { ++polls == 50 }
            assertEquals(1, results.size)
        }
    }

    @Test
    fun aWrongSecretReportsTheServersMessage() {
        TestHost.server.reset()
        val results = init(ApiServer.EXAMPLE_CLIENT_ID, "not-the-secret", ApiServer.EXAMPLE_PHONE)
        TestHost.waitFor { results.isNotEmpty() }
        // single() also fails if init made more than one callback.
        assertEquals("Invalid client credentials", (results.single() as ApiError).message)
    }
}
