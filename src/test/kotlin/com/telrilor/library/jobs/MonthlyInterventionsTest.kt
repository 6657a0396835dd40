/*
 * Drives ActivityMonthlyIntervention for months counted back from today. It checks the header
 * texts and colours, the pending and completed pages of its ViewPager2, where rows and the toolbar
 * icon lead, paging of the pending list, and the empty state. The helpers reach the pages through
 * the pager's first child, an inner RecyclerView whose view holders are the pages. Each page holds
 * its own rv_interventions list. The screen fills the header and the lists from separate calls, so
 * each test waits for both before it asserts. Months are named from the device calendar, so the
 * expected texts follow the date of the run.
 */
package com.telrilor.library.jobs

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.telrilor.library.R
import com.telrilor.library.TestHost
import com.telrilor.library.ui.courses.activities.roaddata.ActivityMonthlyIntervention
import com.telrilor.library.ui.roaddata.intervention.ActivityInterventionNew
import com.telrilor.library.ui.roaddata.intervention.ActivityInterventionTypesDescription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** J17: a month's interventions, pending and completed, as ActivityMonthlyIntervention shows them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MonthlyInterventionsTest {

    /**
     * "LLLL" gives the full standalone month name in the default locale. Calendar rolls across
     * years, so in January a monthsAgo of 1 gives December.
     */
    private fun monthName(monthsAgo: Int): String =
        SimpleDateFormat("LLLL", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.MONTH, -monthsAgo) }.time)

    /** Opens the month's screen as ActivityMonthlyIntervention.start does. */
    private fun openMonth(monthsAgo: Int): ActivityMonthlyIntervention {
        ActivityMonthlyIntervention.start(TestHost.app, monthName(monthsAgo))
        // start only fires an intent; the next started intent is taken from the app and its
        // activity is built from it.
        return TestHost.open(TestHost.nextStarted()!!)
    }

    /** The page of the pager at a position (0 pending, 1 completed). */
    private fun page(activity: ActivityMonthlyIntervention, position: Int): View? =
        (activity.findViewById<ViewPager2>(R.id.viewPagerInterventions).getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(position)?.itemView

    /**
     * Throws if that page has no view holder yet, so call it only after waiting for the page.
     */
    private fun rows(activity: ActivityMonthlyIntervention, position: Int): RecyclerView =
        page(activity, position)!!.findViewById(R.id.rv_interventions)

    /**
     * Gives, in order, the title, the month's rule label and the completed count; an empty second
     * entry means the header call has not answered yet.
     */
    private fun header(activity: ActivityMonthlyIntervention) =
        listOf(R.id.toolbar_title, R.id.tvValueCalendarMonth, R.id.tvInterventionsCompleted)
            .map { activity.findViewById<TextView>(it).text.toString() }

    /**
     * Assumes the status bar's background is a plain ColorDrawable.
     */
    private fun headerColour(activity: ActivityMonthlyIntervention) =
        (activity.findViewById<View>(R.id.rl_intervention_status).background as ColorDrawable).color

    @Test
    fun monthGivenReachesBothListsARowOpensItsInterventionAndInfoTheTypes() {
        TestHost.login()
        val activity = openMonth(1)
        // The list and the header come from two calls: wait for both
        TestHost.waitFor { page(activity, 0)?.let { TestHost.visibleTexts(it).contains("Pending") } == true && header(activity)[1].isNotEmpty() }
        TestHost.draw(activity)

        // Last month: one pending Watch, two completed; the header is orange with black text
        assertEquals(listOf("Interventions for ${monthName(1)}", "Watch", "2 of 3 completed"), header(activity))
        // The Watch case gives orange with black text. The test below expects red with white for
        // Action and green for none.
        assertEquals(ContextCompat.getColor(activity, R.color.color_intervention_orange), headerColour(activity))
        assertEquals(ContextCompat.getColor(activity, R.color.black),
            activity.findViewById<TextView>(R.id.tvCalendarMonth).currentTextColor)
        val pending = TestHost.visibleTexts(page(activity, 0)!!)
        assertTrue(pending.toString(), pending.containsAll(listOf("Watch - Cornering", "Late braking into bends", "Pending")))
        // The single pending row is the only item in the adapter.
        assertEquals(1, rows(activity, 0).adapter!!.itemCount)
        // A month with interventions shows no empty text
        val texts = TestHost.visibleTexts(activity)
        assertTrue(texts.toString(), listOf(R.string.label_tv_no_intervention_info, R.string.label_tv_no_intervention_label)
            .none { activity.getString(it) in texts })

        // The completed tab
        activity.findViewById<TabLayout>(R.id.tabView).getTabAt(1)!!.view.performClick()
        // The completed page may not be bound until its tab is selected, hence the wait.
        TestHost.waitFor { page(activity, 1)?.let { TestHost.visibleTexts(it).contains("Completed") } == true }
        val completed = TestHost.visibleTexts(page(activity, 1)!!)
        assertTrue(completed.toString(), completed.containsAll(listOf("Over the limit in a 20 mph zone", "Harsh braking in queueing traffic")))
        assertTrue(completed.toString(), "Pending" !in completed)

        // A row opens that intervention for the month
        rows(activity, 1).getChildAt(0).performClick()
        // The row click starts ActivityInterventionNew. The -1 default makes a missing
        // interventionId fail the check against 3008.
        val next = TestHost.nextStarted(activity)!!
        assertEquals(ActivityInterventionNew::class.java.name, next.component!!.className)
        assertEquals(3008, next.getIntExtra("interventionId", -1))
        assertEquals(monthName(1), next.getStringExtra("monthName"))

        // The toolbar's info icon explains the types
        activity.findViewById<View>(R.id.toolbar_icon).performClick()
        assertEquals(ActivityInterventionTypesDescription::class.java.name, TestHost.nextStarted(activity)!!.component!!.className)
    }

    @Test
    fun headerColourByRuleTypeAndPendingListPagesToTheEnd() {
        TestHost.login()
        // This month: Action pending (rule 3, red); four pending, three a page
        val current = openMonth(0)
        // Waits for rows in the pending list as well as the header, since an empty adapter would
        // fail the paging checks below.
        TestHost.waitFor { page(current, 0)?.let { rows(current, 0).adapter!!.itemCount > 0 } == true && header(current)[1].isNotEmpty() }
        assertEquals(listOf("Interventions for ${monthName(0)}", "Action", "2 of 6 completed"), header(current))
        assertEquals(ContextCompat.getColor(current, R.color.color_red_4), headerColour(current))
        assertEquals(ContextCompat.getColor(current, R.color.color_white),
            current.findViewById<TextView>(R.id.tvCalendarMonth).currentTextColor)
        val list = rows(current, 0)
        // Only three of the four pending items load at first.
        assertEquals(3, list.adapter!!.itemCount)
        // Reaching position 2, the last one loaded, makes the list fetch the next page, which
        // brings the count to 4.
        list.scrollToPosition(2)
        TestHost.waitFor { list.adapter!!.itemCount == 4 }
        // Scrolls so that the fourth row is bound and its text becomes visible.
        list.scrollToPosition(3)
        TestHost.waitFor { TestHost.visibleTexts(list).contains("Over the 30 mph limit by 9 mph on three trips") }

        // Two months ago: none (rule 1, green, "No Intervention") and the empty card
        val empty = openMonth(2)
        // The list and the header come from two calls: wait for both
        TestHost.waitFor { page(empty, 0)?.findViewById<View>(R.id.cvNoIntervention)?.isShown == true && header(empty)[1].isNotEmpty() }
        assertEquals(listOf("Interventions for ${monthName(2)}", "No Intervention", "0 of 0 completed"), header(empty))
        assertEquals(ContextCompat.getColor(empty, R.color.color_green), headerColour(empty))
        // With nothing pending the list is hidden (GONE) and the cvNoIntervention card is shown in
        // its place.
        assertEquals(View.GONE, rows(empty, 0).visibility)
    }
}
