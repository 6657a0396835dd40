/*
 * Shows one finished course result as a page inside ActivityCourseTakenDetails: title, pass or
 * fail, dates, points, per-category answer bars, a pass/fail pie chart and a per-question time bar
 * chart. createInstance puts the course into the fragment arguments. onViewCreated reads it back
 * in initData, then initUi draws every view from it, then setUpViewModel attaches observers.
 * initUi also wires the arrows to the host activity's loadPreviousCourse and loadNextCourse. The
 * observers close mDialog and then either show an error dialog or open ActivityCourseDetails with
 * the returned course data.
 */
package com.telrilor.library.ui.course_taken

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.constants.AppConstants
import com.telrilor.library.customview.CustomBarChartRender
import com.telrilor.library.databinding.FragmentCourseTakenDetailsBinding
import com.telrilor.library.model.response.CourseData
import com.telrilor.library.model.response.CoursesTaken
import com.telrilor.library.ui.FragmentBase
import com.telrilor.library.ui.courses.activities.ActivityCourseDetails
import com.telrilor.library.ui.my_courses.ActivityInterventionResult
import com.telrilor.library.utils.AppUtil
import java.util.ArrayList
import java.util.Collections
import kotlin.math.roundToInt

class FragmentCourseTakenDetails : FragmentBase() {

	companion object {
		/**
		 * The key "COURSE_TAKEN" is read back in initData, so both strings must match.
		 * putSerializable requires the course type to be Serializable.
		 */
		fun createInstance(courseTaken: CoursesTaken.Courses): FragmentCourseTakenDetails {
			return FragmentCourseTakenDetails().apply {
				arguments = Bundle().apply {
					putSerializable("COURSE_TAKEN", courseTaken)
				}
			}
		}
	}

	/**
	 * Created once, on first use, from the fragment's layoutInflater. onCreateView returns its
	 * root and also stores it in layoutView.
	 */
	private val binding by lazy { FragmentCourseTakenDetailsBinding.inflate(layoutInflater) }

	private lateinit var mCourseTakenViewModel: CourseTakenViewModel

	private var mDialog: Dialog? = null
	private lateinit var courses: CoursesTaken.Courses

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		super.onCreateView(inflater, container, savedInstanceState)

		layoutView = binding.root

		return layoutView
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Order matters: initUi and the chart methods read the lateinit courses, which throws
		// UninitializedPropertyAccessException unless initData has run first. setUpViewModel uses
		// viewLifecycleOwner, which exists once the view is created.
		initData()
		initUi()
		setUpViewModel()
	}

	override fun initData() {
		super.initData()

		courses = requireArguments().getSerializable("COURSE_TAKEN") as CoursesTaken.Courses
	}

	private fun initUi() {
		// Any exception here is printed and swallowed, and every view after the failing step keeps
		// its layout default. Causes include a host that is not ActivityCourseTakenDetails, an
		// unparsable date or a non-numeric number string.
		try {

			TelriLor.brandingPreference?.setSecondaryIconTintColor(binding.ivCollapse)
			TelriLor.brandingPreference?.setTertiaryBackgroundColor(binding.llDetails, isDrawable = false)
			TelriLor.brandingPreference?.setLightSecondaryBackgroundColor(binding.divider, isDrawable = false)

			binding.ivCollapse.setOnClickListener {
				requireActivity().finish()
			}

			val activity = (activity as ActivityCourseTakenDetails)
			// This page's place among the shown pages; each page holds a copy, so it is found by id.
			val position = activity.onlyPassFailCourseTaken.indexOfFirst { it.id == courses.id }
			// Arrows are hidden at the list ends. With three courses, index 0 hides the left arrow
			// and index 2 hides the right one, and a single course hides both. An id that is not
			// found gives -1, so both arrows stay visible.
			if (position == 0) {
				binding.ivLeft.visibility = View.GONE
			} else {
				binding.ivLeft.visibility = View.VISIBLE
			}

			val courseTakenDetails = activity as ActivityCourseTakenDetails
			if (position == courseTakenDetails.onlyPassFailCourseTaken.size - 1) {
				binding.ivRight.visibility = View.GONE
			} else {
				binding.ivRight.visibility = View.VISIBLE
			}

			// The empty listener consumes taps on the loading overlay, so views beneath it do not
			// react while it is shown.
			binding.rlLoading.setOnClickListener { }

			binding.ivLeft.setOnClickListener {
				(this@FragmentCourseTakenDetails.activity as ActivityCourseTakenDetails).loadPreviousCourse()
			}

			binding.ivRight.setOnClickListener {
				(this@FragmentCourseTakenDetails.activity as ActivityCourseTakenDetails).loadNextCourse()
			}

			binding.tvTitle.text = courses.coursedata.courseTitle
			binding.tvPercentage.text = "${courses.percentage}%"

			// Only 1 and 2 set the label. Any other result value leaves tvResult as the layout
			// defines it.
			if (courses.result == 1) {
				binding.tvResult.setTextColor(Color.parseColor("#067d2b"))
				binding.tvResult.text = "Passed"
			} else if (courses.result == 2) {
				binding.tvResult.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_red))
				binding.tvResult.text = "Failed"
			}

			// Both dates are parsed with one format and shown with another. A ParseException jumps
			// to the catch and skips everything below.
			var date = AppConstants.DateDataKey.yyyyMMddHHmmSSFormat.parse(courses.createdDate)
			binding.tvDateStarted.text = AppConstants.DateDataKey.serverDateFormat.format(date)

			date = AppConstants.DateDataKey.yyyyMMddHHmmSSFormat.parse(courses.completedDate)
			binding.tvDateCompleted.text = AppConstants.DateDataKey.serverDateFormat.format(date)

			// A null score counts as 0. This choice only affects the label wording: zero uses
			// txt_points, negative uses txt_points_no_excl and positive uses txt_points_earned.
			// The raw string is still shown below.
			val points = if (courses.pointsScored != null) {
				courses.pointsScored.toFloat()
			} else {
				0f
			}

			when {
				points == 0f -> {
					binding.tvPointsEarnedText.text = getString(R.string.txt_points)
				}
				points < 0f -> {
					binding.tvPointsEarnedText.text = getString(R.string.txt_points_no_excl)
				}
				else -> {
					binding.tvPointsEarnedText.text = getString(R.string.txt_points_earned)
				}
			}

			binding.tvPointsEarned.text = courses.pointsScored

			// The category graph is drawn only when categories exist, because Collections.max in
			// setNewCategoriesGraph throws on an empty list. This code already runs on the main
			// thread, so runOnUiThread runs the block at once.
			if (courses.alCategoryQuestions.size > 0) {
				requireActivity().runOnUiThread {
					setNewCategoriesGraph()
				}
			} else {
				binding.llCategoryGraph.visibility = View.GONE
			}

			setTimeTakenData()

			// max is set before progress so the reviewed count is not clamped to the bar's
			// previous maximum.
			binding.reviewIncorrectProgressBar.max = courses.reviewIncorrectAnswersTotal
			binding.reviewIncorrectProgressBar.progress = courses.reviewIncorrectAnswersReview
			binding.tvReviewed.text =
				getString(R.string.txt_review_reviewed) + " " + courses.reviewIncorrectAnswersReview
			binding.tvIgnored.text =
				getString(R.string.txt_review_ignored) + " " + courses.reviewIncorrectAnswersNotReview

			// Passes the whole course under "SELECTED_COURSE" to the result screen.
			binding.tvSeeQuestions.setOnClickListener {
				val intent = Intent(requireContext(), ActivityInterventionResult::class.java)
				intent.putExtras(bundleOf(Pair("SELECTED_COURSE", courses)))
				startActivity(intent)
			}

		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	private fun setUpViewModel() {
		// If the fragment is detached, no ViewModel is created and no observer is attached.
		activity?.let {
			// The provider is owned by this fragment, so each course page gets its own
			// CourseTakenViewModel.
			mCourseTakenViewModel = ViewModelProvider(this,
				ViewModelProvider.AndroidViewModelFactory.getInstance(
					it.application)
			).get(CourseTakenViewModel::class.java)
			setUpObserver()
		}
	}

	private fun setUpObserver() {

		// Observers are bound to the view lifecycle, so they stop delivering once this page's view
		// is destroyed.
		mCourseTakenViewModel.errorCodeLiveData.observe(viewLifecycleOwner) {
			mDialog?.dismiss()
			showErrorDialog(it?.message)
		}

		// Course Details Data
		mCourseTakenViewModel.courseTakenDetailRespLiveData.observe(viewLifecycleOwner) {
			mDialog?.dismiss()
			// A successful response opens the course details with quiz mode off. Otherwise the
			// response's own message is shown.
			if (it!!.success!!) {
				goToCourseDetailsScreen(it.courseData, false)
			} else
				showErrorDialog(it.message)
		}
	}

	/**
	 * Shows a dialog with the txt_failed title and an OK button. Nothing is shown when the
	 * fragment has no activity.
	 */
	private fun showErrorDialog(message: String?) {
		activity?.let {
			AppUtil.showDialogAppTheme(it,
				getString(R.string.txt_failed), message,
				getString(R.string.txt_ok), false)
		}
	}

	/**
	 * Sums the seconds of all answers, skipping null or empty times. A non-numeric time throws
	 * NumberFormatException, which reaches initUi's catch because this method is called from
	 * there.
	 */
	private fun setTimeTakenData() {
		var timeTaken = 0
		courses.alTimeToAnswer.forEach {
			if (it.timeTaken != null && it.timeTaken != "") {
				timeTaken += Integer.parseInt(it.timeTaken)
			}
		}
		// Whole hours are shown first. For example, 3725 seconds shows as " 1h 2m 5s". The text
		// always starts with a space, and hours and minutes are omitted when zero, as
		// in " 45s".
		val h = timeTaken / 3600
		val m = timeTaken % 3600 / 60
		val s = timeTaken % 60

		Log.v("RH_LIB", "TIME TAKEN ANSWER : $m ==> $s")

		var timeTakenText = ""
		if (h > 0) timeTakenText += " ${h}h"
		if (m > 0) timeTakenText += " ${m}m"
		timeTakenText += " ${s}s"

		binding.tvTimeTaken.text = timeTakenText

		binding.chartTimeTaken.legend.isEnabled = false
		binding.chartTimeTaken.setUsePercentValues(true)
		binding.chartTimeTaken.description = null
		binding.chartTimeTaken.isDrawHoleEnabled = false
		binding.chartTimeTaken.holeRadius = 7f
		binding.chartTimeTaken.setHoleColor(Color.TRANSPARENT)
		binding.chartTimeTaken.transparentCircleRadius = 10f
		binding.chartTimeTaken.rotationAngle = 0f
		binding.chartTimeTaken.isRotationEnabled = false
		binding.chartTimeTaken.setEntryLabelColor(Color.BLACK)
		binding.chartTimeTaken.setExtraOffsets(30f, 10f, 30f, 10f)
		binding.chartTimeTaken.animateY(1500)


		// populate the pie chart
		val entries = ArrayList<PieEntry>()
		// Slices with zero size are left out: 0% draws only Failed and 100% draws only Passed.
		// With 72.6 the slices are 72.6 and 27 (100 minus the rounded 73). Because
		// setUsePercentValues is on, they show as shares of 99.6, which round to 73% and 27%.
		if (courses.percentage.toFloat() != 0f) entries.add(
			PieEntry(
				courses.percentage.toFloat(),
				getString(R.string.txt_passed)
			)
		)
		if (courses.percentage.toFloat() != 100f) entries.add(
			PieEntry(
				(100 - Math.round(courses.percentage.toFloat())).toFloat(),
				getString(R.string.txt_failed)
			)
		)

		val dataSet = PieDataSet(entries, "")
		val colors = ArrayList<Int>()
		// The colours are added under the same conditions as the entries, so green and red stay at
		// the same index as Passed and Failed.
		if (courses.percentage.toFloat() != 0f) colors.add(
			ContextCompat.getColor(requireActivity(), R.color.color_green)
		)
		if (courses.percentage.toFloat() != 100f) colors.add(
			Color.parseColor("#eb2830")
		)

		dataSet.colors = colors
		dataSet.isValueLineVariableLength = true
		dataSet.valueLinePart1OffsetPercentage = 100f
		dataSet.valueLinePart1Length = 1f
		dataSet.valueLinePart2Length = .4f
		dataSet.valueTextSize = 12f
		dataSet.valueTypeface = ResourcesCompat.getFont(requireActivity(), R.font.poppins_regular)
		dataSet.setValueTextColor(Color.BLACK)
		dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
		dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
		binding.chartTimeTaken.setEntryLabelColor(Color.BLACK)
		binding.chartTimeTaken.setEntryLabelTextSize(12f)
		val data = PieData(dataSet)

		data.setValueTextColor(Color.BLACK)
		dataSet.valueFormatter = object : ValueFormatter() {
			override fun getFormattedValue(value: Float): String {
				//Show rounded graph Value
				return "${value.roundToInt()}%"
			}
		}
		data.setValueTextSize(12f)
		data.setValueTextColor(Color.BLACK)
		binding.chartTimeTaken.data = data

		// Pre-highlights the first entry of data set 0 when the chart loads, then turns off tap
		// highlighting so that highlight is the only one.
		binding.chartTimeTaken.highlightValue(Highlight(0f, 0f, 0), true)
		binding.chartTimeTaken.setHighlightPerTapEnabled(false)
		binding.chartTimeTaken.invalidate()

		// The bar chart is built from here, so it also runs inside initUi's try.
		setAnswerTimerTaken()
	}

	private fun setAnswerTimerTaken() {

		binding.chartAnswer.description = null
		binding.chartAnswer.legend.isEnabled = false
		binding.chartAnswer.setPinchZoom(false)
		binding.chartAnswer.setScaleEnabled(false)
		binding.chartAnswer.isDoubleTapToZoomEnabled = false

		// Replaces the chart's default bar renderer with the custom one.
		val renderer = CustomBarChartRender(
			binding.chartAnswer,
			binding.chartAnswer.animator,
			binding.chartAnswer.viewPortHandler
		)
		renderer.setRadius(17)
		binding.chartAnswer.renderer = renderer

		// animate y-axis
		binding.chartAnswer.animateY(2000)

		val colorPalette: ArrayList<Int> = ArrayList()
		val xValues: ArrayList<String> = ArrayList()
		var pointEntries = ArrayList<BarEntry>()

		// Draws one bar per answer at x = index, labelled index + 1. Times that are empty or
		// non-numeric draw as 0. For example, times 12, "" and 70 give bars of 12, 0 and 70
		// labelled 1, 2 and 3. An answerIsCorrect of "0" colours the bar red, and any other value
		// green.
		for (i in 0 until courses.alTimeToAnswer.size) {
			val x = i.toFloat()
			val y = courses.alTimeToAnswer[i].timeTaken.toFloatOrNull() ?: 0f
			pointEntries.add(BarEntry(x, y))
			xValues.add((i + 1).toString())

			if (courses.alTimeToAnswer[i].answerIsCorrect == "0") {
				colorPalette.add(Color.parseColor("#eb2830")) //Red
			} else {
				colorPalette.add(
					ContextCompat.getColor(
						requireActivity(),
						R.color.color_green
					)
				) //Green
			}
		}

		val xAxis = binding.chartAnswer.xAxis
		xAxis.setLabelCount(xValues.size)
		xAxis.granularity = 1f
		xAxis.isGranularityEnabled = true
		xAxis.position = XAxis.XAxisPosition.BOTTOM
		// The x range ends at the question count, not the answer count. With 10 questions and 7
		// answers, the right side of the chart stays empty.
		xAxis.axisMaximum = courses.questionCount.toFloat()
		xAxis.typeface = ResourcesCompat.getFont(requireActivity(), R.font.poppins_regular)
		xAxis.setDrawGridLines(false)
		xAxis.isEnabled = true
		xAxis.textSize = 8f
		xAxis.valueFormatter = IndexAxisValueFormatter(xValues)

		val yLeftAxis = binding.chartAnswer.axisLeft
		val yRightAxis = binding.chartAnswer.axisRight
		yRightAxis.isEnabled = false
		yLeftAxis.typeface = ResourcesCompat.getFont(requireActivity(), R.font.poppins_regular)
		// The y range is fixed at 0 to 60 whatever the data holds.
		yLeftAxis.axisMaximum = 60f
		yLeftAxis.axisMinimum = 0f
		yLeftAxis.setDrawGridLines(false)
		yLeftAxis.textSize = 8f

		Log.v("RH_LIB", "TIME TAKEN ENTRY : $pointEntries")

		val barDataSet = BarDataSet(pointEntries, "")
		barDataSet.setDrawValues(false)
		barDataSet.colors = colorPalette
		val data = BarData(barDataSet)
		binding.chartAnswer.data = data
		(binding.chartAnswer.data as BarData).isHighlightEnabled = false
	}

	private fun setNewCategoriesGraph() {
		// Clears earlier rows so that a repeated call does not duplicate them.
		binding.graphCategoryGraph.removeAllViews()

		val arrValues = ArrayList<Int>()
		courses.alCategoryQuestions.forEach {
			arrValues.add(it.total)
		}

		// Every row's two seek bars use the largest category total as their maximum, so bar
		// lengths compare across categories. With totals 4 and 8, a category with 3 correct out of
		// 4 fills 3/8 of its bar.
		val maxValue = Collections.max(arrValues)

		courses.alCategoryQuestions.forEach {
			val view = LayoutInflater.from(getContext())
				.inflate(R.layout.item_course_taken_answer_chart, null)
			val tvCategoryName = (view.findViewById<TextView>(R.id.tvCategoryName))
			tvCategoryName.text = it.name
			val tvCorrect = (view.findViewById<TextView>(R.id.tvCorrect))
			tvCorrect.text = "${it.correct}"
			val tvWrong = (view.findViewById<TextView>(R.id.tvInCorrect))
			tvWrong.text = "${it.incorrect}"

			val seekBarCorrect = (view.findViewById<AppCompatSeekBar>(R.id.seekBarCorrect))
			seekBarCorrect.max = maxValue
			seekBarCorrect.progress = it.correct
			// Returning true consumes every touch, so the user cannot drag these display-only
			// bars.
			seekBarCorrect.setOnTouchListener { v, motionEvent -> true }

			val seekBarWrong = (view.findViewById<AppCompatSeekBar>(R.id.seekBarWrong))
			seekBarWrong.max = maxValue
			seekBarWrong.progress = it.incorrect
			seekBarWrong.setOnTouchListener { v, motionEvent -> true }

			binding.graphCategoryGraph.addView(view)
		}
	}

	/**
	 * Only the success observer calls this. FLAG_ACTIVITY_FORWARD_RESULT hands this activity's
	 * result target on to the new screen, and the slide animation replaces the default transition.
	 */
	private fun goToCourseDetailsScreen(
		courseData: CourseData?,
		isUpdatedQuizMode: Boolean
	) {
		val startCourseDetailsIntent =
			Intent(requireActivity(), ActivityCourseDetails::class.java)
		startCourseDetailsIntent.putExtra("SELECTED_COURSE", courseData)
		startCourseDetailsIntent.putExtra("IS_QUIZ_MODE_UPDATED", isUpdatedQuizMode)
		startCourseDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
		startActivity(startCourseDetailsIntent)
		requireActivity().overridePendingTransition(
			R.anim.slide_in_right_to_left,
			R.anim.slide_out_right_to_left
		)
	}
}
