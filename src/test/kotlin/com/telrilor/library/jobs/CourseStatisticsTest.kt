package com.telrilor.library.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.BarChart
import com.telrilor.library.R
import com.telrilor.library.TestHost
import com.telrilor.library.ui.badge.ActivityBadgeList
import com.telrilor.library.ui.courses.activities.ActivityCourseStatistics
import com.telrilor.library.ui.leaderboard.fragment.FragmentLeaderBoard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2400dp") // the generated layouts are flat: a tall screen lays out every row
class CourseStatisticsTest {


    @Test
    fun statisticsOfATakenCourseShowTheAttemptAndBothTabsAndTheBadgeBreakdown() {
        FragmentLeaderBoard.isFromRoadLeague = false // as in a fresh process: the road league was never opened
        TestHost.login()
        TestHost.takeCourse("102", 1) // the data set holds one earlier attempt at 102 (3 of 3)
        // what ActivityCourseDetails' Statistics button sets before it opens the screen
        ActivityCourseStatistics.courseId = "102"
        ActivityCourseStatistics.courseName = "Speed Limits Quiz"
        val stats = TestHost.open<ActivityCourseStatistics>(Intent(TestHost.app, ActivityCourseStatistics::class.java))
        val chart = stats.findViewById<BarChart>(R.id.chartAnswer)
        TestHost.waitFor { chart.data != null && TestHost.visibleTexts(stats).any { "Priya Shah" in it } }

        val texts = TestHost.visibleTexts(stats)
        for (shown in listOf("100%", "66%", "Course taken: 2 times", "Average score on course: 2/3", "3 / 3", "First Finish")) {
            assertTrue("$shown in $texts", shown in texts)
        }
        assertTrue(texts.any { it.startsWith("Mei Chen completed this course on") && it.endsWith("Score: 33.33%") })
        TestHost.draw(stats)
        // the badge row, which the user taps to open the badge list, has a size on the drawn screen
        val badgeRow = stats.findViewById<View>(R.id.rlBadge)
        assertTrue("rlBadge height ${badgeRow.height}", badgeRow.isShown && badgeRow.height > 0)
        // one bar per finished attempt, in correct answers (the y axis runs 0-21): the seeded 3/3 and the 1/3 just recorded
        assertEquals(listOf(3f, 1f), (0 until chart.data.getDataSetByIndex(0).entryCount).map { chart.data.getDataSetByIndex(0).getEntryForIndex(it).y })

        val pager = stats.findViewById<ViewPager>(R.id.viewPager)
        stats.findViewById<View>(R.id.llLeaderBoard).performClick()
        TestHost.waitFor { pager.currentItem == 1 }
        assertTrue(stats.findViewById<View>(R.id.llLeaderBoard).isSelected && !stats.findViewById<View>(R.id.llPerformance).isSelected)
        val league = stats.findViewById<RecyclerView>(R.id.rvLeaderBoard)
        TestHost.waitFor { league.childCount == 6 }
        val ranked = (0 until 6).map { league.getChildAt(it) }.associate { row -> listOf(R.id.tvName, R.id.tvRank, R.id.tvScore).map { row.findViewById<TextView>(it).text.toString() }.let { it[0] to it.drop(1) } }
        // the course's own league: the user (RoadRunner) ties LaneQueen for first
        assertEquals(listOf("1st", "30"), ranked["RoadRunner"])
        assertEquals(listOf("3rd", "20"), ranked["SafeSteer"])
        stats.findViewById<View>(R.id.llPerformance).performClick()
        TestHost.waitFor { pager.currentItem == 0 }

        badgeRow.performClick()
        val badgesIntent = TestHost.nextStarted(stats)!!
        assertEquals(ActivityBadgeList::class.java.name, badgesIntent.component!!.className)
        val badges = TestHost.open<ActivityBadgeList>(badgesIntent)
        val list = badges.findViewById<RecyclerView>(R.id.rvBadgeList)
        TestHost.waitFor { list.childCount == 4 }
        TestHost.draw(badges)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.associateBy { it.findViewById<TextView>(R.id.tvBadgeTitle).text.toString() }
        val progress = rows.mapValues { it.value.findViewById<TextView>(R.id.tvBadgeMax).text.toString() }
        // two finished attempts (Committed Learner wants three), one passed, best 100%
        assertEquals(mapOf("First Finish" to "1/1", "Pass Master" to "1/1", "Perfect Score" to "100/100", "Committed Learner" to "2/3"), progress)
        // nobody has earned Committed Learner: its row shows no earner picture
        assertTrue(rows["First Finish"]!!.findViewById<View>(R.id.ivBadgeEarnProfile1).isShown)
        assertFalse(rows["Committed Learner"]!!.findViewById<View>(R.id.ivBadgeEarnProfile1).isShown)

        // Fill in details on the course's league hands the tap back to the host
        stats.findViewById<View>(R.id.btnFillIn).performClick()
        assertTrue(stats.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(stats).resultCode)
        assertTrue(shadowOf(stats).resultIntent.getBooleanExtra("JOIN_WIN_CLICK", false))
    }
}
