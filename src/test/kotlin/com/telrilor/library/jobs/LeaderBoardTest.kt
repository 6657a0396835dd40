package com.telrilor.library.jobs

import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.library.R
import com.telrilor.library.TestHost
import com.telrilor.library.network.APIClient
import com.telrilor.library.ui.courses.CoursesStatisticsViewModel
import com.telrilor.library.ui.courses.activities.ActivityCourseStatistics
import com.telrilor.library.ui.leaderboard.ActivityLeaderBoard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2400dp") // the generated layouts are flat: a tall screen lays out every row
class LeaderBoardTest {

    /** A device has an ANDROID_ID (Robolectric gives none): the library sends it and finds its own row by it. */
    private fun login() {
        Settings.Secure.putString(TestHost.app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f7a9c3b2d4e60")
        TestHost.login()
    }


    /** Opens the leaderboard as a host would and waits for its rows; gives the rows by road-league name. */
    private fun openLeaderBoard(courseId: String): Pair<ActivityLeaderBoard, Map<String, View>> {
        ActivityCourseStatistics.courseId = courseId
        ActivityCourseStatistics.courseName = "Motorcycle Safety"
        val activity = TestHost.open<ActivityLeaderBoard>(Intent(TestHost.app, ActivityLeaderBoard::class.java))
        val list = activity.findViewById<RecyclerView>(R.id.rvLeaderBoard)
        TestHost.waitFor { list.childCount == 6 }
        return activity to (0 until list.childCount).map { list.getChildAt(it) }.associateBy { it.text(R.id.tvName) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()!!

    private fun draw(dialog: Dialog, name: String) = TestHost.save(dialog.window!!.decorView, File("target/screens/$name.png"))

    @Test
    fun leagueOfATakenCourseShowsTheAttemptOwnRankAndTheRunningCompetition() {
        login()
        TestHost.takeCourse("105", 4) // nobody has taken 105 before
        val (activity, rows) = openLeaderBoard("105")

        assertEquals(listOf("1st", "40"), listOf(rows["RoadRunner"]!!.text(R.id.tvRank), rows["RoadRunner"]!!.text(R.id.tvScore)))
        assertEquals(listOf("2nd", "0"), listOf(rows["LaneQueen"]!!.text(R.id.tvRank), rows["LaneQueen"]!!.text(R.id.tvScore)))
        val myRank = activity.findViewById<View>(R.id.llMyRank)
        assertEquals(listOf("RoadRunner", "1st", "40"), listOf(myRank.text(R.id.tvName), myRank.text(R.id.tvRank), myRank.text(R.id.tvScore)))

        val texts = TestHost.visibleTexts(activity)
        assertTrue(texts.toString(), "GBP 20 fuel voucher" in texts)
        assertTrue(texts.toString(), texts.any { Regex("""Top the Road League before the end date to win\. \(\d+ days \d+:\d+ hours? left\)""").matches(it) })
        assertTrue(activity.findViewById<View>(R.id.ivBanner1).isShown)
        assertFalse(activity.findViewById<View>(R.id.llFilterOption).isShown)
        assertFalse(activity.findViewById<View>(R.id.btnAllTime).isShown)
        assertTrue(activity.findViewById<View>(R.id.btnFillIn).isShown)
        TestHost.draw(activity)
        // Exit stays on the screen below the list
        val exit = activity.findViewById<View>(R.id.tvExit)
        val at = IntArray(2).also { exit.getLocationInWindow(it) }
        assertTrue("Exit at ${at[1]}", exit.isShown && at[1] + exit.height <= activity.window.decorView.height)
        // the road league keeps Fill in details to itself
        activity.findViewById<View>(R.id.btnFillIn).performClick()
        assertFalse(activity.isFinishing)

        // while the competition runs there is nothing to claim
        activity.findViewById<View>(R.id.ivRightIcon).performClick()
        assertTrue(TestHost.visibleTexts(latestDialog().window!!.decorView).contains("Competition ongoing"))
        draw(latestDialog(), "dialog_forecast_details")
    }

    @Test
    fun aRowOpensTheDriversProfileToReportThemAndAskForFriendship() {
        login()
        val (_, rows) = openLeaderBoard("0") // the whole Road League
        rows["SafeSteer"]!!.performClick()
        TestHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ivSetting)?.isShown == true }
        val profile = latestDialog()
        assertEquals("Aisha Khan (SafeSteer)", profile.findViewById<TextView>(R.id.tvName).text.toString())
        draw(profile, "dialog_user_profile")

        profile.findViewById<View>(R.id.ivSetting).performClick()
        draw(latestDialog(), "ddialog_default_mode")
        latestDialog().findViewById<View>(R.id.tvNone).performClick()
        TestHost.waitFor { ShadowToast.getTextOfLatestToast() == "Thank you. The report has been sent for review." }

        // not a friend yet: the sheet offers the request
        assertEquals("Add friend", profile.findViewById<TextView>(R.id.tvAddFriend).text.toString())
        profile.findViewById<View>(R.id.tvAddFriend).performClick()
        TestHost.waitFor { ShadowToast.getTextOfLatestToast() == "Friend request sent" }
        assertFalse(profile.isShowing)

        // the replacement holds the request: the profile now says so
        rows["SafeSteer"]!!.performClick()
        TestHost.waitFor { latestDialog() !== profile && latestDialog().isShowing }
        assertEquals("Request pending", latestDialog().findViewById<TextView>(R.id.tvAddFriend).text.toString())
    }

    @Test
    fun theWinnerClaimsTheRewardOnceTheCompetitionHasEnded() {
        login()
        TestHost.takeCourse("105", 4)
        val (activity, _) = openLeaderBoard("105")
        // The replacement's competition always ends 12 days ahead and the library reads the wall
        // clock, so the test lets it end: the replacement's own answer, its end date moved to
        // yesterday, reaches the screen as the fetch delivers it.
        val ended = APIClient.getApiServices().getStatisticsLeaderBoard("105", 0, 0).execute().body()!!
        ended.leaderBoardData.competition!!.endDate = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        ViewModelProvider(activity)[CoursesStatisticsViewModel::class.java].coursesStatisticsLeaderBoardLiveData.value = ended
        TestHost.waitFor { !activity.findViewById<View>(R.id.ivBanner1).isShown && activity.findViewById<View>(R.id.llFilterOption).isShown }
        assertTrue(activity.findViewById<View>(R.id.btnAllTime).isShown)
        assertFalse(activity.findViewById<View>(R.id.btnFillIn).isShown)

        activity.findViewById<View>(R.id.ivRightIcon).performClick()
        val won = latestDialog()
        assertEquals("Congratulations, you won the competition! Claim your reward.", won.findViewById<TextView>(R.id.tvMessage).text.toString())
        won.findViewById<View>(R.id.btnReward).performClick()
        TestHost.waitFor { ShadowToast.getTextOfLatestToast() == "Reward claimed" }
        assertEquals(1, APIClient.getApiServices().getStatisticsLeaderBoard("105", 0, 0).execute().body()!!.leaderBoardData.rewardAlreadyClaimed)

        // claimed: the dialog no longer offers the reward
        activity.findViewById<View>(R.id.ivRightIcon).performClick()
        assertTrue(latestDialog() !== won && latestDialog().isShowing)
        assertFalse(latestDialog().findViewById<View>(R.id.btnReward).isShown)
    }
}
