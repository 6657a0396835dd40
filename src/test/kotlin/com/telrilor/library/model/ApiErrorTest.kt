/*
 * Checks ApiError.parseError on Retrofit responses built in memory. A JSON error body gives its
 * message and HTTP status, a body that is not JSON keeps the default message with code 0, and a
 * successful response gives null.
 */
package com.telrilor.library.model

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ApiErrorTest {

    /**
     * Every body is labelled JSON, even the HTML one, so only the content decides how it is
     * parsed.
     */
    private fun errorResponse(code: Int, body: String): Response<Any> =
        Response.error(code, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun serverMessageAndStatusAreTakenFromAJsonErrorBody() {
        val error = ApiError.parseError(errorResponse(401, """{"success":false,"message":"Unauthenticated"}"""))!!
        assertEquals("Unauthenticated", error.message)
        assertEquals(401, error.code)
    }

    @Test
    fun aBodyThatIsNotJsonKeepsTheFallbackMessageAndNoCode() {
        val error = ApiError.parseError(errorResponse(500, "<html>Server Error</html>"))!!
        assertEquals("Something went wrong. Please try again!", error.message)
        assertEquals(0, error.code)
    }

    @Test
    fun aSuccessfulResponseHasNoError() {
        assertNull(ApiError.parseError(Response.success("ok")))
    }
}
