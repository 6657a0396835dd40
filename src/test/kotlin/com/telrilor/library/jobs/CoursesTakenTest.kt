package com.telrilor.library.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.TestHost
import com.telrilor.library.ui.course_taken.ActivityCourseTaken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat

/** J13: TelriLor.courseTaken → ActivityCourseTaken with the summary and the courses-taken tabs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h4000dp")
class CoursesTakenTest {

    @Test
    fun summaryAndCoursesTakenShowWhatTheServerRecorded() {
        val token = TestHost.login().authData.accessToken
        val summary = TestHost.api("course-summary").getAsJsonObject("data")
        val taken = TestHost.api("courses-taken", "course_exam_type" to "1").getAsJsonArray("data").map { it.asJsonObject }

        TelriLor.courseTaken(TestHost.app, token)
        val screen = TestHost.open<ActivityCourseTaken>(TestHost.nextStarted()!!)
        val completed = screen.findViewById<View>(R.id.layoutCourseCompleted).findViewById<TextView>(R.id.tvCourseDataValue)
        // The layout's placeholder stands until the summary arrives
        TestHost.waitFor { completed.text.toString() != screen.getString(R.string.label_tv_course_data_value) }
        assertEquals(summary["completed_courses"].asString, completed.text.toString())
        assertEquals(summary["in_progress_courses"].asString,
            screen.findViewById<View>(R.id.layoutCourseInProgress).findViewById<TextView>(R.id.tvCourseDataValue).text.toString())

        screen.findViewById<TabLayout>(R.id.tabView).getTabAt(1)!!.view.performClick()
        assertEquals(1, screen.findViewById<ViewPager>(R.id.viewPager).currentItem)
        val list = screen.findViewById<RecyclerView>(R.id.rvCourses)
        TestHost.waitFor { list.childCount == taken.size }
        TestHost.draw(screen)
        val icons = mapOf("yes" to R.drawable.icon_review_done, "later" to R.drawable.icon_review_pending, "no" to R.drawable.icon_red_circle_cross)
        taken.forEachIndexed { i, c ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            val expected = listOf(
                c.getAsJsonObject("course_details")["course_title"].asString,
                dayOf(c["uc_completed_at"].asString), c["uc_percent"].asString + "%",
                if (c["uc_result"].asInt == 1) "Passed" else "Failed")
            assertEquals(expected, TestHost.visibleTexts(row))
            val icon = row.findViewById<ImageView>(R.id.ivAction).drawable
            assertEquals(icons.getValue(c["review_status"].asString), shadowOf(icon).createdFromResId)
        }
        assertFalse(TestHost.visibleTexts(screen).contains(screen.getString(R.string.label_tv_no_data_msg)))
        // Both result kinds and all three review states come from the seeded attempts.
        assertEquals(setOf("Passed", "Failed"), taken.map { if (it["uc_result"].asInt == 1) "Passed" else "Failed" }.toSet())
        assertEquals(icons.keys, taken.map { it["review_status"].asString }.toSet())

        // A course begun elsewhere shows, after a pull to refresh, as an in-progress row on top.
        TestHost.api("begin-course", "course_id" to "101")
        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        pull(refresh)
        assertTrue(refresh.isRefreshing)
        endSpinnerAnimation(refresh)
        TestHost.waitFor { list.childCount == taken.size + 1 }
        assertFalse(refresh.isRefreshing)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("Road Signs Essentials", "-", "-", "In progress", "Action"), TestHost.visibleTexts(row))
        assertEquals(View.GONE, row.findViewById<View>(R.id.ivAction).visibility)

        // Once finished, that course's row (the same reused row on top) shows its review icon again, not the word.
        TestHost.takeCourse("101", 1)
        pull(refresh)
        endSpinnerAnimation(refresh)
        TestHost.waitFor { "Failed" in TestHost.visibleTexts(list.findViewHolderForAdapterPosition(0)!!.itemView) }
        val finished = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertFalse("Action" in TestHost.visibleTexts(finished))
        assertEquals(R.drawable.icon_review_pending, shadowOf(finished.findViewById<ImageView>(R.id.ivAction).drawable).createdFromResId)
        assertEquals(View.VISIBLE, finished.findViewById<View>(R.id.ivAction).visibility)
    }

    private fun dayOf(serverDate: String) =
        SimpleDateFormat("dd/MM/yyyy").format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(serverDate)!!)

    /** Drags the list down by a good deal more than the refresh distance and lets go. */
    private fun pull(layout: SwipeRefreshLayout) {
        val t = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        fun send(action: Int, y: Float) = layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, 10f)
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, 10f + step * 40f)
        send(MotionEvent.ACTION_UP, 810f)
    }

    /**
     * Robolectric steps view animations but never calls the view's onAnimationEnd, where the
     * spinner tells the layout that it reached its place (and the layout calls the refresh
     * listener): deliver that end, as the device would.
     */
    private fun endSpinnerAnimation(layout: SwipeRefreshLayout) {
        val spinner = (0 until layout.childCount).map { layout.getChildAt(it) }.first { it !is RecyclerView }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

}
