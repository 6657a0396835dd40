/*
 * Opens interventions from last month's ActivityMonthlyIntervention list and checks the
 * ActivityInterventionNew screen: its summary cards, course or performance section, trip tab, and
 * where View course and a trip row lead. openFromLastMonth picks a tab and clicks the row showing
 * a cause; tripPage switches to the trips tab once the trips fetch has added it. The pending and
 * completed cases differ in what View course starts, and a last test opens an unknown intervention
 * id to see the error reach InterventionViewModel. Dates are built from the current day, so the
 * expected texts follow the date the tests run on.
 */
package com.telrilor.library.jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.telrilor.library.R
import com.telrilor.library.TestHost
import com.telrilor.library.databinding.ItemCvInterventionLongBinding
import com.telrilor.library.model.response.CourseData
import com.telrilor.library.model.response.CoursesTaken
import com.telrilor.library.ui.courses.activities.ActivityCourseDetails
import com.telrilor.library.ui.courses.activities.roaddata.ActivityMonthlyIntervention
import com.telrilor.library.ui.my_courses.ActivityInterventionResult
import com.telrilor.library.ui.roaddata.ActivityInterventionTrip
import com.telrilor.library.ui.roaddata.intervention.ActivityInterventionNew
import com.telrilor.library.ui.roaddata.intervention.FragmentInterventionTripDetail
import com.telrilor.library.viewModel.InterventionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

/** J18: one intervention, its summary (course, performance) and its trips. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InterventionTest {

    /**
     * "LLLL" gives the full standalone month name in the default locale, for the month before now.
     */
    private val lastMonth =
        SimpleDateFormat("LLLL", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time)

    /**
     * Formats a day as day-month-year with dashes, as the screens show dates.
     */
    private fun date(day: LocalDate) = day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))

    /** Last month's interventions screen, its tab (0 pending, 1 completed), the row showing that cause clicked. */
    private fun openFromLastMonth(tab: Int, cause: String): ActivityInterventionNew {
        ActivityMonthlyIntervention.start(TestHost.app, lastMonth)
        val month = TestHost.open<ActivityMonthlyIntervention>(TestHost.nextStarted()!!)
        month.findViewById<TabLayout>(R.id.tabView).getTabAt(tab)!!.view.performClick()
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the view holder at
        // adapter position `tab` is that tab's page.
        val pages = month.findViewById<ViewPager2>(R.id.viewPagerInterventions).getChildAt(0) as RecyclerView
        var row: View? = null
        TestHost.waitFor {
            val list = pages.findViewHolderForAdapterPosition(tab)?.itemView?.findViewById<RecyclerView>(R.id.rv_interventions)
            // row stays null while the page or its list is not yet bound or the row is not there,
            // so the wait tries again.
            row = list?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { r -> cause in TestHost.visibleTexts(r) } }
            row != null
        }
        row!!.performClick()
        // The intervention screen is the activity the clicked row started.
        return TestHost.open(TestHost.nextStarted(month)!!)
    }

    /**
     * Binds the included card layout to read its title and value as a pair.
     */
    private fun card(activity: ActivityInterventionNew, id: Int) =
        ItemCvInterventionLongBinding.bind(activity.findViewById(id)).let { it.tvTitle.text.toString() to it.tvValue.text.toString() }

    private fun tripPage(activity: ActivityInterventionNew): View {
        // The trip tab comes with the trips fetch
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // getTabAt(1) is null until the second tab exists.
        TestHost.waitFor { tabs.getTabAt(1) != null }
        tabs.getTabAt(1)!!.view.performClick()
        val pages = activity.findViewById<ViewPager2>(R.id.vpIntervention).getChildAt(0) as RecyclerView
        // The second page's view holder exists only once ViewPager2 has bound it after the tab
        // click.
        TestHost.waitFor { pages.findViewHolderForAdapterPosition(1) != null }
        return pages.findViewHolderForAdapterPosition(1)!!.itemView
    }

    @Test
    fun pendingInterventionSummaryItsOneTripAndViewCourseThroughItsDetails() {
        TestHost.login()
        val activity = openFromLastMonth(0, "Late braking into bends")
        TestHost.waitFor { activity.findViewById<TextView>(R.id.tvCourseTitle)?.text?.isNotEmpty() == true }
        TestHost.draw(activity)

        assertEquals("Interventions for $lastMonth", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals("Type of intervention" to "Watch", card(activity, R.id.cvInterventionType))
        // The date sent is the 24th of last month.
        assertEquals("Date sent" to date(YearMonth.now().minusMonths(1).atDay(24)), card(activity, R.id.cvDateSent))
        assertEquals("Intervention status" to "Pending", card(activity, R.id.cvInterventionStatus))
        // The type card's background colour is compared by its default colour state.
        assertEquals(ContextCompat.getColor(activity, R.color.color_intervention_orange),
            activity.findViewById<CardView>(R.id.cvInterventionType).cardBackgroundColor.defaultColor)
        val texts = TestHost.visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Junctions and Roundabouts", "Course assigned", "Summary", "Trip with issues")))

        // View course: the course's details fetched for this intervention, then the course screen
        activity.findViewById<View>(R.id.viewCourse).performClick()
        // The assertions sit inside the wait, so they run on the first start found, once the
        // course details have been fetched.
        TestHost.waitFor { TestHost.nextStarted(activity)?.also { next ->
            assertEquals(ActivityCourseDetails::class.java.name, next.component!!.className)
            assertEquals("103", (next.getSerializableExtra("SELECTED_COURSE") as CourseData).courseId)
            // The intervention id rides along with the course, and -1 as default makes a missing
            // extra fail.
            assertEquals(3009, next.getIntExtra("interventionId", -1))
        } != null }

        // One trip: its detail is the second page
        tripPage(activity)
        // Exactly one trip detail fragment exists, and its TripId argument is the trip's id.
        val trip = activity.supportFragmentManager.fragments.filterIsInstance<FragmentInterventionTripDetail>().single()
        assertEquals(4010, trip.requireArguments().getInt("TripId"))
    }

    @Test
    fun completedInterventionShowsPerformanceAndViewCourseOpensItsQuestions() {
        TestHost.login()
        val activity = openFromLastMonth(1, "Over the limit in a 20 mph zone")
        // The summary page, and its list, come with the intervention's fetch
        TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvCoursePerformanceList)?.childCount == 3 }

        assertEquals("Intervention status" to "Completed", card(activity, R.id.cvInterventionStatus))
        val texts = TestHost.visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Speed Limits Quiz", "Course completed",
            "Score", "Correct answers", "Time taken", "0m 19s")))

        // View course: the finished attempt's questions
        activity.findViewById<View>(R.id.viewCourse).performClick()
        // Here the start is read at once, with no wait, unlike the pending case.
        val next = TestHost.nextStarted(activity)!!
        assertEquals(ActivityInterventionResult::class.java.name, next.component!!.className)
        // For a completed intervention the extra is a CoursesTaken.Courses, not a CourseData.
        assertEquals("Speed Limits Quiz", (next.getSerializableExtra("SELECTED_COURSE") as CoursesTaken.Courses).coursedata.courseTitle)
        val result = TestHost.open<ActivityInterventionResult>(next)
        // The result screen fetches its questions, so the wait is for all three rows.
        TestHost.waitFor { result.findViewById<RecyclerView>(R.id.rv_questions).childCount == 3 }
        assertTrue("Results: Speed Limits Quiz" in TestHost.visibleTexts(result))
    }

    @Test
    fun severalTripsAreListedAndARowOpensItsTrip() {
        TestHost.login()
        val activity = openFromLastMonth(1, "Harsh braking in queueing traffic")
        val page = tripPage(activity)
        val list = page.findViewById<RecyclerView>(R.id.rvInterventions)
        // Two attached rows, one per trip.
        TestHost.waitFor { list.childCount == 2 }

        // Trip 4009: 33 days ago, 08:40 for 33 minutes, overall and braking issues
        val first = TestHost.visibleTexts(list.getChildAt(0))
        // The time range is start to start plus duration: 08:40 plus 33 minutes is 09:13.
        assertTrue(first.toString(), first.containsAll(listOf("1.", "${date(LocalDate.now().minusDays(33))} (08:40 - 09:13)", "Overall", "Braking")))
        list.getChildAt(0).performClick()
        val next = TestHost.nextStarted(activity)!!
        assertEquals(ActivityInterventionTrip::class.java.name, next.component!!.className)
        // The clicked row's trip id goes into the TripId extra, with -1 as default.
        assertEquals(4009, next.getIntExtra("TripId", -1))
    }

    @Test
    fun aFailedTripsFetchReachesTheViewModel() {
        TestHost.login()
        // An intervention the API no longer has
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityInterventionNew.start(from, 3999, lastMonth)
        val activity = TestHost.open<ActivityInterventionNew>(TestHost.nextStarted(from)!!)
        // ViewModelProvider with the activity as owner gives back the activity's own
        // InterventionViewModel instance.
        val viewModel = ViewModelProvider(activity)[InterventionViewModel::class.java]
        TestHost.waitFor { viewModel.errorMessageLiveData.value != null }
        // The error text holds the 404 status, and the message doubles as the assertion's failure
        // text.
        assertTrue(viewModel.errorMessageLiveData.value!!, "404" in viewModel.errorMessageLiveData.value!!)
    }
}
