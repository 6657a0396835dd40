/*
 * Shows the outcome of a course quiz from values that the launching code writes into the companion
 * object before starting this screen. onCreate calls initUi, which reads that shared state to pick
 * the image, texts, status bar colour and either the continue button or the yes/later/no options.
 * It then calls setUpViewModel, which registers the ExamViewModel observers. Yes and no send the
 * review choice through updateCourseReviewStatus, and the answer either closes the screen or, for
 * yes, requests review data that opens the feedback screen. Each request shows a progress dialog
 * in mDialog, and each observer dismisses it.
 */
package com.telrilor.library.ui.courses.activities

import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.telrilor.library.R
import com.telrilor.library.constants.AppConstants
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.viewModel.ExamViewModel
import java.util.Timer
import java.util.TimerTask

class ActivityCourseResult : ActivityBase(), View.OnClickListener {

    private var mDialog: Dialog? = null
    private lateinit var mExamViewModel: ExamViewModel

    private var isLater = false
    /**
     * Holds "1" after yes and "0" after no; it is sent as-is to the view model and compared again
     * when the update result arrives.
     */
    private var reviewResponse = ""
    private var isNoReview = false
    /**
     * Kept so onDestroy can cancel a pending slide-down if the screen goes away before the 3500 ms
     * delay ends.
     */
    private var mTimer: Timer? = null

    /**
     * These static fields outlive any single instance, so a recreated activity reads the same
     * result. onDestroy clears most of them, but isSoClose and hubTypeValue keep their last
     * values.
     */
    companion object {
        var totalQuestion: Int = 0
        var correctAnswer: Int = 0
        var percentage: Float = 0.0f
        /**
         * 2 gives the failed look and 1 the passed look; any other value leaves the layout's
         * defaults.
         */
        var resultValue: Int = 0
        var percentageMsg: String = ""
        var isLastAnswerCorrect: Int = 0
        var reviewRemaining: Int = 0
        var passLevel: String = ""
        var courseId: String = ""
        var frFailed: Int = 0
        var isQuizMode = 0
        var isSoClose = ""
        var hubTypeValue : Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_result)

        //initialize views, properties and objects
        initData()
        initUi()
        setUpViewModel()
    }

    /**
     * The timer is cancelled on every destroy, including configuration changes, but the shared
     * result is cleared only when the activity is really finishing, so a rotated instance still
     * has its data.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTimer?.cancel()
        if (!isFinishing) return
        correctAnswer = 0
        totalQuestion = 0
        percentage = 0.0f
        percentageMsg = ""
        resultValue = 0
        isLastAnswerCorrect = 0
        reviewRemaining = 0
        passLevel = ""
        courseId = ""
        frFailed = 0
        isQuizMode = 0
    }

    override fun initData() {
        super.initData()
    }

    private fun initUi() {

        if (isQuizMode == 1) {
            showCorrectIncorrect()
        }

        // For example, quiz mode 1 with the last answer correct and no reviews remaining shows
        // continue; so does 5/5 in any mode, and 0/0 also matches. A score of 3/5 outside quiz
        // mode shows the options.
        if ((isQuizMode == 1 && isLastAnswerCorrect == 1 && reviewRemaining == 0) || correctAnswer == totalQuestion) {
            findViewById<AppCompatButton>(R.id.btnContinue).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llOptions).visibility = View.GONE
        } else {
            findViewById<AppCompatButton>(R.id.btnContinue).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llOptions).visibility = View.VISIBLE
        }

        if (resultValue == 2) {//course failed
            findViewById<AppCompatButton>(R.id.btnContinue)
                ?.setBackgroundResource(R.drawable.bg_shadow_red_rounded_25)
            findViewById<ImageView>(R.id.ivImage)
                .setImageResource(R.drawable.icon_course_failed_1)
            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.txt_failed_course)
            // The window needs this flag before the statusBarColor set on the next line is drawn.
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.window.statusBarColor = ContextCompat.getColor(this, R.color.color_red)
        } else if (resultValue == 1) {  // course passed
            findViewById<AppCompatButton>(R.id.btnContinue)
                ?.setBackgroundResource(R.drawable.bg_shadow_green_rounded_25)
            findViewById<ImageView>(R.id.ivImage)
                .setImageResource(R.drawable.icon_course_pass_1)
            findViewById<TextView>(R.id.tvTitle).text =
                getString(R.string.txt_course_complete)
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.window.statusBarColor =
                ContextCompat.getColor(this, R.color.color_green)
        }
        findViewById<TextView>(R.id.tvMessage).text = percentageMsg
        findViewById<TextView>(R.id.tvScore).text = "$correctAnswer/$totalQuestion"
        // The Float uses its default text form, so 80.0f shows as "80.0%".
        findViewById<TextView>(R.id.tvPercentage).text = "$percentage%"
        //show pass level when one is set
        if (passLevel != "") {
            findViewById<CardView>(R.id.cardPassLevel)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvPassLevel)?.text = passLevel
        }

        //apply listener on click listener
        findViewById<AppCompatButton>(R.id.btnContinue).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llYes).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llLater).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llNo).setOnClickListener(this)
    }

    private fun setUpViewModel() {
        // The factory builds an AndroidViewModel from the application; the provider keeps the same
        // instance for this activity across recreation.
        mExamViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(ExamViewModel::class.java)
        setUpObserver()
    }

    private fun setUpObserver() {
        // On an error the progress dialog is closed and the error's message, if any, is shown in a
        // dialog.
        mExamViewModel.errorCodeLiveData.observe(this, Observer {
            if (mDialog != null) {
                mDialog?.dismiss()
            }
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message,
                getString(R.string.txt_ok),
                false
            )
        })
        // Decides what happens after the review choice is saved. For example, with "0", frFailed 0
        // and course type 2, the screen closes with RESULT_OK. With frFailed 1 it closes only for
        // course type 3, and otherwise stays open with the dialog dismissed. With "1" and isLater
        // false it goes on to request the course review.
        mExamViewModel.updateReviewStatusExamData.observe(this, Observer {
            if (mDialog != null) {
                mDialog?.dismiss()
            }
            if (it?.success!!) {
                if (reviewResponse == "0") {
                    if (frFailed == 1) {
                        //if free response failed
                        if (AppConstants.SELECTED_COURSE_TYPE_ID == 3) {
                            navigateToCourseList()
                        }

                    } else {
                        if (AppConstants.SELECTED_COURSE_TYPE_ID != 3) {
                            navigateToCourseList()
                        }
                    }
                } else {
                    if (isLater) {
                        if (frFailed == 1) {
                            if (AppConstants.SELECTED_COURSE_TYPE_ID == 3) {
                                navigateToCourseList()
                            }
                        } else {
                            if (AppConstants.SELECTED_COURSE_TYPE_ID != 3) {
                            }
                        }
                        finish()
                    } else {
                        getCourseReviewStatus()
                    }
                }
            }
        })
        // Runs after reviewCourse returns. It hands the data to goToCourseFeedbackScreen, together
        // with the shared score values, the course id and a fixed 1.
        mExamViewModel.reviewExamData.observe(this, Observer {
            if (mDialog != null) {
                mDialog?.dismiss()
            }
            // The hub type comes from this class's own hubTypeValue field, which ActivityTest
            // sets before launching this screen.
            goToCourseFeedbackScreen(
                it!!, correctAnswer, totalQuestion, percentage, courseId,
                1, hubTypeValue = hubTypeValue
            )
        })
    }

    /**
     * Routes each of the four registered views to its handler. Clicks from any other view are
     * ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnContinue -> {
                handleContinue()
            }
            R.id.llYes -> {
                handleYes()
            }
            R.id.llNo -> {
                handleNo()
            }
            R.id.llLater -> {
                handleLater()
            }
        }
    }

    private fun handleContinue() {
        navigateToCourseList()
    }

    /**
     * Tells the caller with RESULT_OK, then closes. Both continue and later come here, so later
     * sends no request.
     */
    private fun navigateToCourseList() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Saves the "1" answer, and the update observer then requests the review data.
     */
    private fun handleYes() {
        isLater = false
        reviewResponse = "1"
        updateCourseReviewStatus()
    }

    /**
     * Saves the "0" answer, and the update observer decides whether to close from frFailed and the
     * selected course type.
     */
    private fun handleNo() {
        isLater = true
        reviewResponse = "0"
        updateCourseReviewStatus()
    }

    private fun handleLater() {
        navigateToCourseList()
    }

    /**
     * Only one of the three animations stays visible. A correct answer wins over the "so close"
     * flag, which wins over incorrect. After 3500 ms the banner slides down.
     */
    private fun showCorrectIncorrect() {

        findViewById<LinearLayout>(R.id.llCoursePassed).visibility = View.VISIBLE

        if (isLastAnswerCorrect == 1) {
            findViewById<LottieAnimationView>(R.id.animationFailed).visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.animationSuccess).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.animationSoClose).visibility = View.GONE
            findViewById<TextView>(R.id.tvStatus).text = getString(R.string.txt_correct)
        } else {
            if (isSoClose == "1") {
                findViewById<LottieAnimationView>(R.id.animationFailed).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.animationSuccess).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.animationSoClose).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvStatus).text = getString(R.string.txt_so_close_excl)
            } else {
                findViewById<LottieAnimationView>(R.id.animationFailed).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.animationSuccess).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.animationSoClose).visibility = View.GONE
                findViewById<TextView>(R.id.tvStatus).text = getString(R.string.txt_incorrect)
            }
        }
        val timer = Timer()
        mTimer = timer
        // The task runs on the Timer's own thread, so the view work is posted back with
        // runOnUiThread. Cancelling inside run stops the Timer after this single run.
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                runOnUiThread {
                    val llCoursePassed: LinearLayout =
                        findViewById(R.id.llCoursePassed)

                    slideDown(llCoursePassed)
                }
            }
        }, 3500)
    }

    private fun slideDown(view: View) {
        // This moves the view down by its own height over 600 ms. A 400 px banner ends 400 px
        // lower but stays VISIBLE.
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, view.height.toFloat())
        animator.duration = 600
        animator.start()
    }

    private fun slideUp(view: View) {
        // This plays slide_up_view and sets the view to GONE only when the animation ends.
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up_view)
        view.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        });
    }

    private fun enableAllButtons() {
        findViewById<LinearLayout>(R.id.llNo).isEnabled = true
        findViewById<LinearLayout>(R.id.llYes).isEnabled = true
        findViewById<LinearLayout>(R.id.llLater).isEnabled = true
    }

    private fun updateCourseReviewStatus() {
        // The dialog is kept in mDialog so that whichever observer answers can dismiss it.
        mDialog = AppUtil.showProgressDialog(this)
        mExamViewModel.updateCourseReviewStatus(courseId, reviewResponse)
    }

    private fun getCourseReviewStatus() {
        // Same as the update request. Here the result arrives through reviewExamData, or
        // errorCodeLiveData on failure.
        mDialog = AppUtil.showProgressDialog(this)
        mExamViewModel.reviewCourse(courseId)
    }

    /**
     * The body is empty and super is not called, so the back key does nothing. The screen is left
     * only through the buttons or the observer paths.
     */
    override fun onBackPressed() {
    }

}
