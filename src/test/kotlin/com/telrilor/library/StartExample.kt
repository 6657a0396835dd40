package com.telrilor.library

import android.app.Activity
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.response.AuthResponse
import com.telrilor.library.network.ApiCallBack
import com.telrilor.stubserver.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): runs the library in its host, Robolectric, against the API replacement.
 * Robolectric creates TelriLor from the manifest; this logs in with the replacement's example client
 * through TelriLor.init, calls the entry point named by -Dentry (courseList, dvsaCourseList,
 * dvsaHubPage, courseTaken, telematics), prints the texts the opened screen shows and saves a
 * picture of it as target/start-<entry>.png. -Dsecret gives init another client secret.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {

    @Test
    fun start() {
        val entry = System.getProperty("entry") ?: "courseList"
        val server = TestHost.server
        server.reset()
        println("API replacement at ${server.baseUrl()}")
        val app = TestHost.app
        var result: Any? = null
        TelriLor.init(app, ApiServer.EXAMPLE_CLIENT_ID, System.getProperty("secret") ?: ApiServer.EXAMPLE_CLIENT_SECRET,
            ApiServer.EXAMPLE_PHONE, object : ApiCallBack<AuthResponse> {
                override fun onSuccess(data: AuthResponse) { result = data }
                override fun onError(error: ApiError?) { result = error }
            })
        TestHost.waitFor { result != null }
        (result as? ApiError)?.let {
            println("TelriLor.init failed: ${it.message}")
            return
        }
        println("TelriLor.init: logged in")
        val token = TelriLor.libFile!!.userAuthToken!!
        when (entry) {
            "courseList" -> TelriLor.courseList(app, token, false)
            "dvsaCourseList" -> TelriLor.courseList(app, token, true)
            "dvsaHubPage" -> TelriLor.dvsaHubPage(app, token)
            "courseTaken" -> TelriLor.courseTaken(app, token)
            "telematics" -> TelriLor.telematics(app)
            else -> error("unknown entry point $entry")
        }
        var intent = TestHost.nextStarted()
        TestHost.waitFor { intent = intent ?: TestHost.nextStarted(); intent != null }
        val screen = TestHost.open<Activity>(intent!!)
        // The screen has settled when what it shows stays the same for a while
        var shown = emptyList<String>()
        var still = 0
        runCatching {
            TestHost.waitFor {
                val now = TestHost.visibleTexts(screen)
                still = if (now == shown) still + 1 else 0
                shown = now
                still >= 100
            }
        }
        println("${screen.javaClass.simpleName} shows:")
        shown.forEach { println("  $it") }
        val picture = File("target/start-$entry.png")
        TestHost.save(screen.window.decorView, picture)
        println("Picture: ${picture.absolutePath}")
    }
}
