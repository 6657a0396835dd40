/*
 * Reads the courses-taken list for exam type 1 from the API as expected data, then reaches
 * ActivityCourseTakenDetails as a user does: TelriLor.courseTaken starts ActivityCourseTaken, its
 * second tab is selected and a row is tapped. The first test compares a failed attempt's page
 * (title, dates, score pie, per-question time bars and category bars) with that JSON and follows
 * its See questions link. The second starts a new attempt so an unfinished course heads the list,
 * then walks the pages with the right arrow to check where each arrow hides. Pages are looked up
 * by the tags FragmentPagerAdapter gives its fragments.
 */
package com.telrilor.library.jobs

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.tabs.TabLayout
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.TestHost
import com.telrilor.library.customview.CustomBarChartRender
import com.telrilor.library.model.response.CoursesTaken
import com.telrilor.library.ui.course_taken.ActivityCourseTaken
import com.telrilor.library.ui.course_taken.ActivityCourseTakenDetails
import com.telrilor.library.ui.my_courses.ActivityInterventionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat

/** J14: a finished row of J13 → ActivityCourseTakenDetails, one FragmentCourseTakenDetails page per finished course. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h4000dp")
class CourseTakenDetailsTest {

    @Test
    fun failedRowOpensItsScoreAnswersCategoriesAndTime() {
        val token = TestHost.login().authData.accessToken
        // The index found in this JSON is also the list row that gets tapped, so the test relies
        // on the list showing rows in the API's order.
        val taken = TestHost.api("courses-taken", "course_exam_type" to "1").getAsJsonArray("data").map { it.asJsonObject }
        val index = taken.indexOfFirst { it["uc_result"].asInt == 2 }
        val c = taken[index]
        val (details, pager) = openDetails(token, index)
        // The pager must open on the page of the row that was tapped.
        assertEquals(index, pager.currentItem)
        val page = page(details, index).requireView()
        TestHost.draw(details)
        fun text(id: Int) = page.findViewById<TextView>(id).text.toString()

        assertEquals(c.getAsJsonObject("course_details")["course_title"].asString, text(R.id.tvTitle))
        assertEquals("Failed", text(R.id.tvResult))
        assertEquals("40%", text(R.id.tvPercentage))
        assertEquals(day(c["uc_created_at"].asString), text(R.id.tvDateStarted))
        assertEquals(day(c["uc_completed_at"].asString), text(R.id.tvDateCompleted))
        assertEquals(listOf("Points earned", "20"), listOf(text(R.id.tvPointsEarnedText), text(R.id.tvPointsEarned)))
        assertEquals(listOf("Review reviewed 0", "Review ignored 3"), listOf(text(R.id.tvReviewed), text(R.id.tvIgnored)))

        // Score pie: passed and failed shares of the percentage.
        val pie = page.findViewById<PieChart>(R.id.chartTimeTaken).data.getDataSetByIndex(0)
        // The pie splits the percentage in two: 40 passed and 100 - 40 = 60 failed.
        assertEquals(listOf("Passed" to 40f, "Failed" to 60f),
            (0 until pie.entryCount).map { (pie.getEntryForIndex(it) as PieEntry).let { e -> e.label to e.value } })

        // Per-question bars: seconds taken, red for a wrong answer, drawn with rounded bars.
        val times = c.getAsJsonArray("time_to_answer").map { it.asJsonObject }
        val chart = page.findViewById<BarChart>(R.id.chartAnswer)
        assertTrue(chart.renderer is CustomBarChartRender)
        val bars = chart.data.getDataSetByIndex(0)
        val green = ContextCompat.getColor(details, R.color.color_green)
        // Each time_to_answer entry gives one bar as tall as its seconds; it is drawn in the fixed
        // red when ucq_answer_is_correct is "0" and in color_green for any other value.
        assertEquals(times.map { it["ucq_time_taken"].asFloat to if (it["ucq_answer_is_correct"].asString == "0") Color.parseColor("#eb2830") else green },
            (0 until bars.entryCount).map { bars.getEntryForIndex(it).y to bars.getColor(it) })
        // The summed seconds are shown as minutes and remainder with a leading space: for example,
        // 135 seconds gives " 2m 15s".
        val seconds = times.sumOf { it["ucq_time_taken"].asInt }
        assertEquals(" ${seconds / 60}m ${seconds % 60}s", text(R.id.tvTimeTaken))

        // Category bars, all against the largest category.
        val categories = c.getAsJsonArray("category_questions").map { it.asJsonObject }
        val rows = page.findViewById<LinearLayout>(R.id.graphCategoryGraph)
        // Every category's seek bar has the largest total as its max, so all bars share one scale:
        // totals of 3 and 5 both get max 5.
        val largest = categories.maxOf { it["total"].asInt }
        assertEquals(categories.map { listOf(it["qc_name"].asString, it["correct"].asString, it["incorrect"].asString, "$largest") },
            (0 until rows.childCount).map { rows.getChildAt(it) }.map { row ->
                listOf(R.id.tvCategoryName, R.id.tvCorrect, R.id.tvInCorrect).map { row.findViewById<TextView>(it).text.toString() } +
                    row.findViewById<SeekBar>(R.id.seekBarCorrect).max.toString()
            })

        // "See questions" opens this attempt's questions (J15).
        page.findViewById<View>(R.id.tvSeeQuestions).performClick()
        val next = TestHost.nextStarted(details)!!
        assertEquals(ActivityInterventionResult::class.java.name, next.component!!.className)
        // The started intent carries this attempt as a CoursesTaken.Courses whose id equals the
        // row's uc_id.
        assertEquals(c["uc_id"].asString, (next.getSerializableExtra("SELECTED_COURSE") as CoursesTaken.Courses).id)
    }

    @Test
    fun arrowsHideAtTheFirstAndLastShownPage() {
        val token = TestHost.login().authData.accessToken
        // A course in progress heads the list: its row opens nothing and it gets no page.
        TestHost.api("begin-course", "course_id" to "101")
        // Only rows with uc_completed_at count, and this count must equal the number of pager
        // pages.
        val finished = TestHost.api("courses-taken", "course_exam_type" to "1").getAsJsonArray("data").count { it.asJsonObject.has("uc_completed_at") }

        // Row 0 is the unfinished course, so the hook taps it and checks that nothing starts; row
        // 1 is then the first finished attempt.
        val (details, pager) = openDetails(token, 1) { list ->
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertNull(TestHost.nextStarted(list.context as ActivityCourseTaken))
        }
        assertEquals(finished, pager.adapter!!.count)
        // Row 1 opens page 0 because the unfinished row has no page.
        assertEquals(0, pager.currentItem)

        fun arrows(position: Int): List<Int> {
            val page = page(details, position).requireView()
            return listOf(page.findViewById<View>(R.id.ivLeft).visibility, page.findViewById<View>(R.id.ivRight).visibility)
        }
        assertEquals(listOf(View.GONE, View.VISIBLE), arrows(0))
        // Each step taps the right arrow on the previous page and waits for the pager to land on
        // the next one.
        for (position in 1 until finished) {
            page(details, position - 1).requireView().findViewById<View>(R.id.ivRight).performClick()
            TestHost.waitFor { pager.currentItem == position }
            // With three finished attempts, the expected arrows are [GONE, VISIBLE] on page 0,
            // [VISIBLE, VISIBLE] on page 1 and [VISIBLE, GONE] on page 2.
            assertEquals("page $position", listOf(View.VISIBLE, if (position == finished - 1) View.GONE else View.VISIBLE), arrows(position))
        }
    }

    /**
     * Opens the list, selects tab 1 and waits until the wanted row is laid out. The before hook
     * runs before that row is tapped. The wait ends only once the current page's fragment has a
     * view, so callers may call requireView on it.
     */
    private fun openDetails(token: String, row: Int, before: (RecyclerView) -> Unit = {}): Pair<ActivityCourseTakenDetails, ViewPager> {
        TelriLor.courseTaken(TestHost.app, token)
        // nextStarted is called here with no activity, since the list screen is started through
        // TelriLor.courseTaken and not by an open screen.
        val screen = TestHost.open<ActivityCourseTaken>(TestHost.nextStarted()!!)
        screen.findViewById<TabLayout>(R.id.tabView).getTabAt(1)!!.view.performClick()
        val list = screen.findViewById<RecyclerView>(R.id.rvCourses)
        TestHost.waitFor { list.childCount > row }
        before(list)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val details = TestHost.open<ActivityCourseTakenDetails>(TestHost.nextStarted(screen)!!)
        val pager = details.findViewById<ViewPager>(R.id.vpCourseTaken)
        TestHost.waitFor { details.supportFragmentManager.findFragmentByTag(tag(pager.currentItem))?.view != null }
        return details to pager
    }

    /**
     * FragmentPagerAdapter tags each page's fragment in this form, built from the pager id and the
     * position.
     */
    private fun tag(position: Int) = "android:switcher:${R.id.vpCourseTaken}:$position"

    /**
     * Throws when no fragment with that position's tag has been added.
     */
    private fun page(details: ActivityCourseTakenDetails, position: Int): Fragment =
        details.supportFragmentManager.findFragmentByTag(tag(position))!!

    /**
     * Parses the server's "yyyy-MM-dd HH:mm:ss" timestamp and formats it as dd-MM-yyyy, the form
     * the page shows; both steps use the same default time zone, so the day stays the same.
     */
    private fun day(serverDate: String) =
        SimpleDateFormat("dd-MM-yyyy").format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(serverDate)!!)

}
