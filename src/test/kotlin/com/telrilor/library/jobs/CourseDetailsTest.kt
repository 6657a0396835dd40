/*
 * Drives the course details screen the way a user reaches it: login, TelriLor.courseList, a hub
 * tab and inner tab, then a tapped course row, all against the API replacement. Helpers take
 * started intents from Robolectric's shadows and open them as real activities. settled() waits for
 * the screen's dialog to close, so assertions see the finished screen. The tests cover the
 * statistics block, Start and Resume opening the same attempt, the statistics button for taken and
 * untaken courses, and a hazard course opening the video test. Screens are saved as PNGs under
 * target/screens, which is why the class uses native graphics.
 */
package com.telrilor.library.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.TestHost
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.response.AuthResponse
import com.telrilor.library.network.ApiCallBack
import com.telrilor.library.ui.courses.activities.ActivityCourseDetails
import com.telrilor.library.ui.courses.activities.ActivityCourseHubTypeList
import com.telrilor.library.ui.courses.activities.ActivityCourseStatistics
import com.telrilor.library.ui.test.ActivityTest
import com.telrilor.library.ui.test.ActivityVideoTest
import com.telrilor.stubserver.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CourseDetailsTest {

    /**
     * Polls until an activity has been started from the given activity, or else from the
     * application. The intent is taken off the shadow's queue, so a second call waits for the next
     * start.
     */
    private fun started(from: Activity? = null): Intent {
        var intent: Intent? = null
        TestHost.waitFor { TestHost.nextStarted(from)?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Asks the adapter's instantiateItem for the fragment of the current page and returns that
     * fragment's view. requireView throws if the fragment has no view yet.
     */
    private fun shownPage(pager: ViewPager): View =
        (pager.adapter!!.instantiateItem(pager, pager.currentItem) as Fragment).requireView()

    private fun ViewGroup.children() = (0 until childCount).map { getChildAt(it) }

    /** Opens the hub through TelriLor.courseList, goes to a tab and an inner tab, and taps a course. */
    private fun openCourse(token: String, tab: String, innerTab: String, title: String, drawHub: Boolean = false): ActivityCourseDetails {
        TelriLor.courseList(TestHost.app, token, false)
        val hub = TestHost.open<ActivityCourseHubTypeList>(started())
        // Waits until the tab strip has children before searching it for the tab title.
        TestHost.waitFor { hub.findViewById<ViewGroup>(R.id.llTabs).childCount > 0 }
        hub.findViewById<ViewGroup>(R.id.llTabs).children().first { tab in TestHost.visibleTexts(it) }.performClick()
        // A lambda rather than a value, because the shown page changes after the tab click and has
        // to be looked up again each time.
        val outerPage = { shownPage(hub.findViewById(R.id.viewPager)) }
        TestHost.waitFor { outerPage().findViewById<ViewGroup>(R.id.llTabHeader).childCount > 0 }
        outerPage().findViewById<ViewGroup>(R.id.llTabHeader).children().first { (it as TextView).text == innerTab }.performClick()
        // The rows as the user sees them scrolling through the list
        val rows = {
            val rv = shownPage(outerPage().findViewById(R.id.vpCourses)).findViewById<RecyclerView>(R.id.rvNewCourse)
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 200000)
            rv.children()
        }
        TestHost.waitFor { rows().any { title in TestHost.visibleTexts(it) } }
        if (drawHub) TestHost.draw(hub)
        rows().first { title in TestHost.visibleTexts(it) }.performClick()
        // The row starts the details from the hub activity, so the intent is read from the hub's
        // shadow, not the application's.
        return TestHost.open(started(hub))
    }

    /** Waits until the screen's statistics request has been answered (its progress dialog closes). */
    private fun settled(details: ActivityCourseDetails): ActivityCourseDetails {
        // Counts as settled both when no dialog has been shown (null) and when the latest one is
        // no longer showing.
        TestHost.waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }
        return details
    }

    /** Logs in as another phone number: a new user with no courses taken. */
    private fun loginAsNewUser(): String {
        var result: AuthResponse? = null
        TelriLor.init(TestHost.app, ApiServer.EXAMPLE_CLIENT_ID, ApiServer.EXAMPLE_CLIENT_SECRET, "07700900999",
            object : ApiCallBack<AuthResponse> {
                override fun onSuccess(data: AuthResponse) { result = data }
                override fun onError(error: ApiError?) { error("login failed: ${error?.message}") }
            })
        TestHost.waitFor { result != null }
        return result!!.authData.accessToken
    }

    @Test
    fun detailsShowTheStatisticsAndStartThenResumeOpenTheTest() {
        val token = TestHost.login().authData.accessToken
        val details = settled(openCourse(token, "DVSA theory questions", "Quick courses", "Junctions and Roundabouts"))
        val texts = TestHost.visibleTexts(details)
        // Visible texts come in layout order, so the course title is first.
        assertEquals("Junctions and Roundabouts", texts.first())
        assertTrue(texts.containsAll(listOf("Start course", "Statistics", "Your average score: 4/5",
            "Your average time: 1 minute 56 seconds", "Badges earned: 3/4")))
        TestHost.draw(details)

        details.findViewById<View>(R.id.btnStartCourse).performClick()
        val test = TestHost.open<ActivityTest>(started(details))
        // The details wait under the test for its result
        assertFalse(details.isFinishing)
        // Kept so the resumed run can be checked to reuse this attempt's user course id instead of
        // starting a new one.
        val attempt = ActivityTest.question.questionData.userCourse.courseId
        assertEquals(5, ActivityTest.question.questionData.alQuestions.size)
        TestHost.draw(test)
        // Closing the test here, without answering, leaves the attempt started but not finished.
        test.finish()

        // The course is now under way: the list offers to resume the same attempt.
        val again = settled(openCourse(token, "DVSA theory questions", "Quick courses", "Junctions and Roundabouts"))
        assertTrue("Resume course" in TestHost.visibleTexts(again))
        again.findViewById<View>(R.id.btnStartCourse).performClick()
        val resumed = started(again)
        TestHost.open<ActivityTest>(resumed)
        assertEquals(attempt, ActivityTest.question.questionData.userCourse.courseId)
        // A test that ends with RESULT_OK passes it on through the details
        shadowOf(again).receiveResult(resumed, Activity.RESULT_OK, null)
        assertTrue(again.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
    }

    @Test
    fun statisticsOpenTheirScreenOnlyOnceTheCourseWasFinished() {
        val token = TestHost.login().authData.accessToken
        val finished = settled(openCourse(token, "DVSA theory questions", "Quick courses", "Junctions and Roundabouts"))
        finished.findViewById<View>(R.id.btnStatistics).performClick()
        TestHost.draw(TestHost.open<ActivityCourseStatistics>(started(finished)))
        // The statistics screen takes its course from a static field, so the id the details handed
        // over is read straight from there.
        assertEquals("103", ActivityCourseStatistics.courseId)

        // The same course for a user who never took it: no average or badge lines, and Statistics
        // shows a dialog instead of a screen.
        val fresh = settled(openCourse(loginAsNewUser(), "DVSA theory questions", "Quick courses", "Junctions and Roundabouts"))
        assertFalse(TestHost.visibleTexts(fresh).any { it.startsWith("Your average") || it.startsWith("Badges") })
        fresh.findViewById<View>(R.id.btnStatistics).performClick()
        // Null means no activity was started, from the details or from the application.
        assertNull(TestHost.nextStarted(fresh))
        assertEquals(listOf("Course statistics", "Your statistics appear here once you have taken this course.", "Continue"),
            TestHost.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        TestHost.save(ShadowDialog.getLatestDialog().window!!.decorView, File("target/screens/dialog_course_statistics.png"))
    }

    @Test
    fun aHazardCourseHasNoStatisticsAndOpensTheVideoTest() {
        val token = TestHost.login().authData.accessToken
        // drawHub saves a picture of the hub while the hazard tab is shown.
        val details = settled(openCourse(token, "Hazard perception", "Mock tests", "Hazard Perception: Urban Clips", drawHub = true))
        val texts = TestHost.visibleTexts(details)
        assertFalse(texts.any { it == "Statistics" || it.startsWith("Your average") })
        details.findViewById<View>(R.id.btnStartCourse).performClick()
        TestHost.draw(TestHost.open<ActivityVideoTest>(started(details)))
        // The video test reads its course from a static field, so the title confirms which course
        // was handed to it.
        assertEquals("Hazard Perception: Urban Clips", ActivityVideoTest.courseData.courseTitle)
    }
}
