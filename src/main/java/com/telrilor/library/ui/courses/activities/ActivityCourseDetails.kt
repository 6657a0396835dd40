/*
 * Shows one course's details and lets the user start or resume its test or open its statistics.
 * initData copies the course from the intent into the companion courseData, which updateUi then
 * renders, and onCreate sets up observers on two view models before requesting statistics.
 * Starting a course fetches questions behind a progress dialog, and the question observer puts the
 * data into the test activity's static fields before launching it through resultLauncher. An OK
 * result from the test marks the course taken and closes this screen with OK, and each network
 * observer dismisses the shared progress dialog mDialog.
 */
package com.telrilor.library.ui.courses.activities

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.databinding.ActivityCourseDetailsBinding
import com.telrilor.library.model.response.CourseData
import com.telrilor.library.model.response.CourseStatisticInfoResponse.CourseStatisticInfo
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.ui.courses.CoursesViewModel
import com.telrilor.library.ui.test.ActivityTest
import com.telrilor.library.ui.test.ActivityVideoTest
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.utils.loadImage
import com.telrilor.library.viewModel.ExamViewModel

/**
 * Keeps per-screen state in fields, while the course itself lives in the companion object, so
 * every instance reads and writes the same courseData.
 */
class ActivityCourseDetails : ActivityBase(), View.OnClickListener {
    private var isOptionDialogVisible: Boolean = false
    /**
     * Set to true after the quiz-mode toggle succeeds.
     */
    private var isUpdateCourseMode: Boolean = false
    private var isCourseStarted: Boolean = false
    /**
     * Set to 1 with isCourseStarted when the test returns RESULT_OK.
     */
    private var courseTaken: Int = 0
    private lateinit var telriLorCoursesViewModel: CoursesViewModel
    /**
     * Holds the latest progress dialog; each request overwrites it and each response observer
     * dismisses it.
     */
    private var mDialog: Dialog? = null
    private var menu: AppCompatImageView? = null
    /**
     * Set by the quiz-mode dialog to the opposite of courseData.isQUizMode, and read back by the
     * update observer once the server confirms.
     */
    private var status = "0"// quiz mode status
    private lateinit var mExamViewModel: ExamViewModel
    private var courseStatisticInfo: CourseStatisticInfo = CourseStatisticInfo()
    /**
     * Forwarded to ActivityCourseStatistics; if the CLASS_NAME extra is absent it holds the string
     * "null", because a nullable toString gives that text.
     */
    private var isFromRoadLeague: String = ""
    private val binding by lazy { ActivityCourseDetailsBinding.inflate(layoutInflater) }

    /**
     * The order matters: initUi reads courseData set by initData, and getCourseStat needs the view
     * models that setUpViewModel creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
        setUpViewModel()
        getCourseStat()
    }

    /**
     * Runs after onCreate, so the view model exists, and it re-fetches the course detail each time
     * the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        telriLorCoursesViewModel.getCourseTakenDetail(courseData.courseId)
    }

    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    override fun initData() {
        super.initData()
        // Without the extra, courseData keeps whatever an earlier screen left in the companion
        // object, or an empty CourseData.
        if (intent.hasExtra("SELECTED_COURSE")) {
            courseData =
                intent.getSerializableExtra("SELECTED_COURSE") as CourseData
        }
        isFromRoadLeague = (intent.getStringExtra("CLASS_NAME") as String?).toString()

    }

    private fun initUi() {
        // The toolbar menu icon is set up but stays hidden.
        menu = setUpToolBar(courseData.courseTitle)?.findViewById(R.id.toolbar_icon)
        menu?.visibility = View.GONE
        menu?.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_menu_dots))

        // Exam type 2 is the video test, which has no statistics button; the stats observer also
        // skips filling statistics for it.
        if (courseData.courseExamType == 2) {
            binding.btnStatistics.visibility = View.GONE
        }

        binding.btnStartCourse.setOnClickListener(this)
        binding.btnStatistics.setOnClickListener(this)

        updateUi()
    }

    /**
     * Builds a bottom-anchored, full-width sheet where only the quiz-mode toggle stays visible,
     * because the course-mode and quiz-mode rows are hidden.
     */
    private fun showDialogQuizOption() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.ddialog_default_mode)
        val layoutParams = dialog.window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = layoutParams
        dialog.window!!.setWindowAnimations(R.style.MaterialDialogSheetAnimation)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val tvTitle: TextView = dialog.findViewById(R.id.tvTitle)
        tvTitle.text = getString(R.string.txt_manage_course)
        tvTitle.isAllCaps = false
        TelriLor.brandingPreference?.setPrimaryBackgroundColor(tvTitle, false)

        val tvQuizMode: TextView = dialog.findViewById(R.id.tvNone)
        // The label offers the opposite of the current mode: 0 shows "enable", and any other value
        // shows "disable".
        tvQuizMode.text =
            if (courseData.isQUizMode == 0) getString(R.string.txt_enable_quiz_mode)
            else getString(R.string.txt_disable_quiz_mode)
        tvQuizMode.setOnClickListener {
            status = if (courseData.isQUizMode == 0)
                "1"
            else
                "0"
            // The new mode is applied to courseData only in updateQuizModeLiveData's observer, so
            // the label flips only after the server confirms.
            mDialog = AppUtil.showProgressDialog(this)
            telriLorCoursesViewModel.updateQuizModeStatus(
                courseData.courseId,
                status
            )
            dialog.dismiss()

        }
        dialog.findViewById<TextView>(R.id.tvCourseMode).visibility = View.GONE
        dialog.findViewById<TextView>(R.id.tvQuizMode).visibility = View.GONE
        dialog.setOnDismissListener { isOptionDialogVisible = false }
        // show dialog on screen
        if (!dialog.isShowing) dialog.show()
    }

    private fun updateUi() {

        // Fills every course field into the views; it is called once from initUi.
        loadImage(courseData.courseImage, binding.ivImage, true)

        // Only the filled stars take the colour, so the empty ones still show the rating.
        (binding.ratingCourse.progressDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.progress)
            .setColorFilter(
                ContextCompat.getColor(this, R.color.color_yellow_bg),
                PorterDuff.Mode.SRC_ATOP
            )
        binding.ratingCourse.rating = courseData.avgReview

        // A non-zero DSVA index is appended to the title, so "Safety" with index 3 shows "Safety
        // 3", while index 0 shows only "Safety".
        if (courseData.courseDSVAIndex != 0) {
            binding.tvName.text = courseData.courseTitle + " " + courseData.courseDSVAIndex
        } else {
            binding.tvName.text = courseData.courseTitle
        }

        // From API 24 the two-argument fromHtml with compact mode is used; older versions have
        // only the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvDescription.text =
                Html.fromHtml(courseData.courseDescription, Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.tvDescription.text = Html.fromHtml(courseData.courseDescription)
        }

        // A userCourseTaken of 0 means the course has not been taken, so the button reads Start;
        // any other value reads Resume.
        if (courseData.userCourseTaken == 0) {
            binding.btnStartCourse.text = getString(R.string.txt_start_course)
        } else {
            binding.btnStartCourse.text = getString(R.string.txt_resume_course)
        }

    }

    private fun setUpViewModel() {
        mExamViewModel = ViewModelProvider(this).get(ExamViewModel::class.java)
        telriLorCoursesViewModel = ViewModelProvider(this).get(CoursesViewModel::class.java)
        setUpObserver()
    }

    /**
     * Registers every observer with this activity as lifecycle owner, so results arrive only while
     * the screen is active.
     */
    private fun setUpObserver() {

        mExamViewModel.errorCodeLiveData.observe(this) {
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this@ActivityCourseDetails,
                getString(R.string.txt_failed),
                it?.message,
                getString(R.string.txt_ok),
                false
            )
        }

        mExamViewModel.questionsData.observe(this) {
            mDialog?.dismiss()
            // The test activities read their input from static fields, so these must be filled
            // before the launch; the video path passes userCourseTaken while the normal path
            // passes 1.
            if (it?.success!!) {
                if (courseData.courseExamType == 2) {
                    ActivityVideoTest.question = it
                    ActivityVideoTest.courseData = courseData
                    ActivityVideoTest.courseTaken = courseData.userCourseTaken
                    ActivityVideoTest.hubTypeValue = hubTypeValue
                    goToVideoTestScreen(resultLauncher)
                } else {
                    ActivityTest.question = it
                    ActivityTest.courseTaken = 1
                    ActivityTest.courseData = courseData
                    ActivityTest.courseName = courseData.courseTitle
                    ActivityTest.hubTypeValue = hubTypeValue
                    goToTestScreen(resultLauncher)
                }

            } else {
                AppUtil.showDialogAppTheme(
                    this@ActivityCourseDetails,
                    getString(R.string.txt_failed),
                    it.message,
                    getString(R.string.txt_ok),
                    false
                )
            }
        }

        mExamViewModel.courseStatsInfoData.observe(this) {
            mDialog?.dismiss()
            // The statistics are stored for every exam type, but the statistics rows are filled
            // only for types other than 2.
            courseStatisticInfo = it!!.statisticsData
            if (courseData.courseExamType != 2) {
                updateCourseStatisticInfo(courseStatisticInfo)
            }
        }

        telriLorCoursesViewModel.updateQuizModeLiveData.observe(this) {
            mDialog?.dismiss()
            isUpdateCourseMode = true
            // status is "0" or "1", so toInt turns it back into the numeric flag stored on the
            // course.
            courseData.isQUizMode = status.toInt()
            val message = if (status == "1")
                getString(R.string.txt_quiz_mode_enable)
            else
                getString(R.string.txt_quiz_mode_disable)
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }

        telriLorCoursesViewModel.errorCodeLiveData.observe(this) {
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this@ActivityCourseDetails,
                getString(R.string.txt_failed),
                it?.message,
                getString(R.string.txt_ok),
                false
            )
        }

        // Replaces the shared courseData with the server copy but keeps the DSVA index already
        // held, since the response would overwrite it.
        telriLorCoursesViewModel.courseDetailRespLiveData.observe(this) {
            if (it?.success!!) {
                val dsvaIndex = courseData.courseDSVAIndex
                courseData = it.courseData
                courseData.courseDSVAIndex = dsvaIndex
            }
        }

    }

    override fun onClick(v: View?) {

        v?.let {

            when (v.id) {

                R.id.btnStartCourse -> {
                    handleStartCourse()
                }

                R.id.btnStatistics -> {
                    // If isAllowReview is 0, only an information dialog appears; any other value
                    // hands the course id, title and source to the statistics screen's static
                    // fields and opens it.
                    if (courseData.isAllowReview == 0) {
                        showDialogStatistics()
                    } else {
                        ActivityCourseStatistics.courseId = courseData.courseId
                        ActivityCourseStatistics.courseName = courseData.courseTitle
                        ActivityCourseStatistics.isFromRoadLeague = isFromRoadLeague
                        goToCourseStatisticScreen()
                    }
                }

            }
        }
    }

    /**
     * The test screen opens from the questionsData observer, not here; this only starts the
     * request and shows progress.
     */
    private fun handleStartCourse() {
        // launch test screen after calling question api
        mDialog = AppUtil.showProgressDialog(this)
        mExamViewModel.getQuestions(
            courseData.courseId,
            courseData.courseDSVAIndex
        )
    }

    private fun getCourseStat() {
        mDialog = AppUtil.showProgressDialog(this)
        mExamViewModel.getStatsInfo(courseData.courseId)
    }

    /**
     * The rows appear only when the course was taken at least once; the text is still filled when
     * they are hidden.
     */
    private fun updateCourseStatisticInfo(courseStatistic: CourseStatisticInfo) {
        // showing or hiding layout based on statistic count
        binding.llStatisticInfo?.visibility =
            if (courseStatistic.courseTakenCount > 0)
                View.VISIBLE
            else
                View.GONE

        binding.tvBadge?.text =
            getString(
                R.string.txt_your_earn_badge,
                courseStatistic.userCollectedBadges,
                courseStatistic.totalBadges
            )
        binding.tvAvgScore?.text = getString(
            R.string.txt_your_avg_score,
            courseStatistic.courseAverageScoreCorrectAnswer,
            courseStatistic.courseAverageScoreTotal
        )
        // Unit words are singular for values up to 1, so 1 gives "minute", 0 also gives "minute",
        // and 2 gives "minutes".
        binding.tvAvgTime?.text = getString(
            R.string.txt_your_avg_time,
            courseStatistic.courseAverageTimeMinute,
            if (courseStatistic.courseAverageTimeMinute > 1)
                "minutes"
            else "minute",
            courseStatistic.courseAverageTimeSecond,
            if (courseStatistic.courseAverageTimeSecond > 1)
                "seconds"
            else "second"
        )
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it starts. Any result other than OK leaves this screen as it is.
     */
    private val resultLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            isCourseStarted = true
            courseTaken = 1
            courseData.userCourseTaken = 1
            binding.btnStartCourse.text  = getString(R.string.txt_resume_course)
            // Passes the OK result on to the screen that opened this one, then closes.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Any exception is printed and stops the remaining branding calls; the branding already
     * applied stays.
     */
    private fun applyBranding() {

        try{
            val layMain = findViewById<RelativeLayout>(R.id.llMain)
            TelriLor.brandingPreference?.setPrimaryBackgroundColor(layMain,false)
            TelriLor.brandingPreference?.setSecondaryBackgroundColor(binding.btnStartCourse,true)

            //Review section..
            TelriLor.brandingPreference?.setSecondaryBackgroundColor(binding.btnAddReview,true)
            TelriLor.brandingPreference?.setTertiaryBackgroundColor(binding.btnReviews,true)
            TelriLor.brandingPreference?.setSecondaryBackgroundColor(binding.btnStatistics,true)
            TelriLor.brandingPreference?.setLightSecondaryBackgroundColor(binding.llReviewsMain,true)
            TelriLor.brandingPreference?.setLightSecondaryBackgroundColor(binding.tvNoReview,true)
            TelriLor.brandingPreference?.setLightSecondaryBackgroundColor(binding.divider,false)
            TelriLor.brandingPreference?.setBrandingTextColor(binding.btnReviews)
            TelriLor.brandingPreference?.setBrandingTextColor(binding.btnStatistics)
            TelriLor.brandingPreference?.setBrandingTextColor(binding.btnAddReview)
            //end branding review
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * Neither back nor an outside touch closes this dialog; only the Continue button dismisses it.
     */
    private fun showDialogStatistics() {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_course_statistics)
        val layoutParams = dialog.window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = layoutParams
        dialog.window!!.setWindowAnimations(R.style.MyCustomTheme)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.findViewById<Button>(R.id.btnContinue).setOnClickListener {
            dialog.dismiss()
        }
        // show dialog on screen
        if (!dialog.isShowing) dialog.show()

    }

    /**
     * Static state shared by every instance and read by other screens, so changing it affects
     * screens beyond this one.
     */
    companion object {
        var courseData: CourseData =
            CourseData()
        /**
         * Read here and passed on to both test screens.
         */
        var hubTypeValue: Int = 0
    }
}
