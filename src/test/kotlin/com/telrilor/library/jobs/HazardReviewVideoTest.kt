/*
 * Runs hazard course 202 through ActivityVideoTest until its result dialog offers a review, then
 * plays the review on ActivityCourseVideoFeedback and checks what it draws and what the server
 * records. Playback events are fed straight to the app's own ExoPlayer listeners, found by
 * reflection, instead of coming from a playing video. The countdown flags of the reviewed clip are
 * checked for text and position, then the end of the clip must bring the review-complete dialog,
 * RESULT_OK, and the reviewed marks read back through TestHost.api.
 */
package com.telrilor.library.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.telrilor.library.R
import com.telrilor.library.TestHost
import com.telrilor.library.network.APIClient
import com.telrilor.library.ui.courses.activities.ActivityCourseDetails
import com.telrilor.library.ui.courses.activities.ActivityCourseVideoFeedback
import com.telrilor.library.ui.test.ActivityVideoTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** J9: the review video ActivityVideoTest opens for the one clip of a hazard course left to review. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HazardReviewVideoTest {

    /** The listeners the activity registered on its player (the PlayerView's own are left out). */
    private fun activityListeners(player: Player): List<Player.Listener> {
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones.
        fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
        // Three hops into ExoPlayer's private fields: the view's player holds an inner `player`,
        // whose `listeners` holds a `listeners` collection of holders; renamed fields in the
        // library break this helper.
        val holders = field(field(field(player, "player"), "listeners"), "listeners") as Collection<*>
        // Keeping classes in the com.telrilor package drops the PlayerView's own listeners.
        return holders.map { field(it!!, "listener") as Player.Listener }.filter { it.javaClass.name.startsWith("com.telrilor") }
    }

    @Suppress("DEPRECATION")
    private fun end(player: Player) = activityListeners(player).forEach {
        // The end goes through both the deprecated two-argument callback and
        // onPlaybackStateChanged, so a listener using either one sees it.
        it.onPlayerStateChanged(true, Player.STATE_ENDED)
        it.onPlaybackStateChanged(Player.STATE_ENDED)
    }

    /**
     * Takes course 202 (category buttons) as the program does, from course details: "Hazard" in second 20 of
     * clip 1 (its hazard), nothing in clip 2; then Review. Gives the intent ActivityVideoTest starts.
     */
    private fun reviewOfCountryRoads(): Intent {
        TestHost.login()
        // The details screen reads its course from this static field, so it is set before the
        // screen opens.
        ActivityCourseDetails.courseData = TestHost.call(APIClient.getApiServices().getCourseDetails("202")).courseData
        val details = TestHost.open<ActivityCourseDetails>(Intent(TestHost.app, ActivityCourseDetails::class.java))
        details.findViewById<View>(R.id.btnStartCourse).performClick()
        var next: Intent? = null
        TestHost.waitFor { next = TestHost.nextStarted(details); next != null }
        // The media permissions are granted before ActivityVideoTest opens, so it does not stop at
        // the permission request.
        shadowOf(TestHost.app).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)
        val video = TestHost.open<ActivityVideoTest>(next!!)
        // One pass per clip: 20 300 ms lies in second 20 of clip 1, and null means nothing is
        // chosen in clip 2.
        for (choiceAt in listOf(20_300L, null)) {
            video.findViewById<View>(R.id.ivPlayHazard).performClick()
            val player = video.findViewById<PlayerView>(R.id.playerView).player!!
            @Suppress("DEPRECATION")
            activityListeners(player).single().onPlayerStateChanged(true, Player.STATE_READY)
            // seekTo moves the position first, so the Hazard choice is recorded at second 20.
            choiceAt?.let { player.seekTo(it); video.findViewById<View>(R.id.llHazard).performClick() }
            end(player)
            TestHost.waitFor {
                // After clip 1 the next question shows; after the last clip the result dialog with
                // btnYesReview appears; either ends the wait.
                video.findViewById<View>(R.id.llHazardQuestion).isShown || ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnYesReview) != null
            }
        }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYesReview).performClick()
        TestHost.waitFor { next = TestHost.nextStarted(video); next != null }
        return next!!
    }


    @Test
    fun reviewVideoFlagsTheHazardAndItsEndFinishesTheReviewOnTheReplacement() {
        val review = TestHost.open<ActivityCourseVideoFeedback>(reviewOfCountryRoads())
        // The review screen keeps the attempt's id in a static field, read here for the server
        // checks.
        val ucId = ActivityCourseVideoFeedback.userCourseId
        val player = review.findViewById<PlayerView>(R.id.testVideoPlayer).player!!
        val flags = review.findViewById<RelativeLayout>(R.id.llFlags)
        // Ready and a rendered first frame are given to every app listener, after which the flags
        // are added.
        activityListeners(player).forEach {
            @Suppress("DEPRECATION")
            it.onPlayerStateChanged(true, Player.STATE_READY)
            it.onRenderedFirstFrame()
        }
        TestHost.waitFor { flags.childCount > 0 }

        // Clip 2 of 58 s: its hazard at 31 s for 5 s counts down 5..1 over seconds 31..35, each at (second - 0.5) / 58 of the row
        val shown = (0 until flags.childCount).map { flags.getChildAt(it) }
        assertEquals(listOf("5", "4", "3", "2", "1"), shown.map { it.findViewById<TextView>(R.id.tvNumber).text.toString() })
        assertTrue(flags.width > 0)
        // Each flag's left edge is floor(width × (second − 0.5) / 58); with a 580 px row, second
        // 31 gives floor(580 × 30.5 / 58) = 305.
        assertEquals((31..35).map { Math.floor(flags.width * (it - 0.5) / 58).toInt() },
            shown.map { it.left })
        assertTrue(flags.isShown)
        TestHost.draw(review)

        // Ending the clip closes the review: the flags are cleared and the completion dialog
        // shows.
        end(player)
        TestHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnThanksExit)?.isShown == true }
        val done = ShadowDialog.getLatestDialog()
        assertEquals(0, flags.childCount)
        assertEquals(listOf("Review complete", "You have reviewed all the questions.", "Thanks, exit"),
            TestHost.visibleTexts(done.window!!.decorView))
        done.findViewById<View>(R.id.btnThanksExit).performClick()
        TestHost.waitFor { review.isFinishing }
        // The review screen finishes with RESULT_OK after Thanks, exit.
        assertEquals(Activity.RESULT_OK, shadowOf(review).resultCode)

        // question-review marked the clip, finish-course-review the course
        val clips = TestHost.api("review-course", "user_course_id" to ucId, "show_all" to "1").getAsJsonObject("data").getAsJsonArray("questions")
        // The clips come in course order: clip 1, scored in full and not reviewed here, stays 0;
        // clip 2 is 1.
        assertEquals(listOf(0, 1), clips.map { it.asJsonObject.get("ucq_is_reviewed").asInt })
        val taken = TestHost.api("courses-taken", "course_exam_type" to "2").getAsJsonArray("data")
            .map { it.asJsonObject }.single { it.get("uc_id").asString == ucId }
        // courses-taken with exam type 2 lists hazard attempts, and single picks this attempt by
        // uc_id.
        assertEquals("yes", taken.get("review_status").asString)
    }
}
