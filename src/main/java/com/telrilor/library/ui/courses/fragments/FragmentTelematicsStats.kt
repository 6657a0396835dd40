/*
 * Shows a driver's telematics statistics. It gets TelematicsViewModel from the host activity,
 * observes its telematics LiveData and asks it to load. On a successful result the observer turns
 * the score history into chart entries and stores the overall score. It then attaches the graph
 * adapter to the ViewPager2 and fills six metric rows, each with a bracketed coloured percentage,
 * a row of tinted bars and a status title. The adapter calls back into setPieChartData and
 * setLineChartData, which draw from those fields, so the fields are filled before the adapter is
 * attached; a failed result shows a dialog instead.
 */
package com.telrilor.library.ui.courses.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.adapters.AdapterTelematicGraph
import com.telrilor.library.databinding.FragmentTelematicsStatisticsBinding
import com.telrilor.library.ui.courses.activities.roaddata.ActivityMonthlyIntervention
import com.telrilor.library.ui.FragmentBase
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.utils.makeFloat
import com.telrilor.library.viewModel.TelematicsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class FragmentTelematicsStats : FragmentBase() {

    companion object {
        const val TAG = "FragmentTelematicsStats"
    }

    /**
     * Inflated lazily from the fragment's own layoutInflater, so the same binding is reused for
     * every onCreateView call on this instance.
     */
    private val binding by lazy { FragmentTelematicsStatisticsBinding.inflate(layoutInflater) }
    private lateinit var viewModel: TelematicsViewModel
    private lateinit var adpTelematic: AdapterTelematicGraph
    /**
     * One point per score in the history, with the list position as x and the score as y; it is
     * rebuilt on every successful result.
     */
    private var lineEntries: MutableList<Entry> = mutableListOf()
    /**
     * Holds at most one point, the last history score, which the line chart draws as a separate
     * marker on top of the full line.
     */
    private var lineEntriesSet1: MutableList<Entry> = mutableListOf()
    /**
     * Read by the pie chart and its score label; it keeps its previous value until a successful
     * result replaces it.
     */
    private var overAllscore = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData registers the observer before initUI creates adpTelematic, but LiveData only
        // delivers once the view lifecycle is started, which is after this method returns, so the
        // adapter exists by the time the observer uses it.
        initData()
        initUI()
        setActionListeners()
    }

    override fun initData() {
        activity?.let {
            // Scoped to the activity, so other fragments of the same activity share this view
            // model and its cached LiveData value.
            viewModel = ViewModelProvider(
                it,
                ViewModelProvider.AndroidViewModelFactory.getInstance(it.application)
            )[TelematicsViewModel::class.java]

        }
        // A cached value is delivered again when the view is recreated, so the chart lists are
        // cleared first to avoid appending the same history twice.
        viewModel.telematicsLiveData.observe(viewLifecycleOwner) {
            if (it?.success!!) {
                lineEntries.clear()
                lineEntriesSet1.clear()
                if (it.data.scoreHistoryData.isNotEmpty()) {
                    it.data.let { list ->
                        list.scoreHistoryData.forEachIndexed { index, score ->
                            lineEntries.add(
                                Entry(
                                    index.makeFloat, score.utScore.makeFloat
                                )
                            )
                            // The latest score is also kept for the highlighted end point
                            if (index == it.data.scoreHistoryData.size - 1) {
                                lineEntriesSet1.add(
                                    Entry(
                                        index.makeFloat, score.utScore.makeFloat
                                    )
                                )
                            }
                        }
                    }
                }
                overAllscore = it.data.overallScore
                // The adapter is attached only after the entries and score are set, because its
                // page callbacks read them while binding; setting it again on each result makes
                // the pager rebind its pages.
                binding.vpTelelmatics.adapter = adpTelematic
                // Keeps the page indicator's dot count equal to the adapter's pages; the selected
                // dot is moved by the page callback in setActionListeners.
                binding.indicator.setCount(adpTelematic.itemCount)
                // Colours are resolved through the context, so the metric rows are left unchanged
                // if the fragment is no longer attached.
                context?.let { context ->
                    binding.tvSpeedingValue.run {
                        setSpanValue(
                            this,
                            it.data.speeding,
                            ContextCompat.getColor(context, R.color.color_red_yellow)
                        )
                    }
                    binding.llSpeeding.root.run {
                        setProgressValue(
                            this,
                            it.data.speedingTitle,
                            ContextCompat.getColor(context, R.color.color_yellow_bg)
                        )
                    }
                    binding.tvSpeedingStatus.text = it.data.speedingTitle

                    binding.tvBrakingValue.run {
                        setSpanValue(
                            this,
                            it.data.braking,
                            ContextCompat.getColor(context, R.color.color_red_yellow)
                        )
                    }
                    binding.llBraking.root.run {
                        setProgressValue(
                            this,
                            it.data.brakingTitle,
                            ContextCompat.getColor(context, R.color.color_yellow_bg)
                        )
                    }
                    binding.tvBrakingStatus.text = it.data.brakingTitle

                    binding.tvCorneringValue.run {
                        setSpanValue(
                            this,
                            it.data.cornering,
                            ContextCompat.getColor(context, R.color.color_red)
                        )
                    }
                    binding.llCornering.root.run {
                        setProgressValue(
                            this,
                            it.data.corneringTitle,
                            ContextCompat.getColor(context, R.color.color_red)
                        )
                    }
                    binding.tvCorneringStatus.text = it.data.corneringTitle

                    binding.tvAccelerationValue.run {
                        setSpanValue(
                            this,
                            it.data.acceleration,
                            ContextCompat.getColor(context, R.color.color_green)
                        )
                    }
                    binding.llAcceleration.root.run {
                        setProgressValue(
                            this,
                            it.data.accelerationTitle,
                            ContextCompat.getColor(context, R.color.color_green)
                        )
                    }
                    binding.tvAccelerationStatus.text = it.data.accelerationTitle

                    binding.tvTimeValue.run {
                        setSpanValue(
                            this,
                            it.data.time,
                            ContextCompat.getColor(context, R.color.color_red_yellow)
                        )
                    }
                    binding.llTime.root.run {
                        setProgressValue(
                            this,
                            it.data.timeTitle,
                            ContextCompat.getColor(context, R.color.color_yellow_bg)
                        )
                    }
                    binding.tvTimeStatus.text = it.data.timeTitle

                    binding.tvDistanceValue.run {
                        setSpanValue(
                            this,
                            it.data.distance,
                            ContextCompat.getColor(context, R.color.color_red)
                        )
                    }
                    binding.llDistance.root.run {
                        setProgressValue(
                            this,
                            it.data.distanceTitle,
                            ContextCompat.getColor(context, R.color.color_red)
                        )
                    }
                    binding.tvDistanceStatus.text = it.data.distanceTitle

                }

            } else {
                // The failure message from the result is shown in a non-cancelable themed dialog
                // with a single OK button.
                AppUtil.showDialogAppTheme(
                    requireActivity(),
                    getString(R.string.txt_failed),
                    it.message,
                    getString(R.string.txt_ok),
                    false
                )
            }
        }
        // Triggers the load whose result reaches the observer registered above.
        viewModel.getTelematicsData()
    }

    private fun initUI() {
        context?.let {
            // The adapter draws nothing itself for the chart pages; it hands its PieChart and
            // LineChart views back here so they are filled from this fragment's state.
            adpTelematic = AdapterTelematicGraph({

            }, object : AdapterTelematicGraph.ChooseViewLister {
                override fun setPieData(chartPieTelematic: PieChart, tvScore: TextView) {
                    setPieChartData(chartPieTelematic, tvScore)
                }

                override fun setBarData(chartBarTelematics: LineChart, tvNoChartData: TextView) {
                    setLineChartData(chartBarTelematics, tvNoChartData)
                }
            })
        }
        // Section icons and the grid background take a translucent brand colour only when a
        // branding preference is set; otherwise the layout's own tints remain.
        TelriLor.brandingPreference?.run {
            binding.ivTrends.imageTintList =
                ColorStateList.valueOf(getTransparentPrimaryColor())
            binding.ivPerformance.imageTintList =
                ColorStateList.valueOf(getTransparentPrimaryColor())
            binding.ivInterventions.imageTintList =
                ColorStateList.valueOf(getTransparentPrimaryColor())
            binding.rlGridBackground.backgroundTintList = ColorStateList.valueOf(
                getTransparentPrimaryColor()
            )
        }
    }

    // Tints as many of the layout's child bars as the rating title is worth
    private fun setProgressValue(layout: LinearLayout, value: String?, color: Int) {
        // Titles are matched against localized strings, so a title in another language or any
        // unknown text gives 0 and clears every bar.
        val progressValue = when {
            value == getString(R.string.txt_bad) || value == getString(R.string.txt_poor) -> 1
            value == getString(R.string.txt_good) -> 2
            value == getString(R.string.txt_great) -> 3
            else -> 0
        }
        // Only the first progressValue children are tinted; later bars have their tint cleared.
        // For example, "good" tints children 0 and 1.
        layout.children.forEachIndexed { index, view ->
            if (index < progressValue) view.backgroundTintList = ColorStateList.valueOf(
                color
            ) else view.backgroundTintList = null
        }
    }

    /**
     * Writes the value as "(value%)" with black brackets and the number in the given colour; it
     * does nothing when the fragment is detached.
     */
    private fun setSpanValue(textView: TextView, value: Int, color: Int) {
        if (activity != null) {
            // For a value of 45 the text is "(45%)", five characters long, so the spans below
            // cover 0 to 1, 4 to 5 and 1 to 4.
            val spannableStringBuilder =
                SpannableStringBuilder().append("(").append("$value%")
                    .append(")")
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.BLACK),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.BLACK),
                spannableStringBuilder.length - 1,
                spannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // Colours everything between the brackets, the digits and the percent sign, whatever
            // the number of digits.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(color),
                1,
                spannableStringBuilder.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableStringBuilder
        }
    }

    private fun setActionListeners() {
        binding.cvSpeeding.setOnClickListener {
            activity
        }
        binding.cvCornering.setOnClickListener {
            activity
        }
        binding.cvBraking.setOnClickListener {
            activity
        }
        binding.cvAcceleration.setOnClickListener {
            activity
        }
        binding.cvDistance.setOnClickListener {
            activity
        }
        binding.cvTime.setOnClickListener {
            activity
        }
        binding.clTrends.setOnClickListener {
            activity
        }
        binding.clPerformance.setOnClickListener {
            activity
        }
        binding.clInterventions.setOnClickListener {
            // The interventions of the current month, named as InterventionViewModel names it
            ActivityMonthlyIntervention.start(
                requireContext(),
                SimpleDateFormat("LLLL", Locale.getDefault()).format(Date())
            )
        }
        // Keeps the indicator's selected dot in step with the visible chart page as the user
        // swipes.
        binding.vpTelelmatics.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.setSelection(position)
            }
        })
    }

    /**
     * Draws the overall score as a two-slice ring, the score in the brand yellow and the rest to
     * 100 in white, with values, legend and touch turned off.
     */
    private fun setPieChartData(chart: PieChart, tvScore: TextView) {
        context?.let { context ->
            val entries = ArrayList<PieEntry>()
            chart.setUsePercentValues(true)
            // Both slices are sized from the same score, so a score of 72 gives slices of 72 and
            // 28 that together fill the ring.
            entries.add(PieEntry(overAllscore.toFloat(), ""))
            entries.add(PieEntry((100 - overAllscore).toFloat(), ""))

            val dataSet = PieDataSet(entries, "")
            val colors = java.util.ArrayList<Int>()
            colors.add(
                ContextCompat.getColor(
                    context, R.color.color_yellow_bg
                )
            )
            colors.add(
                ContextCompat.getColor(
                    context,
                    R.color.color_white
                )
            )
            dataSet.setColors(colors)
            val data = PieData(dataSet)
            chart.setData(data)
            chart.invalidate()
            chart.legend.isEnabled = false
            chart.description.isEnabled = false
            data.setDrawValues(false)
            // A 60 percent hole with a transparent fill turns the pie into a ring, leaving room
            // for the score label drawn over it.
            chart.holeRadius = 60f
            chart.holeColor = ContextCompat.getColor(
                context, R.color.total_transparent
            )
            chart.isTouchEnabled = false
        }
        // Set outside the context check, so the label still shows the stored score even when the
        // chart is not drawn.
        tvScore.text = "$overAllscore%"
    }

    /**
     * Draws the score history as a filled line without axes, legend, zoom or highlighting, and
     * shows the no-data label when the history is empty.
     */
    private fun setLineChartData(chart: LineChart, tvNoChartData: TextView) {
        context?.let { context ->
            tvNoChartData.visibility =
                if (lineEntries.size == 0) View.VISIBLE else View.GONE
            chart.description = null
            chart.legend.isEnabled = false
            chart.setPinchZoom(false)
            chart.setScaleEnabled(false)
            chart.isDoubleTapToZoomEnabled = false
            chart.extraTopOffset = 350f
            chart.animateY(1000)

            chart.extraBottomOffset = 30f
            chart.extraTopOffset = 8f
            chart.setNoDataText("")
            val xAxis: XAxis = chart.xAxis
            // The x axis is disabled below, so its label and granularity settings do not show on
            // screen.
            xAxis.setLabelCount(lineEntries.size)
            xAxis.granularity = 2f
            xAxis.isGranularityEnabled = true
            xAxis.axisMinimum = 0f
            xAxis.setDrawGridLines(false)
            xAxis.isEnabled = false
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            val axis: YAxis = chart.axisLeft
            axis.axisMinimum = 0f
            val yAxisRight: YAxis = chart.axisRight
            yAxisRight.isEnabled = false
            axis.isEnabled = false

            // The main line draws transparent circles and labels each point with its rounded
            // score.
            val set1 = LineDataSet(lineEntries, "")
            set1.setDrawValues(true)
            set1.setDrawFilled(true)
            set1.lineWidth = 2f
            set1.setDrawCircles(true)
            // A transparent circle keeps the point spacing and value labels of set1 without
            // showing a dot, so only the marker from set2 is visible.
            set1.circleColor = Color.TRANSPARENT
            set1.setDrawCircleHole(false)
            set1.circleRadius = 6.5f
            set1.mode = LineDataSet.Mode.LINEAR
            set1.color = ContextCompat.getColor(
                context, R.color.color_yellow_bg
            )
            set1.setDrawFilled(true)
            set1.fillDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.bg_gradient_black_gray_270
            )
            set1.valueTextColor = ContextCompat.getColor(context, R.color.color_white)
            set1.valueTextSize = 11f
            set1.valueTypeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
            set1.colors = listOf(
                ContextCompat.getColor(
                    context, R.color.color_yellow_bg
                )
            )

            // A point with a score of 0 gets no label; for example 72.4 is shown as "72% " and 0
            // as an empty string.
            set1.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return if (value == 0f) "" else "${value.roundToInt()}% "
                }
            }
            chart.xAxis.labelRotationAngle = 0f
            // The second set holds only the latest score, drawn as a smaller yellow circle on the
            // end of the line with no value text or fill.
            val set2 = LineDataSet(lineEntriesSet1, "")
            set2.circleColor = Color.YELLOW
            set2.circleRadius = 4f
            set2.setDrawValues(false)
            set2.setDrawFilled(false)
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1)
            dataSets.add(set2)
            // set1 is added first, so set2's marker is drawn after the main line and appears on
            // top of it.
            val lineData = LineData(dataSets)

            chart.setData(lineData)
            chart.axisRight.isEnabled = false
            (chart.data as LineData).isHighlightEnabled = false

        }
    }

}
