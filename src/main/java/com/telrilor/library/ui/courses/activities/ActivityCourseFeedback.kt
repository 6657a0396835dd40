/*
 * Shows a finished course's review: the course title, start and end times, the score, and a pager
 * of questions opened at the first unreviewed one. Each Next press sends the seconds spent on the
 * current question and whether its explanation or Learn More was opened, then the observer moves
 * to the next page. After the last page, or when there are no questions, it finishes the course
 * review and closes with RESULT_OK. startTimer resets timeUsed and both click flags for each
 * question, and updateQuestionReviewStatus reads them. initData must run before initUi, since the
 * UI reads courseFeedback, alQuestions and currentPosition.
 */
package com.telrilor.library.ui.courses.activities

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.databinding.ActivityCourseFeedbackBinding
import com.telrilor.library.model.request.ReviewQuestionRequest
import com.telrilor.library.model.response.CourseFeedback
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.ui.courses.fragments.FragmentCourseFeedback
import com.telrilor.library.ui.test.ActivityTest
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.utils.getMakeBoolean
import com.telrilor.library.utils.loadWebsite
import com.telrilor.library.viewModel.ExamViewModel
import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask

class ActivityCourseFeedback : ActivityBase(), View.OnClickListener {
    /**
     * Inflated lazily on its first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityCourseFeedbackBinding.inflate(layoutInflater) }
    private lateinit var mExamViewModel: ExamViewModel
    private var mDialog: Dialog? = null
    /**
     * Replaced for each question by startTimer and cancelled in onDestroy.
     */
    private var timerTimeTaken: Timer? = null
    lateinit var courseFeedback: CourseFeedback
    /**
     * 0 or 1 flags sent as selectedLearnMore and selectedExplain; startTimer clears them for each
     * new question.
     */
    private var isLearnMoreClicked = 0
    private var isExplainedClicked = 0
    /**
     * When true, the header and Next button are hidden, the counter uses txt_question_answer, and
     * the start page comes from CURRENT_POSITION.
     */
    var isInterventionResult = false
    private lateinit var alQuestions: ArrayList<CourseFeedback.FeedbackData.Question>
    /**
     * Page index the pager opens on.
     */
    private var currentPosition = 0
    var correctAnswers: Int = 0
    var totalQuestions: Int = 0
    var percentage: Float = 0f
    var userCourseId: String = ""
    var courseExamType: Int = 1
    var hubTypeValue: Int = 0
    /**
     * Steps run in this order: extras are read first, then the views built from them, then the
     * ViewModel observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
        setUpViewModel()
    }

    /**
     * Cancelling stops the per-second ticks once the screen is gone.
     */
    override fun onDestroy() {
        timerTimeTaken?.cancel()
        timerTimeTaken = null
        super.onDestroy()
    }

    override fun initData() {
        super.initData()
        isInterventionResult = intent.getBooleanExtra(
            "IS_INTERVENTION_RESULT",
            false
        )
        // A missing COURSE_FEEDBACK extra makes this non-null cast throw, so callers must always
        // pass it.
        courseFeedback = intent.getSerializableExtra("COURSE_FEEDBACK") as CourseFeedback
        correctAnswers = intent.getIntExtra("CORRECT_ANSWER", 0)
        totalQuestions = intent.getIntExtra("TOTAL_QUESTIONS", 0)
        percentage = intent.getFloatExtra("PERCENTAGE", 0.0f)
        userCourseId = intent.getStringExtra("USER_COURSE_ID") ?: ""
        courseExamType = intent.getIntExtra("COURSE_EXAM_TYPE",1)
        isTapMethod = (intent?.getIntExtra("TAP_METHOD", 0)).getMakeBoolean()
        hubTypeValue = intent?.getIntExtra("HUB_TYPE_VALUE", 0) ?: 0


        // Same items in the same order as feedbackData.alQuestion, so an index is valid in both
        // lists; the code uses both.
        alQuestions =  ArrayList()
        alQuestions.addAll(courseFeedback.feedbackData.alQuestion)

        if(!isInterventionResult){
            val size = courseFeedback.feedbackData.alQuestion.size

            // Start at the first question that has not been reviewed yet
            for(i in 0 until size){
                // If every question has a flag other than 0, currentPosition stays 0. Flags [1, 1,
                // 0, 0] give position 2.
                if(courseFeedback.feedbackData.alQuestion[i].isQuestionReviewed == 0){
                    currentPosition = i
                    break
                }
            }
        }else{
            // Defaults to 1 when the extra is absent.
            currentPosition = intent.getIntExtra("CURRENT_POSITION", 1)
        }
    }

    private fun initUi() {
        if (isInterventionResult) {
            binding.llCourseFeedbackHeader.visibility = View.GONE
            binding.btnNext.visibility = View.GONE
        }
        updateUi()
        // On each page change, the explain button, counter and Next label are updated to match the
        // new page.
        binding.vpQuestion.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // An answerExplanation of "0" marks a question with no explanation, so the button
                // is hidden.
                if (courseFeedback.feedbackData.alQuestion[position].questionData.answerExplanation == "0") {
                    binding.btnExplain.visibility = View.GONE
                } else {
                    binding.btnExplain.visibility = View.VISIBLE
                }
                // Counter is one-based: page 2 of 5 questions passes 3 and 5 to the string.
                binding.tvQuestionCount.text = if (isInterventionResult) getString(
                    R.string.txt_question_answer,
                    position + 1,
                    alQuestions.size
                ) else getString(
                    R.string.txt_wrong_answer,
                    position + 1,
                    alQuestions.size
                )
                // On the last page Next reads Finish; the observer then finishes instead of
                // advancing.
                if (position == alQuestions.size - 1) {
                    binding.btnNext.text = getString(R.string.txt_finish)
                } else {
                    binding.btnNext.text = getString(R.string.txt_next)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        binding.tvExit.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnExplain.setOnClickListener(this)
    }

    private fun updateUi() {

        binding.tvCourseName.text = courseFeedback.feedbackData.courseTitle
        // Times are parsed from "yyyy-MM-dd HH:mm:ss". The start time puts its "|" on a new line,
        // so the date and time show on two lines; the end time shows on one line.
        val inputFormatTimer = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputFormatTimer = SimpleDateFormat("EEE dd MMM, yyyy | h:mm a")


        try {
            val strStartDate =
                outputFormatTimer.format(inputFormatTimer.parse(courseFeedback.feedbackData.startDate))
            binding.tvStartTime.text = strStartDate.replace("|", "\n")
            val strEndDate =
                outputFormatTimer.format(inputFormatTimer.parse(courseFeedback.feedbackData.finishDate))
            binding.tvEndTime.text = strEndDate.replace("|", " ")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Math.round on a Float gives an Int, so 66.5 shows as "67%".
        binding.tvPercentage.text = "${Math.round(percentage)}%"
        binding.tvResult.text = getString(R.string.txt_score_answer,
            correctAnswers,
            totalQuestions
        )
        // With no questions the pager is never built and Next reads Finish; pressing it finishes
        // the review.
        if (alQuestions.size > 0) {
            setUpViewPager()
            binding.llQuestions.visibility = View.VISIBLE
            // Sets the label for the opening page, since the page listener only fires on later
            // changes.
            if(currentPosition == alQuestions.size -1){
                binding.btnNext.text = getString(R.string.txt_finish)
            }else{
                binding.btnNext.text = getString(R.string.txt_next)
            }

            if (alQuestions[currentPosition].questionData.answerExplanation == "0") {
                binding.btnExplain.visibility = View.GONE
            } else {
                binding.btnExplain.visibility = View.VISIBLE
            }
        } else {
            binding.llQuestions.visibility = View.INVISIBLE
            binding.btnNext.text = getString(R.string.txt_finish)

        }
    }

    private fun setUpViewModel() {
        // The ViewModel is scoped to this activity and built with the application.
        mExamViewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)).get(
                ExamViewModel::class.java
            )
        setUpObserver()
    }

    private fun setUpObserver() {
        // A failed request closes the progress dialog and shows the message; the page does not
        // change, so Next can be pressed again.
        mExamViewModel.errorCodeLiveData.observe(this) {
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message,
                getString(R.string.txt_ok),
                false
            )
        }

        // Fires after a question's status is saved: it finishes on the last page or advances one
        // page. With 5 questions, saving page 3 moves to page 4, which reads Finish.
        mExamViewModel.updateQuestionStatusExamData.observe(this) {
            mDialog?.dismiss()
            if (alQuestions.size == 0) {
                finishCourseReview()
            } else {
                val currentpos = binding.vpQuestion.currentItem
                if (currentpos == alQuestions.size - 1) {
                    finishCourseReview()
                } else {
                    binding.vpQuestion.currentItem = binding.vpQuestion.currentItem + 1
                    // Restarts counting so the next question's time and flags begin from zero.
                    startTimer()
                    val currentpos = binding.vpQuestion.currentItem
                    if (currentpos == alQuestions.size - 1) {
                        binding.btnNext.text = getString(R.string.txt_finish)
                    }
                }
            }
        }

        // Once the review is finished, the caller gets RESULT_OK.
        mExamViewModel.finishCourseReviewData.observe(this) {
            mDialog?.dismiss()
            navigateToCourseList()
        }
    }

    private fun navigateToCourseList() {

        setResult(Activity.RESULT_OK)
        finish()

    }


    /**
     * Adds one fragment per question in list order, so a pager index equals an alQuestions index.
     */
    private fun setUpViewPager() {
        val adapter =
            ActivityTest.AdapterQuestion(
                supportFragmentManager
            )
        for (question in alQuestions) {
            adapter.addFragment(FragmentCourseFeedback.createInstance(question))
        }
        binding.vpQuestion.adapter = adapter
        // Set before the counter is written, so the text shows the opening page.
        binding.vpQuestion.currentItem = currentPosition
        binding.tvQuestionCount.text = if (isInterventionResult) getString(
            R.string.txt_question_answer,
            binding.vpQuestion.currentItem + 1,
            alQuestions.size
        ) else getString(
            R.string.txt_wrong_answer,
            binding.vpQuestion.currentItem + 1,
            alQuestions.size
        )
        // Starts timing the opening question.
        startTimer()


    }

    /**
     * Seconds counted on the current question.
     */
    private var timeUsed = 0
    private var isTapMethod = false

    /**
     * Cancels any running timer before resetting, so only one timer increments timeUsed. The first
     * tick has no delay, so timeUsed is 1 at once and about 6 after five seconds.
     */
    private fun startTimer() {
        timerTimeTaken?.cancel()
        timeUsed = 0
        isLearnMoreClicked = 0
        isExplainedClicked = 0
        timerTimeTaken = Timer()
        timerTimeTaken!!.schedule(object : TimerTask() {

            override fun run() {
                timeUsed += 1
            }
        }, 0, 1000)
    }

    /**
     * Exit goes back without saving; Next saves the current question; Explain opens the
     * explanation dialog.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.tvExit -> {
                    onBackPressed()
                }
                R.id.btnNext -> {
                    updateQuestionReviewStatus()
                }
                R.id.btnExplain -> {

                    handleExplainClick()
                }
            }
        }
    }

    /**
     * With no questions, Next goes straight to finishing. Otherwise it sends the current page's
     * question, and the observer does the navigation after a reply.
     */
    private fun updateQuestionReviewStatus() {
        if (alQuestions.isEmpty()) {
            finishCourseReview()
            return
        }
        val data = ReviewQuestionRequest()
        data.userCourseQuestionId =
            alQuestions[binding.vpQuestion.currentItem].userCourseQuestionId
        data.reviewTimeTaken = timeUsed
        data.selectedExplain = isExplainedClicked
        data.selectedLearnMore = isLearnMoreClicked
        // Kept in mDialog so the observers can dismiss it on success or error.
        mDialog = AppUtil.showProgressDialog(this)
        mExamViewModel.updateQuestionReviewStatus(data)
    }

    /**
     * The reply is handled by the finishCourseReviewData observer, which closes the screen.
     */
    private fun finishCourseReview() {
        mDialog = AppUtil.showProgressDialog(this)
        mExamViewModel.finishCourseReview(userCourseId)
    }

    private fun handleExplainClick() {
        // Marked before the dialog opens, so it counts even if only Continue is pressed.
        isExplainedClicked = 1
        showDialogExplanationComplete()
    }

    private fun showDialogExplanationComplete() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_with_top_image)
        val window: Window = dialog.window!!
        val wlp = window.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
        dialog.window!!.setWindowAnimations(R.style.MyCustomTheme)
        // The dialog cannot be cancelled by Back or an outside touch; Continue is its only way
        // out.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // Read from feedbackData.alQuestion by pager index, which matches alQuestions because it
        // was copied in order.
        val questionData =
            courseFeedback.feedbackData.alQuestion[binding.vpQuestion.currentItem].questionData


        val tvExplanationTitle =
            dialog.findViewById<TextView>(R.id.tvExplanation)

        tvExplanationTitle.visibility = View.GONE

        val tvExplanation =
            dialog.findViewById<TextView>(R.id.tvMessage)

        // The mode argument exists from API 24; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvExplanation.text = Html.fromHtml(
                questionData.answerExplanationText,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            tvExplanation.text = Html.fromHtml(questionData.answerExplanationText)
        }
        val btnContinue = dialog.findViewById<Button>(R.id.btnContinue)
        TelriLor.getBrandingPreference()?.setSecondaryBackgroundColor(btnContinue, true)
        btnContinue.setOnClickListener {
            dialog.dismiss()
        }


        val btnLearnMore = dialog.findViewById<Button>(R.id.btnLearnMore)

        // Made visible when a URL is present; otherwise the button keeps its layout visibility.
        if (questionData.answerExplanationUrl != "") {
            btnLearnMore.visibility = View.VISIBLE
        }
        btnLearnMore.setOnClickListener {
            try {
                // Set before the page opens, so it stays 1 even if loadWebsite throws.
                isLearnMoreClicked = 1
                loadWebsite(this, questionData.answerExplanationUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Shows the dialog if it is not already showing.
        if (!dialog.isShowing) dialog.show()
    }
}
