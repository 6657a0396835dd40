package com.telrilor.library.jobs

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.TestHost
import com.telrilor.library.ui.courses.activities.ActivityTelematics
import com.telrilor.library.ui.courses.activities.roaddata.ActivityMonthlyIntervention
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** J16: the weekly telematics screen, from TelriLor.telematics to the month's interventions. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TelematicsTest {

    /** The tint of each step of a card's 3-step bar (null: not tinted). */
    private fun bars(activity: ActivityTelematics, id: Int): List<Int?> =
        activity.findViewById<LinearLayout>(id).children.map { it.backgroundTintList?.defaultColor }.toList()

    @Test
    fun weeklyScoresChartsCardsAndTheInterventionsTile() {
        TestHost.login()
        TelriLor.telematics(TestHost.app)
        val activity = TestHost.open<ActivityTelematics>(TestHost.nextStarted()!!)
        TestHost.waitFor { activity.findViewById<TextView>(R.id.tvSpeedingStatus).text.isNotEmpty() }
        TestHost.draw(activity)

        // The week of the data set: trips of the last 7 days, scores weighted by miles; time: trips by day
        // (6 of 8), distance: miles without issues
        assertEquals(
            listOf("(62%)", "Poor", "(76%)", "Good", "(79%)", "Good", "(67%)", "Poor", "(75%)", "Good", "(77%)", "Good"),
            listOf(R.id.tvSpeedingValue, R.id.tvSpeedingStatus, R.id.tvBrakingValue, R.id.tvBrakingStatus,
                R.id.tvCorneringValue, R.id.tvCorneringStatus, R.id.tvAccelerationValue,
                R.id.tvAccelerationStatus, R.id.tvTimeValue, R.id.tvTimeStatus, R.id.tvDistanceValue, R.id.tvDistanceStatus)
                .map { activity.findViewById<TextView>(it).text.toString() })
        // Bars from the titles: Poor one step, Good two, in the card's colour
        val yellow = ContextCompat.getColor(activity, R.color.color_yellow_bg)
        val red = ContextCompat.getColor(activity, R.color.color_red)
        assertEquals(listOf(yellow, null, null), bars(activity, R.id.llSpeeding))
        assertEquals(listOf(red, red, null), bars(activity, R.id.llCornering))

        // Page 1: the pie of the overall score
        val pager = activity.findViewById<ViewPager2>(R.id.vpTelelmatics)
        val pie = activity.findViewById<PieChart>(R.id.chartPieTelematic)
        assertEquals("71%", activity.findViewById<TextView>(R.id.tvScore).text.toString())
        assertEquals(listOf(71f, 29f), pie.data.dataSet.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).value } })
        // Page 2: the line of the score history, one point a day, no no-data text
        pager.currentItem = 1
        TestHost.waitFor { activity.findViewById<LineChart>(R.id.chartLineTelematics) != null }
        val line = activity.findViewById<LineChart>(R.id.chartLineTelematics)
        assertEquals(7, line.data.getDataSetByIndex(0).entryCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvNoChartData).visibility)

        // The Interventions tile opens the current month's interventions
        activity.findViewById<View>(R.id.clInterventions).performClick()
        val next = TestHost.nextStarted(activity)!!
        assertEquals(ActivityMonthlyIntervention::class.java.name, next.component!!.className)
        assertEquals(SimpleDateFormat("LLLL", Locale.getDefault()).format(Date()), next.getStringExtra("monthName"))
    }
}
