/*
 * Checks the course hub opened by TelriLor.courseList: its hub tabs and inner tabs, the course
 * list under each, search and status filtering, locked and restricted courses, a refused request,
 * and the driver hub layout. The hub nests pagers: an outer page per hub tab, each holding an
 * inner pager per list. Helpers therefore walk from the shown outer page to the shown inner page
 * to reach the RecyclerView. Rows are read after an oversized layout so that every row exists, and
 * waitForTitles polls the looper until the list matches.
 */
package com.telrilor.library.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.TestHost
import com.telrilor.library.constants.EnumConstants
import com.telrilor.library.ui.courses.CoursesViewModel
import com.telrilor.library.ui.courses.activities.ActivityCourseDetails
import com.telrilor.library.ui.courses.activities.ActivityCourseHubTypeList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CourseHubTest {

    /** Logs in and opens the hub through TelriLor.courseList(…, false). */
    private fun openHub(): ActivityCourseHubTypeList {
        val auth = TestHost.login()
        TelriLor.courseList(TestHost.app, auth.authData.accessToken, false)
        var intent: Intent? = null
        // courseList starts the hub from the application, so the intent comes from the
        // application's shadow.
        TestHost.waitFor { TestHost.nextStarted()?.also { intent = it } != null }
        return TestHost.open(intent!!)
    }

    /** The page a pager shows (its page fragments are kept by the adapter). */
    private fun shownPage(pager: ViewPager): View =
        (pager.adapter!!.instantiateItem(pager, pager.currentItem) as Fragment).requireView()

    /** The course list page on screen: the shown inner page of the shown hub tab. */
    private fun shownList(hub: ActivityCourseHubTypeList): View =
        shownPage(shownPage(hub.findViewById(R.id.viewPager)).findViewById(R.id.vpCourses))

    /**
     * The inner tab titles of the hub tab on screen, in layout order.
     */
    private fun innerTabs(hub: ActivityCourseHubTypeList): List<String> =
        TestHost.visibleTexts(shownPage(hub.findViewById(R.id.viewPager)).findViewById<View>(R.id.llTabHeader))

    /** The course rows of the list on screen, as the user sees them scrolling through it. */
    private fun rows(hub: ActivityCourseHubTypeList): List<View> {
        val rv = shownList(hub).findViewById<RecyclerView>(R.id.rvNewCourse)
        // The 200000 px height lets every row be laid out at once. A normal height would create
        // only the rows that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 200000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun titles(hub: ActivityCourseHubTypeList) =
        rows(hub).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    /**
     * The titles can throw while pages are still being built, hence runCatching. When waitFor
     * times out, error() throws IllegalStateException, and the assertEquals turns that into a
     * failure that shows both the expected and the actual list.
     */
    private fun waitForTitles(hub: ActivityCourseHubTypeList, expected: List<String>) {
        try {
            TestHost.waitFor { runCatching { titles(hub) }.getOrNull() == expected }
        } catch (e: IllegalStateException) {
            assertEquals(expected, runCatching { titles(hub) }.getOrNull())
        }
    }

    /** Clicks a hub tab, or an inner tab of the hub tab shown, by its title. */
    private fun clickTab(hub: ActivityCourseHubTypeList, title: String) {
        val outer = hub.findViewById<ViewGroup>(R.id.llTabs)
        // Outer tabs come before inner ones, so a title found in both strips clicks the hub tab.
        val inner = shownPage(hub.findViewById(R.id.viewPager)).findViewById<ViewGroup>(R.id.llTabHeader)
        (outer.children() + inner.children()).first { title in TestHost.visibleTexts(it) }.performClick()
        // waitFor with a true condition idles the main looper once, so work posted by the click
        // runs before the caller reads the screen.
        TestHost.waitFor { true }
    }

    private fun ViewGroup.children() = (0 until childCount).map { getChildAt(it) }

    @Test
    fun hubShowsTheSubscriptionsTabsAndTheirCourseLists() {
        val hub = openHub()
        TestHost.waitFor { runCatching { shownList(hub) }.isSuccess }
        val outer = hub.findViewById<ViewGroup>(R.id.llTabs)
        assertEquals(listOf("DVSA theory questions", "Hazard perception", "Road signs"), TestHost.visibleTexts(outer))
        assertEquals(listOf("Practice topics", "Quick courses", "Mock tests"), innerTabs(hub))
        // The first inner tab is shown on opening, so its list appears without a click.
        waitForTitles(hub, listOf("Road Signs Essentials", "Speed Limits Quiz"))

        clickTab(hub, "Quick courses")
        waitForTitles(hub, listOf("Junctions and Roundabouts", "Advanced Motorway Driving"))

        clickTab(hub, "Hazard perception")
        assertEquals(1, hub.findViewById<ViewPager>(R.id.viewPager).currentItem)
        // Only the clicked hub tab is marked selected.
        assertEquals(listOf(false, true, false), outer.children().map { it.isSelected })
        assertEquals(listOf("Case studies", "Mock tests"), innerTabs(hub))
        waitForTitles(hub, listOf("Hazard Case Studies: Country Roads"))
        clickTab(hub, "Mock tests")
        waitForTitles(hub, listOf("Hazard Perception: Urban Clips"))
    }

    @Test
    fun searchAndStatusFilterNarrowTheList() {
        val hub = openHub()
        TestHost.waitFor { runCatching { shownList(hub) }.isSuccess }
        clickTab(hub, "Quick courses")
        waitForTitles(hub, listOf("Junctions and Roundabouts", "Advanced Motorway Driving"))

        val search = shownList(hub).findViewById<EditText>(R.id.etSearch)
        // Matching ignores case ("JUNC" finds "Junctions and Roundabouts"). It also happens as
        // soon as the text is set, since titles are read without running the looper.
        search.setText("JUNC")
        assertEquals(listOf("Junctions and Roundabouts"), titles(hub))
        search.setText("parking")
        assertEquals(emptyList<String>(), titles(hub))
        assertTrue("No course matches your search" in TestHost.visibleTexts(shownList(hub)))
        // Clearing the search lets the status filter below start from the full list.
        search.setText("")

        // What a filter screen sets: the status, then a reload of the lists.
        val model = ViewModelProvider(hub)[CoursesViewModel::class.java]
        // The status is stored as the CourseFilter ordinal and only takes effect on the reload.
        // Complete leaves "Junctions and Roundabouts", and Incomplete leaves "Advanced Motorway
        // Driving".
        model.selectedCourseStatusLiveData.value = EnumConstants.CourseFilter.Complete.ordinal
        model.reloadViewPagerLiveData.value = true
        waitForTitles(hub, listOf("Junctions and Roundabouts"))
        model.selectedCourseStatusLiveData.value = EnumConstants.CourseFilter.Incomplete.ordinal
        model.reloadViewPagerLiveData.value = true
        waitForTitles(hub, listOf("Advanced Motorway Driving"))
    }

    @Test
    fun lockedCoursesBecomeNumberedModulesAndRestrictedOnesDoNotOpen() {
        val hub = openHub()
        TestHost.waitFor { runCatching { shownList(hub) }.isSuccess }
        clickTab(hub, "Mock tests")
        waitForTitles(hub, (1..52).map { "Theory Mock Test Module $it" })
        // Each row is true when its lock icon is visible.
        val locked = rows(hub).map { it.findViewById<View>(R.id.ivLock).visibility == View.VISIBLE }
        // Module 1 is finished in the data set, so modules 1 and 2 are open.
        assertEquals(listOf(false, false) + List(50) { true }, locked)

        // Row index 2 is module 3, which is locked, so tapping it starts nothing.
        rows(hub)[2].performClick()
        assertNull(TestHost.nextStarted(hub))
        rows(hub)[1].performClick()
        assertEquals(ActivityCourseDetails::class.java.name, TestHost.nextStarted(hub)!!.component!!.className)
        // The details receive the course through a static field. Module 2 carries courseDSVAIndex
        // 2, matching its place in the list.
        assertEquals(2, ActivityCourseDetails.courseData.courseDSVAIndex)

        // A course the server restricts is listed but opens nothing.
        clickTab(hub, "Quick courses")
        waitForTitles(hub, listOf("Junctions and Roundabouts", "Advanced Motorway Driving"))
        // Index 1 is "Advanced Motorway Driving", the course the server restricts.
        rows(hub)[1].performClick()
        assertNull(TestHost.nextStarted(hub))
    }

    @Test
    fun aRefusedRequestShowsTheServersMessage() {
        val auth = TestHost.login()
        TelriLor.courseList(TestHost.app, auth.authData.accessToken, false)
        var intent: Intent? = null
        TestHost.waitFor { TestHost.nextStarted()?.also { intent = it } != null }
        TestHost.server.reset() // the session ends before the hub asks for its banners
        val hub = TestHost.open<ActivityCourseHubTypeList>(intent!!)
        TestHost.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(TestHost.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("Failed", "Unauthenticated")))
        // A refused request leaves the hub with no tabs built.
        assertEquals(0, hub.findViewById<ViewGroup>(R.id.llTabs).childCount)
    }

    @Test
    fun driverHubHasRoadTabsWithAllAndPopularCourses() {
        // Runs courseList once and closes that hub. Setting the static hubType to 0 then selects
        // the driver hub for the direct open below.
        openHub().finish()
        ActivityCourseHubTypeList.hubType = 0
        val hub = TestHost.open<ActivityCourseHubTypeList>(Intent(TestHost.app, ActivityCourseHubTypeList::class.java))
        TestHost.waitFor { runCatching { shownList(hub) }.isSuccess }
        assertEquals(listOf("Road knowledge", "Road perception", "Road signs"), TestHost.visibleTexts(hub.findViewById<View>(R.id.llTabs)))
        assertEquals(listOf("All courses", "Popular"), innerTabs(hub))
        waitForTitles(hub, listOf("Speed Limits Quiz", "Junctions and Roundabouts", "Advanced Motorway Driving"))
        clickTab(hub, "Popular")
        // Popular lists the same three courses as All courses, in a different order.
        waitForTitles(hub, listOf("Junctions and Roundabouts", "Speed Limits Quiz", "Advanced Motorway Driving"))
    }
}
