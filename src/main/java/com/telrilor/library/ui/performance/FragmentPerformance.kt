package com.telrilor.library.ui.performance

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.telrilor.library.R
import com.telrilor.library.adapters.AdapterActivity
import com.telrilor.library.adapters.badge.AdapterBadges
import com.telrilor.library.customview.CustomBarChartRender
import com.telrilor.library.model.response.CourseFriendActivity
import com.telrilor.library.model.response.CourseStatistics
import com.telrilor.library.model.response.CoursesPerformance
import com.telrilor.library.ui.FragmentBase
import com.telrilor.library.ui.courses.CoursesStatisticsViewModel
import com.telrilor.library.utils.AppUtil

import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Fragment that shows one course's statistics, badges, friend activity and a score-per-attempt bar
 * chart, all fed by an activity-scoped CoursesStatisticsViewModel. initData starts the statistics
 * and friend-activity requests and registers the observers. A successful statistics response fills
 * the score rows and badges, then asks for performance data, which is drawn as either a
 * single-series or a grouped chart.
 */
class FragmentPerformance : FragmentBase() {

    /**
     * Filled from the "COURSE_ID" argument in initData and sent with every view-model request.
     */
    private var courseId   : String                                                    = ""
    /**
     * Backing list handed to adapterBadge; updateUi refills it in place so the adapter keeps the
     * same reference.
     */
    private var badgeList  : ArrayList<CourseStatistics.Statistics.BadgeData>          = kotlin.collections.ArrayList()
    /**
     * Backing list shared with every AdapterActivity built in setAdapter; only the size passed to
     * the adapter changes how many rows show.
     */
    private var friendActivityList : ArrayList<CourseFriendActivity.FriendActivity.FriendCourse> = kotlin.collections.ArrayList()
    /**
     * Nothing in this class changes it, so getFriendsPerformanceData is always called with 0 from
     * here.
     */
    private var friendId   : Int                                                        = 0

    /**
     * Starts as an empty object from initData and is replaced by each successful statistics
     * response; both chart methods read its average score for the limit line.
     */
    private lateinit var courseStatistics         : CourseStatistics
    private lateinit var coursePerformance        : CoursesPerformance
    private lateinit var adapterBadge             : AdapterBadges
    /**
     * Obtained with the activity as owner, so fragments in the same activity share one instance
     * and its LiveData.
     */
    private lateinit var mCourseStatisticsViewModel : CoursesStatisticsViewModel

    companion object {
        /**
         * Stores the id under "COURSE_ID", the same key initData reads back.
         */
        fun createInstance(courseId : String) : FragmentPerformance{
            val fragmentPerformance  = FragmentPerformance()
            val bundle               = Bundle()
            bundle.putSerializable("COURSE_ID", courseId)
            fragmentPerformance.arguments = bundle
            return fragmentPerformance
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_course_performance, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before initUi. Observers only deliver once the view lifecycle is started,
        // after this method returns, so adapterBadge and the layout managers already exist when
        // updateUi or setAdapter run.
        initData()
        initUi()
    }

    override fun initData() {
        super.initData()
        // Gives the lateinit fields a value before any observer can fire.
        courseStatistics  = CourseStatistics()
        coursePerformance = CoursesPerformance()
        if (arguments != null){
            courseId        = requireArguments().getString("COURSE_ID").toString()
        }
        // Also registers the observers, so it must run after courseId is read.
        setUpViewModel()
    }

   private fun setUpViewModel() {
       activity?.let {activity ->
           mCourseStatisticsViewModel = ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application))[CoursesStatisticsViewModel::class.java]
           mCourseStatisticsViewModel.getCourseStatistics(courseId)
           // Performance data is not requested here; it is requested only after statistics arrive,
           // in the statistics observer.
           mCourseStatisticsViewModel.getCourseFriendActivity(courseId)
           // Registered after the requests are started; LiveData still hands the latest value to a
           // new observer once it is active.
           setUpObserver()
       }
    }

    private fun setUpObserver() {
        activity?.let {activity ->
            mCourseStatisticsViewModel.coursesStatisticsLiveData.observe(viewLifecycleOwner) { it?.let { courseData ->
                if(courseData.success) {
                    courseStatistics = courseData
                    updateUi()
                    // Chained after statistics because both chart methods draw the limit line from
                    // courseStatistics, which must be filled by then.
                    mCourseStatisticsViewModel.getFriendsPerformanceData(this.courseId, this.friendId)
                }
            } }

            mCourseStatisticsViewModel.coursesPerformanceStatisticsLiveData.observe(viewLifecycleOwner) {it?.let { statisticsData ->
              if (statisticsData.success) {
                  coursePerformance = statisticsData
                  // A friendID of 0 means no friend data to compare, so one series is drawn; any
                  // other id draws the grouped you-versus-friend chart.
                  if (coursePerformance.performanceData.friendID == 0){
                      setSingleChartData(coursePerformance.performanceData)
                  }else{
                      setChartData(coursePerformance.performanceData)
                  }
              }
            } }

            mCourseStatisticsViewModel.errorCodeLiveData.observe(viewLifecycleOwner) {
                // Shows the error's message in a dialog that the user must dismiss, with nothing
                // else reset.
                AppUtil.showDialogAppTheme(activity, getString(R.string.txt_failed), it?.message, getString(R.string.txt_ok), false)
            }

            mCourseStatisticsViewModel.coursesFriendActivityLiveData.observe(viewLifecycleOwner) {
                // The spinner is hidden on every outcome, including failure.
                requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                if (it != null && it.success){
                    if (it.friendActivityData.friendCourse.size > 0){
                        requireView().findViewById<LinearLayout>(R.id.llInviteFriends).visibility = View.GONE
                        friendActivityList.clear()
                        friendActivityList.addAll(it.friendActivityData.friendCourse)
                        // Starts collapsed at two rows. For example, 5 entries show 2 rows until
                        // "see more" is tapped; 1 entry shows 1 row.
                        if(friendActivityList.size > 2) {
                            setAdapter(2)
                        } else {
                            setAdapter(friendActivityList.size)
                        }
                    }else{
                        // With no friend activity, the header, invite row and list are all hidden.
                        requireView().findViewById<RelativeLayout>(R.id.rlActivityHeader).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llInviteFriends).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rlActivity).visibility = View.GONE
                    }
                }else{
                    // A null response and success == false both end here; with null, the dialog
                    // gets a null message.
                    AppUtil.showDialogAppTheme(activity, getString(R.string.txt_message), it?.message, getString(R.string.txt_ok), false)
                }
            }
        }
    }
    /**
     * Builds a new adapter on each call instead of updating the old one; size is the number of
     * rows to show from friendActivityList.
     */
    private fun setAdapter(size : Int){
        activity?.let {
            val adapterActivity = AdapterActivity(it , size, friendActivityList)
            requireView().findViewById<RecyclerView>(R.id.rvActivity).adapter = adapterActivity
            // Lets the list scroll with its parent instead of scrolling on its own.
            requireView().findViewById<RecyclerView>(R.id.rvActivity).isNestedScrollingEnabled = false
        }
    }

    private fun initUi(){
        try {
            // Returning true consumes every touch, so the three seek bars only display values and
            // cannot be dragged.
            requireView().findViewById<AppCompatSeekBar>(R.id.sbBestScore).setOnTouchListener{ _, _ -> true }
            requireView().findViewById<AppCompatSeekBar>(R.id.sbShortestTime).setOnTouchListener{ _, _ -> true }
            requireView().findViewById<AppCompatSeekBar>(R.id.sbPointsEarned).setOnTouchListener{ _, _ -> true }
            activity?.let {
                adapterBadge = AdapterBadges(it, badgeList)
                requireView().findViewById<RecyclerView>(R.id.rvBadges).layoutManager = LinearLayoutManager(it,RecyclerView.HORIZONTAL,false)
                requireView().findViewById<RecyclerView>(R.id.rvBadges).adapter = adapterBadge

                // Tapping the badge area opens the badge list for this course.
                requireView().findViewById<RelativeLayout>(R.id.rlBadge).setOnClickListener(View.OnClickListener {
                    goToBadgeListScreen(courseId)
                })
                requireView().findViewById<RecyclerView>(R.id.rvActivity).layoutManager = LinearLayoutManager(it,LinearLayoutManager.VERTICAL,false)
                requireView().findViewById<TextView>(R.id.tvSeeMore).setOnClickListener {
                    // The label text itself holds the expanded or collapsed state: "see less"
                    // means the list is expanded, so tapping collapses it to two rows.
                    if (requireView().findViewById<TextView>(R.id.tvSeeMore).text == getString(R.string.txt_see_less)) {
                        setAdapter(2)
                        requireView().findViewById<TextView>(R.id.tvSeeMore).text = getString(R.string.txt_see_more)
                    } else {
                        // Expands to every entry in friendActivityList.
                        setAdapter(friendActivityList.size)
                        requireView().findViewById<TextView>(R.id.tvSeeMore).text = getString(R.string.txt_see_less)
                    }
                }
            }

        }catch (e : Exception){
            // Any failure while wiring the views is only logged; the rest of initUi after the
            // throwing line is skipped.
            e.printStackTrace()
        }
    }

    /**
     * Copies courseStatistics.statisticsData into the text views and seek bars, animates each bar
     * from zero, and refills the badge list. Any exception is caught and logged, so a failing line
     * leaves the later fields unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun updateUi(){
        try {
            requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            // "0.#" keeps at most one decimal. For example, 87.5 gives "87.5%", 90.0 gives "90%"
            // and 66.67 gives "66.7%".
            requireView().findViewById<TextView>(R.id.tvBestScore).text = DecimalFormat("0.#").format(courseStatistics.statisticsData.bestScorePercentage).toString()+ '%'
            requireView().findViewById<TextView>(R.id.tvPassLevel).text = courseStatistics.statisticsData.passLevel
            activity?.let {activity ->
                val blueColor1 = ContextCompat.getColor(activity, R.color.cl_veygo_blue_1)
                val blueColor2 = ContextCompat.getColor(activity, R.color.cl_veygo_blue_2)
                // The count is wrapped in a font tag and followed by a singular or plural word: 1
                // gives "1 time", 3 gives "3 times".
                val coursersTaken = "<font color=" + blueColor1 + ">" + courseStatistics.statisticsData.courseTakenCount +"</font>"+ if(courseStatistics.statisticsData.courseTakenCount == 1){" time"}else{" times"}
                // Bold colored fraction, for example "14/20".
                val avgScore =  "<b><font color=$blueColor2>" + courseStatistics.statisticsData.averageScore + "/" + courseStatistics.statisticsData.maxAverageScore + "</font></b>"

                // The flag-taking overload of Html.fromHtml exists from API 24; older devices use
                // the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    requireView().findViewById<TextView>(R.id.tvCourseTakenCount).text = Html.fromHtml(String.format(getString(R.string.txt_course_taken_time), coursersTaken), Html.FROM_HTML_MODE_COMPACT)
                    requireView().findViewById<TextView>(R.id.tvAvgCourseScore).text = Html.fromHtml(String.format(getString(R.string.txt_avg_score_on_course), avgScore), Html.FROM_HTML_MODE_COMPACT)
                }
                else {
                    requireView().findViewById<TextView>(R.id.tvCourseTakenCount).text = Html.fromHtml(String.format(getString(R.string.txt_course_taken_time), coursersTaken))
                    requireView().findViewById<TextView>(R.id.tvAvgCourseScore).text = Html.fromHtml(String.format(getString(R.string.txt_avg_score_on_course), avgScore))
                }
            }
            requireView().findViewById<TextView>(R.id.tvBestScoreVal).text = courseStatistics.statisticsData.bestScore.toString() + " / " + courseStatistics.statisticsData.maxBestScore
            // Progress is set before the animation because setAnimatedProgress reads the current
            // progress as its target.
            requireView().findViewById<AppCompatSeekBar>(R.id.sbBestScore).progress = courseStatistics.statisticsData.bestScore
            requireView().findViewById<AppCompatSeekBar>(R.id.sbBestScore).max      = courseStatistics.statisticsData.maxBestScore
            requireView().findViewById<AppCompatSeekBar>(R.id.sbBestScore).setAnimatedProgress( )

            // The text uses convertSeconds, while the bar shows the raw seconds against
            // maxTimeTakenBar.
            requireView().findViewById<TextView>(R.id.tvShortestTime).text = convertSeconds(courseStatistics.statisticsData.avgTimeTaken)
            requireView().findViewById<AppCompatSeekBar>(R.id.sbShortestTime).max = courseStatistics.statisticsData.maxTimeTakenBar
            requireView().findViewById<AppCompatSeekBar>(R.id.sbShortestTime).progress = courseStatistics.statisticsData.avgTimeTaken
            requireView().findViewById<AppCompatSeekBar>(R.id.sbShortestTime).setAnimatedProgress( )

            requireView().findViewById<TextView>(R.id.tvPointsEarned).text = courseStatistics.statisticsData.points.toString()
            requireView().findViewById<AppCompatSeekBar>(R.id.sbPointsEarned).max  = courseStatistics.statisticsData.maxPoints
            // Points are a fractional value rounded for the bar, for example 12.6 becomes 13; the
            // text above shows the unrounded value.
            requireView().findViewById<AppCompatSeekBar>(R.id.sbPointsEarned).progress = courseStatistics.statisticsData.points.roundToInt()
            requireView().findViewById<AppCompatSeekBar>(R.id.sbPointsEarned).setAnimatedProgress( )

            badgeList.clear()
            badgeList.addAll(courseStatistics.statisticsData.badges)
            // Redraws the whole badge list after its contents are replaced.
            adapterBadge.notifyDataSetChanged()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Builds a sentence from a number of seconds. For example, 125 gives "2 Minutes and 5
     * Seconds", 61 gives "1 Minute and 1 Second", and 0 gives "0 Minute and 0 Second". Only values
     * above 1 take the plural.
     */
    private fun convertSeconds(seconds: Int): String {
        val min = seconds %3600/60
        val minString = if (min > 1){"Minutes"} else {"Minute"}
        val sec = seconds %60
        val secString = if (sec > 1){"Seconds"} else {"Second"}
        return "$min $minString and $sec $secString"
    }

    /**
     * Takes the progress already set as the end value, then animates progress from 0 up to it over
     * one second, writing each frame's value back. The final value equals the one set before the
     * call.
     */
    private fun AppCompatSeekBar.setAnimatedProgress() {
        ValueAnimator.ofInt(0, progress).also {
            it.duration = 1000
            it.addUpdateListener {
                progress = it.animatedValue as Int
            }
        }.start()
    }

    /**
     * Draws the grouped chart: one "You" series and one friend series, paired by index and placed
     * side by side at each x group. It also adds a dashed line at the course average and turns off
     * zoom and highlighting.
     */
    @SuppressLint("SetTextI18n")
    private fun setChartData(barChart: CoursesPerformance.PerformanceData) {

        requireView().findViewById<BarChart>(R.id.chartAnswer).clear()
        requireView().findViewById<BarChart>(R.id.chartAnswer).description = null
        requireView().findViewById<BarChart>(R.id.chartAnswer).legend.isEnabled = false
        requireView().findViewById<BarChart>(R.id.chartAnswer).setPinchZoom(false)
        requireView().findViewById<BarChart>(R.id.chartAnswer).isScaleEnabled = false
        requireView().findViewById<BarChart>(R.id.chartAnswer).isDoubleTapToZoomEnabled = false

        // The friend name label and its color swatch show only when a non-empty name is present.
        if (barChart.friendName!= null && barChart.friendName!= ""){
            requireView().findViewById<TextView>(R.id.tvFriendName).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivDataSetFriend).visibility = View.VISIBLE
        }else{
            requireView().findViewById<TextView>(R.id.tvFriendName).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivDataSetFriend).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tvFriendName).text = barChart.friendName

        requireView().findViewById<BarChart>(R.id.chartAnswer).clear()
        val renderer = CustomBarChartRender(requireView().findViewById<BarChart>(R.id.chartAnswer), requireView().findViewById<BarChart>(R.id.chartAnswer).animator, requireView().findViewById<BarChart>(R.id.chartAnswer).viewPortHandler)
        // A custom renderer replaces the chart's default one before any data is set.
        renderer.setRadius(10)
        requireView().findViewById<BarChart>(R.id.chartAnswer).renderer = renderer
        requireView().findViewById<BarChart>(R.id.chartAnswer).animateY(2000)

        val labels = ArrayList<String>()
        val useData = ArrayList<BarEntry>()
        val friendData = ArrayList<BarEntry>()

        // One bar pair per entry of the current user's list. When the friend list is shorter, a
        // (0, 0) entry is added so both sets keep the same length for grouping by index.
        for (i in 0 until barChart.currentUser.size) {
            // The course-taken value is text parsed as a number; non-numeric text throws
            // NumberFormatException, which nothing here catches.
            val labelX = barChart.currentUser[i].currentUsercourseTaken.toFloat()
            val labelY = barChart.currentUser[i].currentUserScore.toFloat()
            useData.add(BarEntry(labelX, labelY))

            if (barChart.friend.size>i){
                val labelXX = barChart.friend[i].friendCourseTaken.toFloat()
                val labelYY = barChart.friend[i].friendScore.toFloat()
                friendData.add(BarEntry(labelXX, labelYY))
            }else{
                friendData.add(BarEntry(0f, 0f))
            }

            labels.add(barChart.currentUser[i].currentUsercourseTaken)
        }

        //X- Axis
        val xAxis = requireView().findViewById<BarChart>(R.id.chartAnswer).xAxis
        xAxis.labelCount = useData.size
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        // The range starts half a unit before the first group. For example, 3 entries give 0.5 to
        // 4.0, and a single entry gets extra room, giving 0.5 to 2.5.
        xAxis.axisMinimum = 0.5f
        xAxis.axisMaximum = if (useData.size==1) useData.size+1.5f else useData.size+1f
        xAxis.typeface = activity?.let { ResourcesCompat.getFont(it, R.font.poppins_regular) }
        xAxis.setDrawGridLines(false)
        xAxis.setEnabled(true)
        xAxis.setTextSize(8.0f)

        // Shows x positions as whole numbers.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.roundToInt().toString()
            }
        }

        //Y- Axis
        val yAxis = requireView().findViewById<BarChart>(R.id.chartAnswer).axisLeft
        requireView().findViewById<BarChart>(R.id.chartAnswer).axisRight.isEnabled = false
        yAxis.typeface = activity?.let { ResourcesCompat.getFont(it, R.font.poppins_regular) }
        yAxis.setTextColor(Color.BLACK)
        // Both charts use a fixed score range from 0 to 21.
        yAxis.setAxisMaximum(21f)
        yAxis.setAxisMinimum(0f)
        yAxis.setGridColor(resources.getColor(R.color.color_gray_white))
        yAxis.setDrawGridLines(true)
        yAxis.setTextSize(8.0f)

        yAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.roundToInt().toString()
            }
        }

        // Dashed reference line at the course's average score, taken from the statistics response.
        val limitLine = LimitLine(courseStatistics.statisticsData.averageScore.toFloat(), "")
        limitLine.lineWidth = 1f
        limitLine.lineColor = activity?.let { ContextCompat.getColor(it, R.color.color_green) }!!
        limitLine.enableDashedLine(10f, 10f, 0f)
        yAxis.addLimitLine(limitLine)

        // The current user's series, drawn without value labels.
        val setDataSet   = BarDataSet(useData, "You")
        setDataSet.setDrawValues(false)
        setDataSet.color = Color.parseColor("#389101")

        // The friend's series uses the friend's name as its label.
        val set2   = BarDataSet(friendData, barChart.friendName)
        set2.setDrawValues(false)
        set2.color = Color.parseColor("#6472DF")

        val data = ArrayList<IBarDataSet>()
        data.add(setDataSet)
        data.add(set2)

        val barData = BarData(data)

        // Value drawing is turned on again for the whole BarData after each set turned it off, and
        // is formatted as whole numbers below.
        barData.setDrawValues(true)
        barData.setValueTextColor(resources.getColor(R.color.color_black))
        barData.setValueTextSize(9.0f)
        barData.setValueTypeface(ResourcesCompat.getFont(requireActivity(), R.font.poppins_regular))

        barData.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.roundToInt().toString()
            }
        })

        var displayMetrics = DisplayMetrics()
        activity?.let { it ->
            this.activity?.windowManager?.let { windowManager ->
                windowManager.defaultDisplay.also { display -> display?.getMetrics(displayMetrics) }
            }
        }
        val width = displayMetrics.widthPixels

        // With two series, barSpace 0 and groupSpace 0.6, the group width is 0.6 + 2 × (0.2 + 0) =
        // 1.0, so each pair fills exactly one x unit.
        barData.barWidth = 0.2f

        requireView().findViewById<BarChart>(R.id.chartAnswer).setData(barData)
        requireView().findViewById<BarChart>(R.id.chartAnswer).notifyDataSetChanged()

        (requireView().findViewById<BarChart>(R.id.chartAnswer).data as BarData).setHighlightEnabled(false)

       // Grouped bars need centered labels so each label sits under its pair rather than at its
       // left edge.
       requireView().findViewById<BarChart>(R.id.chartAnswer).xAxis.setCenterAxisLabels(true)
       // Shifts the groups to start at x = 1 using the widths above; this must follow setData,
       // since grouping moves entries that are already in the chart.
       requireView().findViewById<BarChart>(R.id.chartAnswer).groupBars(1f, 0.6f,0f)
        // At most five x units are visible at once; further groups are reached by scrolling.
        requireView().findViewById<BarChart>(R.id.chartAnswer).setVisibleXRangeMaximum(5f)

        requireView().findViewById<BarChart>(R.id.chartAnswer).invalidate()
        requireView().findViewById<BarChart>(R.id.chartAnswer).data
        val l = requireView().findViewById<BarChart>(R.id.chartAnswer).legend

        // Places the legend inside the top-right corner in one horizontal row.
        l.verticalAlignment= Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(true)
        l.typeface = ResourcesCompat.getFont(requireActivity(), R.font.poppins_regular)

        l.yOffset = 0f
        l.xOffset = 10f
        l.yEntrySpace= 0f
        l.textSize = 8f
    }

    /**
     * Draws one green series of the user's scores when there is no friend to compare. It uses the
     * same axis and limit-line setup as setChartData, and sizes the bars from the screen width
     * when there are few entries.
     */
    @SuppressLint("SetTextI18n")
    private fun setSingleChartData(barChart: CoursesPerformance.PerformanceData) {
        // Hides the friend label and swatch that setChartData may have shown earlier.
        requireView().findViewById<TextView>(R.id.tvFriendName).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivDataSetFriend).visibility     = View.GONE
        requireView().findViewById<BarChart>(R.id.chartAnswer).description = null

        requireView().findViewById<BarChart>(R.id.chartAnswer).legend.isEnabled = false
        requireView().findViewById<BarChart>(R.id.chartAnswer).setPinchZoom(false)
        requireView().findViewById<BarChart>(R.id.chartAnswer).isScaleEnabled = false
        requireView().findViewById<BarChart>(R.id.chartAnswer).isDoubleTapToZoomEnabled = false

        val renderer = CustomBarChartRender(requireView().findViewById<BarChart>(R.id.chartAnswer), requireView().findViewById<BarChart>(R.id.chartAnswer).animator, requireView().findViewById<BarChart>(R.id.chartAnswer).viewPortHandler)
        renderer.setRadius(10)
        requireView().findViewById<BarChart>(R.id.chartAnswer).renderer = renderer
        requireView().findViewById<BarChart>(R.id.chartAnswer).animateY(2000)

        val useData = ArrayList<BarEntry>()
        // Same parsing as the grouped chart: course-taken text becomes the x position and the
        // score becomes the bar height.
        for (i in 0 until barChart.currentUser.size) {
            val labelX = barChart.currentUser[i].currentUsercourseTaken.toFloat()
            val labelY = barChart.currentUser[i].currentUserScore.toFloat()
            useData.add(BarEntry(labelX, labelY))
        }
        //X- Axis
        val xAxis = requireView().findViewById<BarChart>(R.id.chartAnswer).xAxis
        xAxis.labelCount = useData.size
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.axisMinimum = 0.5f
        // Pads half a unit on both sides so bars at whole-number x values sit centered. For
        // example, 4 entries give 0.5 to 4.5.
        xAxis.axisMaximum = useData.size+ 0.5f
        xAxis.typeface = activity?.let { ResourcesCompat.getFont(it, R.font.poppins_regular) }
        xAxis.setDrawGridLines(false)
        xAxis.setEnabled(true)
        xAxis.setTextSize(8.0f)

        //Y- Axis
        val yAxis = requireView().findViewById<BarChart>(R.id.chartAnswer).axisLeft
        requireView().findViewById<BarChart>(R.id.chartAnswer).axisRight.isEnabled = false
        yAxis.typeface = activity?.let { ResourcesCompat.getFont(it, R.font.poppins_regular) }
        yAxis.setTextColor(Color.BLACK)
        yAxis.setAxisMaximum(21f)
        yAxis.setAxisMinimum(0f)
        yAxis.setGridColor(resources.getColor(R.color.color_gray_white))
        yAxis.setDrawGridLines(true)
        yAxis.setTextSize(8.0f)

        yAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.roundToInt().toString()
            }
        }

        val limitLine = LimitLine(courseStatistics.statisticsData.averageScore.toFloat(), "")
        limitLine.lineWidth = 1f
        limitLine.lineColor = activity?.let { ContextCompat.getColor(it, R.color.color_green) }!!

        limitLine.enableDashedLine(10f, 10f, 0f)
        yAxis.addLimitLine(limitLine)

        // The empty label is used because the legend is disabled above.
        val barDataSet = BarDataSet(useData, "")
        barDataSet.setDrawValues(true)
        barDataSet.setValueTextColor(resources.getColor(R.color.color_black))
        barDataSet.setValueTextSize(9.0f)
        barDataSet.setValueTypeface(activity?.let { ResourcesCompat.getFont(it, R.font.poppins_regular) })

        // Same green as the limit line.
        barDataSet.color = activity?.let { ContextCompat.getColor(it, R.color.color_green) }!!

        barDataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.roundToInt().toString()
            }

        }

        // Fills displayMetrics from the default display; if there is no activity, widthPixels
        // stays at its initial value.
        var displayMetrics = DisplayMetrics()
        activity?.let {
            it.windowManager?.let { windowManager ->
                windowManager.defaultDisplay.also { display -> display?.getMetrics(displayMetrics) }
            }
        }
        val width = displayMetrics.widthPixels
        val dataSets = arrayOf<IBarDataSet>(barDataSet)

        val data = BarData(*dataSets)
        if (useData.size< 10) {
            // With fewer than 10 entries, bar width grows with the entry count relative to the
            // screen. For example, 4 entries on a 1080 px screen give 240 / 1080 ≈ 0.22 x units.
            // With 10 or more entries, the library's default width is kept.
            data.barWidth =  (60f * useData.size / width.toFloat())
        }

        // Setting the data triggers the draw; highlighting is then turned off so taps do not mark
        // bars.
        requireView().findViewById<BarChart>(R.id.chartAnswer).data = data
        (requireView().findViewById<BarChart>(R.id.chartAnswer).data as BarData).setHighlightEnabled(false)
    }
}
