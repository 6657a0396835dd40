package com.telrilor.library

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.response.AuthResponse
import com.telrilor.library.network.ApiCallBack
import com.telrilor.stubserver.ApiServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the tests share: the API replacement (started once per JVM; the library's base-URL setting
 * points at it), the login through TelriLor.init, waiting for the network, and reading screens.
 */
object TestHost {

    val server: ApiServer = ApiServer.shared()

    val app get() = RuntimeEnvironment.getApplication()

    /** Resets the replacement and logs the example user in through TelriLor.init. */
    fun login(): AuthResponse {
        server.reset()
        var result: Any? = null
        TelriLor.init(app, ApiServer.EXAMPLE_CLIENT_ID, ApiServer.EXAMPLE_CLIENT_SECRET, ApiServer.EXAMPLE_PHONE,
            object : ApiCallBack<AuthResponse> {
                override fun onSuccess(data: AuthResponse) { result = data }
                override fun onError(error: ApiError?) { result = error }
            })
        waitFor { result != null }
        return result as? AuthResponse ?: error("login failed: ${(result as ApiError).message}")
    }

    /** Runs the main looper (and its clock, by step) until the condition holds; fails after ~15 s. */
    fun waitFor(step: Duration = Duration.ofMillis(10), condition: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(step)
        }
        error("timed out waiting")
    }

    /** The next activity started through the application or an activity, as an intent. */
    fun nextStarted(from: Activity? = null): Intent? =
        (from?.let { shadowOf(it).nextStartedActivity }) ?: shadowOf(app).nextStartedActivity

    /** Starts the activity an intent names, as the system would, and runs it to resumed. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** The texts a user sees on the activity's screen, in layout order. */
    fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

    fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) } else emptyList()
    }
}
