/*
 * Drives the DVSA option page through the library entry points TelriLor.dvsaHubPage and
 * TelriLor.courseList, reading what its tile and vehicle lists show and which hub screen each tap
 * starts. Small helpers find the next started intent, gather the visible texts of a list's
 * attached rows, find a row by its text, and read the shown tab and course titles of
 * ActivityCourseHubTypeList. The first test checks that choosing a vehicle changes the tile counts
 * and the stored vehicle type before a tile opens the hub. The second checks which hub tab opens
 * from a tile, from the host call and from Get started.
 */
package com.telrilor.library.jobs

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
import com.telrilor.library.ui.courses.activities.ActivityCourseHubTypeList
import com.telrilor.library.ui.dvsa.ActivityDVSAOptionPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DvsaOptionsTest {

    private fun started(from: android.app.Activity? = null): Intent {
        var intent: Intent? = null
        // The `also` keeps the intent as a side effect of the check, so the caller gets the same
        // intent the condition saw; passing `from` limits the search to starts made by that
        // activity.
        TestHost.waitFor { TestHost.nextStarted(from)?.also { intent = it } != null }
        return intent!!
    }

    private fun rowTexts(page: ActivityDVSAOptionPage, list: Int): List<String> {
        val rv = page.findViewById<RecyclerView>(list)
        // Only attached children are read, so rows scrolled out of the list are missed; flatMap
        // joins each row's texts in row order.
        return (0 until rv.childCount).flatMap { TestHost.visibleTexts(rv.getChildAt(it)) }
    }

    /** The row of a list showing the text, to tap. */
    private fun row(page: ActivityDVSAOptionPage, list: Int, text: String): View {
        val rv = page.findViewById<RecyclerView>(list)
        // first throws NoSuchElementException when no attached row shows the text.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { text in TestHost.visibleTexts(it) }
    }

    private fun tiles(page: ActivityDVSAOptionPage) = rowTexts(page, R.id.rvDvsaRedirectionHub)

    private fun shownHubTab(hub: ActivityCourseHubTypeList): Int {
        // The tab strip fills in after the hub sets up, so the pager index is read only once
        // llTabs has children.
        TestHost.waitFor { hub.findViewById<ViewGroup>(R.id.llTabs).childCount > 0 }
        return hub.findViewById<ViewPager>(R.id.viewPager).currentItem
    }

    /** The course titles of the list the hub shows (the shown inner page of the shown tab). */
    private fun courseTitles(hub: ActivityCourseHubTypeList): List<String> {
        // Asks the pager's adapter for the fragment at the current page and takes its view;
        // requireView throws while that fragment has no view yet.
        fun shown(pager: ViewPager) = (pager.adapter!!.instantiateItem(pager, pager.currentItem) as Fragment).requireView()
        // Two pager levels: the hub's viewPager picks the tab, and that tab's vpCourses picks the
        // inner page whose rvNewCourse holds the course rows.
        val rv = shown(shown(hub.findViewById(R.id.viewPager)).findViewById(R.id.vpCourses)).findViewById<RecyclerView>(R.id.rvNewCourse)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    @Test
    fun tilesAndVehiclesComeFromTheServerAndATileOpensTheHub() {
        val auth = TestHost.login()
        TelriLor.dvsaHubPage(TestHost.app, auth.authData.accessToken)
        val page = TestHost.open<ActivityDVSAOptionPage>(started())
        // Both lists come from server fetches, so the wait covers both before either is read.
        TestHost.waitFor { tiles(page).isNotEmpty() && rowTexts(page, R.id.rvDvsaVehicleType).isNotEmpty() }
        // This client gets the first two tiles; the counts are the example user's for a car.
        assertEquals(listOf(
            "DVSA theory questions", "Practise the official multiple-choice theory questions.", "Courses taken: 5",
            "Hazard perception", "Spot developing hazards in real video clips.", "Clips taken: 3"), tiles(page))
        assertEquals(listOf("Car", "Motorcycle"), rowTexts(page, R.id.rvDvsaVehicleType))

        // The click goes to llVehicleType inside the row rather than to the row view itself.
        row(page, R.id.rvDvsaVehicleType, "Motorcycle").findViewById<View>(R.id.llVehicleType).performClick()
        // The car count of 5 becomes the motorcycle count of 2 once the new figures arrive.
        TestHost.waitFor { "Courses taken: 2" in tiles(page) }
        assertTrue("Clips taken: 0" in tiles(page))
        // The choice is kept as the user's vehicle: the hub opened next lists its courses.
        TestHost.waitFor { TelriLor.libFile!!.userDefaultVehicleType == 2 }
        TestHost.draw(page)

        row(page, R.id.rvDvsaRedirectionHub, "Hazard perception").performClick()
        val hazardHub = TestHost.open<ActivityCourseHubTypeList>(started(page))
        // The hazard tile opens the hub on tab index 1.
        assertEquals(1, shownHubTab(hazardHub))
        assertEquals(listOf("DVSA theory questions", "Hazard perception", "Road signs"),
            TestHost.visibleTexts(hazardHub.findViewById<View>(R.id.llTabs)))

        row(page, R.id.rvDvsaRedirectionHub, "DVSA theory questions").performClick()
        val theoryHub = TestHost.open<ActivityCourseHubTypeList>(started(page))
        assertEquals(0, shownHubTab(theoryHub))
        // runCatching absorbs the failures of courseTitles while the inner fragments have no
        // views, so the wait simply tries again.
        TestHost.waitFor { runCatching { courseTitles(theoryHub) }.getOrNull() == listOf("Road Signs Essentials", "Motorcycle Safety") }
        TestHost.draw(theoryHub)
    }

    @Test
    fun courseListForDvsaOpensTheOptionsAndGetStartedOpensTheTheoryHub() {
        val auth = TestHost.login()
        // With true, this call starts the option page, as the intent opened next shows.
        TelriLor.courseList(TestHost.app, auth.authData.accessToken, true)
        val page = TestHost.open<ActivityDVSAOptionPage>(started())
        TestHost.waitFor { tiles(page).isNotEmpty() }

        // The hazard flag is read once: the hub opened later by the host starts on the first tab.
        row(page, R.id.rvDvsaRedirectionHub, "Hazard perception").performClick()
        assertEquals(1, shownHubTab(TestHost.open(started(page))))
        TelriLor.courseList(TestHost.app, auth.authData.accessToken, false)
        // No `from` here: the hub is started by the library call, not by the option page.
        assertEquals(0, shownHubTab(TestHost.open(started())))

        page.findViewById<View>(R.id.btnGetStarted).performClick()
        assertEquals(0, shownHubTab(TestHost.open(started(page))))
        // Get started also finishes the option page after starting the hub.
        assertTrue(page.isFinishing)
    }
}
