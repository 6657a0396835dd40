package com.telrilor.library

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.request.SubmitAnswerRequest
import com.telrilor.library.model.response.AuthResponse
import com.telrilor.library.network.APIClient
import com.telrilor.library.network.ApiCallBack
import com.telrilor.library.ui.courses.activities.ActivityCourseDetails
import com.telrilor.library.ui.test.ActivityTest
import com.telrilor.stubserver.ApiServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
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

    /**
     * Draws a screen as a device would (measure, layout, draw at 480x1000) into target/screens/<name>.png,
     * so a screen that can't be drawn fails; the class needs @GraphicsMode(NATIVE).
     */
    fun draw(activity: Activity, name: String = activity.javaClass.simpleName) =
        save(activity.window.decorView, File("target/screens/$name.png"))

    fun save(view: View, file: File): File {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 1000)
        val bitmap = Bitmap.createBitmap(480, 1000, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Runs a call of the library's ApiInterface as the screens do (reply on the main looper); its body. */
    fun <T> call(call: Call<T>): T {
        var body: T? = null
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) { body = response.body() }
            override fun onFailure(call: Call<T>, t: Throwable) = throw t
        })
        waitFor { body != null }
        return body!!
    }

    /** Posts a form to the replacement as the logged-in user; its JSON reply (what it recorded). */
    fun api(path: String, vararg form: Pair<String, String>): JsonObject {
        val c = URL(APIClient.baseUrl + "client/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer " + TelriLor.libFile!!.userAuthToken)
        c.outputStream.use { out -> out.write(form.joinToString("&") { "${it.first}=${it.second}" }.toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /** Takes a multiple-choice course through the library's ApiInterface: the first [correct] answers right. */
    fun takeCourse(courseId: String, correct: Int) {
        val api = APIClient.getApiServices()
        val data = api.beginCourse(courseId).execute().also { assertTrue(it.errorBody()?.string(), it.isSuccessful) }.body()!!.questionData
        data.alQuestions.forEachIndexed { i, q ->
            val answer = q.allOptions.filter { (it.isCorrectAnswer == "1") == (i < correct) }.take(if (i < correct) 9 else 1)
            api.submitAnswer(SubmitAnswerRequest().apply {
                ucCourseId = data.userCourse.courseId; this.courseId = courseId; questionId = q.id
                ucqId = q.uniqueQuestionId.toString(); submittedAnswers = answer.joinToString(",", "[", "]") { it.id }
                timeTaken = "10/${q.timeLimit}"; questionTimeTaken = "10"; timeLimit = q.timeLimit.toString()
                answerWithoutSubmit = "0"; isLastQuestion = if (i == data.alQuestions.size - 1) "1" else "0"
            }).execute().also { assertTrue(it.errorBody()?.string(), it.isSuccessful) }
        }
    }

    /** Lets TelriLor.courseList store the plan, then opens a course's details as the hub list does. */
    fun courseDetails(courseId: String, contentType: Int, token: String = login().authData.accessToken): ActivityCourseDetails {
        TelriLor.courseList(app, token, false)
        waitFor { nextStarted() != null }
        ActivityCourseDetails.courseData = call(APIClient.getApiServices().getCourses(0, 1, 1, contentType)).alCourses
            .first { it.courseId == courseId }
        return open(Intent(app, ActivityCourseDetails::class.java))
    }

    /** Presses Start on a course's details: the test screen it opens. */
    fun startTest(details: ActivityCourseDetails): ActivityTest {
        waitFor { true }
        click(details, R.id.btnStartCourse)
        return opened(details)
    }

    /** Opens the screen the given one starts next, once it has started it. */
    fun <T : Activity> opened(from: Activity): T {
        var next: Intent? = null
        waitFor { nextStarted(from)?.also { next = it } != null }
        return open(next!!)
    }

    fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); waitFor { true } }

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    const val RIGHT = "right"
    const val WRONG = "wrong"
    const val PART = "part" // one of several right answers

    /** Picks the question's right options ([PART]: the first of them) or its first wrong one, as a user taps them, then submits. */
    fun answer(test: ActivityTest, answer: String) {
        val position = test.binding.vpQuestion.currentItem
        val options = test.alQuestions[position].allOptions
        val rows = test.alFragQuestions[position].requireView().findViewById<RecyclerView>(R.id.rvOptions)
        val picks = if (answer == WRONG) listOf(options.indexOfFirst { it.isCorrectAnswer != "1" })
        else options.indices.filter { options[it].isCorrectAnswer == "1" }.take(if (answer == PART) 1 else options.size)
        for (index in picks) {
            waitFor { rows.findViewHolderForAdapterPosition(index) != null }
            val row = rows.findViewHolderForAdapterPosition(index)!!.itemView
            (row.findViewById<View>(R.id.rbOption) ?: row.findViewById(R.id.rlMain)).performClick()
            waitFor { true }
        }
        click(test, R.id.btnSubmit)
    }
}
