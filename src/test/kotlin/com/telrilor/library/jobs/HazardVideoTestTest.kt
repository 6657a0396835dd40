/*
 * Runs hazard courses from course details through ActivityVideoTest to the result dialog and on to
 * the review screens, for the tap course 201 and the category course 202. startCourse opens the
 * details screen and presses Start; playClip then feeds ready and ended events to the activity's
 * single app listener, seeking to given positions and running a tap or choice at each, and waits
 * until the next question or the result dialog shows. The recorded answers are read back from the
 * server through TestHost.api. A last test calls onRequestPermissionsResult by hand to check how
 * refused and granted media permissions gate the test.
 */
package com.telrilor.library.jobs

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.telrilor.library.R
import com.telrilor.library.TestHost
import com.telrilor.library.model.response.CourseFeedback
import com.telrilor.library.network.APIClient
import com.telrilor.library.ui.courses.activities.ActivityCourseDetails
import com.telrilor.library.ui.courses.activities.ActivityCourseFeedback
import com.telrilor.library.ui.courses.activities.ActivityCourseVideoFeedback
import com.telrilor.library.ui.test.ActivityVideoTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** J8: a hazard course from course details through ActivityVideoTest to its result and review. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HazardVideoTestTest {

    /**
     * The three media permissions, both granted before opening and compared with what the activity
     * requests.
     */
    private val mediaPermissions = arrayOf(
        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES
    )

    /** Logs in, opens course details for the course as FragmentAllCourses does, presses Start: the intent it starts. */
    private fun startCourse(courseId: String): Intent {
        TestHost.login()
        // The details screen reads its course from this static field, so it is set before the
        // screen opens.
        ActivityCourseDetails.courseData = TestHost.call(APIClient.getApiServices().getCourseDetails(courseId)).courseData
        val details = TestHost.open<ActivityCourseDetails>(Intent(TestHost.app, ActivityCourseDetails::class.java))
        details.findViewById<View>(R.id.btnStartCourse).performClick()
        var next: Intent? = null
        TestHost.waitFor { next = TestHost.nextStarted(details); next != null }
        return next!!
    }

    private fun openGranted(intent: Intent): ActivityVideoTest {
        // Granting before open lets the activity go straight to its first clip instead of
        // requesting permissions.
        shadowOf(TestHost.app).grantPermissions(*mediaPermissions)
        return TestHost.open(intent)
    }

    /** The listener the activity registered on its player (the PlayerView's own are left out). */
    private fun activityListener(player: Player): Player.Listener {
        fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
        val holders = field(field(field(player, "player"), "listeners"), "listeners") as Collection<*>
        // single() fails unless exactly one listener class from the com.telrilor package is
        // registered, after the PlayerView's own are filtered out.
        return holders.map { field(it!!, "listener") as Player.Listener }.single { it.javaClass.name.startsWith("com.telrilor") }
    }

    /** Plays the current clip: the player reports ready (no decoding here), then at each position the action runs. */
    @Suppress("DEPRECATION")
    private fun playClip(video: ActivityVideoTest, vararg at: Pair<Long, () -> Unit>) {
        // The question text is taken before playing so the wait after the end can tell that the
        // next clip has come.
        val questionText = video.findViewById<TextView>(R.id.tvQuestion).text.toString()
        video.findViewById<View>(R.id.ivPlayHazard).performClick()
        val playerView = video.findViewById<PlayerView>(R.id.playerView)
        val player = playerView.player!!
        val listener = activityListener(player)
        // The deprecated callback with READY stands in for real playback starting.
        listener.onPlayerStateChanged(true, Player.STATE_READY)
        TestHost.waitFor { true }
        for ((ms, action) in at) {
            // Each action runs right after its seek, so it sees the player at that position.
            player.seekTo(ms)
            action()
        }
        // The end is sent through both callbacks so the listener sees it whichever it handles.
        listener.onPlayerStateChanged(true, Player.STATE_ENDED)
        listener.onPlaybackStateChanged(Player.STATE_ENDED)
        // Either a new question text or the result dialog with btnYesReview ends the wait.
        TestHost.waitFor {
            video.findViewById<TextView>(R.id.tvQuestion).text.toString() != questionText ||
                ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnYesReview) != null
        }
    }


    /** Each clip's answers as the replacement recorded them. */
    private fun recordedAnswers(ucId: String) = TestHost.api("review-course", "user_course_id" to ucId, "show_all" to "1")
        .getAsJsonObject("data").getAsJsonArray("questions").map { it.asJsonObject.getAsJsonArray("user_submitted_answers").map { a -> a.asString } }

    /**
     * A tap goes to the player's video surface; the !! fails if the PlayerView has no surface
     * view.
     */
    private fun tap(video: ActivityVideoTest) = video.findViewById<PlayerView>(R.id.playerView).videoSurfaceView!!.performClick()

    /** Presses a category button, which a user can only do while it is on screen with a size. */
    private fun choose(video: ActivityVideoTest, id: Int) {
        val button = video.findViewById<View>(id)
        // Fails the test if the button is hidden or laid out with zero height, where a user could
        // not press it.
        assertTrue(button.isShown && button.height > 0)
        button.performClick()
    }

    private fun texts(dialog: android.app.Dialog) = TestHost.visibleTexts(dialog.window!!.decorView)

    @Test
    fun tapModeCourseRunsToAFailedResultAndReviewsItsClipsOnTheFeedbackScreen() {
        // Course 201 takes taps on the video rather than category buttons.
        val video = openGranted(startCourse("201"))
        assertTrue(TestHost.visibleTexts(video).containsAll(listOf(
            video.getString(R.string.txt_hazard_tap_msg), "Residential street: tap when a hazard develops.")))
        TestHost.draw(video, "ActivityVideoTest-tap")
        val flags = video.findViewById<ViewGroup>(R.id.llFlags)
        var drawn = listOf<Int>()
        // A tap at 18.4 s of the 60 s clip: second 18, flagged at 18/60 of the row
        playClip(video, 18_400L to { tap(video); TestHost.waitFor { true }; drawn = (0 until flags.childCount).map { flags.getChildAt(it).left } })
        assertTrue(flags.width > 0)
        // A tap in second 18 of a 60 s clip sits at floor(18 / 60 × width); with a 600 px row that
        // is 180.
        assertEquals(listOf(Math.floor(18.0 / 60 * flags.width).toInt()), drawn)
        assertEquals("High street: this clip has two hazards.", video.findViewById<TextView>(R.id.tvQuestion).text.toString())
        // 12 900 ms counts as second 12: the recorded second is cut down, not rounded, as 18 400
        // ms gives 18.
        playClip(video, 12_900L to { tap(video) })
        // Clip 3 is played with no input.
        playClip(video)

        // 18 s hits clip 1's hazard at its start (5 of 5), 12 s clip 2's first (5 of 10), clip 3 none: 10/20, below 60 %
        val result = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Your perception score: 10/20", "You did not reach the pass mark this time.", "Later", "Yes, review"), texts(result))
        // The attempt's id for review-course is read from the static question held by
        // ActivityVideoTest.
        val ucId = ActivityVideoTest.question.questionData.userCourse.courseId
        assertEquals(listOf(listOf("18"), listOf("12"), listOf()), recordedAnswers(ucId))

        result.findViewById<View>(R.id.btnYesReview).performClick()
        var next: Intent? = null
        TestHost.waitFor { next = TestHost.nextStarted(video); next != null }
        assertEquals(ActivityCourseFeedback::class.java.name, next!!.component!!.className)
        // The feedback passed on lists only clips 2 and 3, the two below their full score; clip 1
        // scored 5 of 5 and is left out.
        val feedback = next!!.getSerializableExtra("COURSE_FEEDBACK") as CourseFeedback
        assertEquals(listOf("High street: this clip has two hazards.", "School crossing at home time."),
            feedback.feedbackData.alQuestion.map { it.questionData.text })
        // Starting the review finishes the video test.
        assertTrue(video.isFinishing)
        val review = TestHost.open<ActivityCourseFeedback>(next!!)
        TestHost.waitFor { TestHost.visibleTexts(review).contains("High street: this clip has two hazards.") }
        TestHost.draw(review, "ActivityCourseFeedback-hazard")
    }

    @Test
    fun categoryModeSendsEachClipsChoicesAndReviewsTheOneMissedClipOnTheVideoScreen() {
        // Course 202 uses the Threat and Hazard category buttons instead of taps.
        val video = openGranted(startCourse("202"))
        // Two choices in second 20: the later one is kept; nothing is chosen during clip 2
        playClip(video, 20_100L to { TestHost.draw(video, "ActivityVideoTest-category"); choose(video, R.id.llThreat) },
            20_800L to { choose(video, R.id.llHazard) })
        playClip(video)

        val result = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Your perception score: 5/10", "Well done, you passed!", "Later", "Yes, review"), texts(result))
        // A choice is stored as second and category joined by a colon; the earlier Threat in the
        // same second is replaced.
        assertEquals(listOf(listOf("20:Hazard"), listOf()), recordedAnswers(ActivityVideoTest.question.questionData.userCourse.courseId))

        result.findViewById<View>(R.id.btnYesReview).performClick()
        var next: Intent? = null
        TestHost.waitFor { next = TestHost.nextStarted(video); next != null }
        assertEquals(ActivityCourseVideoFeedback::class.java.name, next!!.component!!.className)
        // With one clip left to review, the video review screen is told it holds a single
        // question.
        assertTrue(ActivityCourseVideoFeedback.isSingleQuestion)
        assertEquals("Blind bend with horse riders.", ActivityCourseVideoFeedback.question.questionData.text)
    }

    @Test
    fun mediaPermissionsGateTheTest() {
        // The same intent is used for two separate activity instances below.
        val intent = startCourse("201")
        // Refused with a rationale: asked again on OK; refused for good: the settings offer, Cancel closes the test
        val refused = TestHost.open<ActivityVideoTest>(intent)
        // Opening without the permissions makes the activity request all three at once.
        assertEquals(mediaPermissions.toSet(), shadowOf(refused).lastRequestedPermission.requestedPermissions.toSet())
        // No question shows until the permissions are granted.
        assertTrue(TestHost.visibleTexts(refused).none { it.startsWith("Residential street") })
        val denied = IntArray(mediaPermissions.size) { PackageManager.PERMISSION_DENIED }
        // The rationale flag is set for READ_MEDIA_VIDEO only, and that alone leads to the
        // Permission required dialog.
        shadowOf(TestHost.app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO, true)
        // The permission result is delivered by hand, as if the user refused all three.
        refused.onRequestPermissionsResult(ActivityVideoTest.REQUEST_ID_MULTIPLE_PERMISSIONS, mediaPermissions, denied)
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Permission required", ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        val first = shadowOf(refused).lastRequestedPermission
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestHost.waitFor { true }
        // OK sends a new request, so the last requested permission is another object.
        assertNotSame(first, shadowOf(refused).lastRequestedPermission)
        // Without a rationale the refusal counts as final and the settings dialog is offered
        // instead.
        shadowOf(TestHost.app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO, false)
        refused.onRequestPermissionsResult(ActivityVideoTest.REQUEST_ID_MULTIPLE_PERMISSIONS, mediaPermissions, denied)
        val settings = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Open app setting", settings.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Cancel on the settings offer finishes the activity.
        settings.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        TestHost.waitFor { true }
        assertTrue(refused.isFinishing)

        // Granted: the first clip's question comes up
        val granted = TestHost.open<ActivityVideoTest>(intent)
        shadowOf(TestHost.app).grantPermissions(*mediaPermissions)
        // The grant is made first, then reported, so the activity finds the permissions held when
        // it loads the first clip.
        granted.onRequestPermissionsResult(ActivityVideoTest.REQUEST_ID_MULTIPLE_PERMISSIONS, mediaPermissions,
            IntArray(mediaPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertTrue(TestHost.visibleTexts(granted).contains("Residential street: tap when a hazard develops."))
    }
}
