/*
 * Shows the outcome of one submitted quiz question and offers the next steps. onCreate first reads
 * the intent extras and the subscription in initData, then sets the views for a correct, "so
 * close" or incorrect result in initUi, and last creates ExamViewModel, asks it for this screen's
 * ads and observes its LiveData. The companion fields are shared state that other screens set
 * before opening this one. Button taps go through onClick to the next question, to closing with
 * RESULT_OK, or to a review request. Ad taps report a click and then either fetch a rewards URL
 * behind a progress dialog or open the ad's link.
 */
package com.telrilor.library.ui.quiz

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.joooonho.SelectableRoundedImageView
import com.rd.PageIndicatorView
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.model.response.AdvertisementQuestionResult
import com.telrilor.library.model.response.CourseData
import com.telrilor.library.model.response.QuestionList
import com.telrilor.library.model.response.Subscription
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.ui.courses.activities.ActivityCourseHubTypeList
import com.telrilor.library.ui.test.ActivityTest
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.viewModel.ExamViewModel

/**
 * The activity is its own click listener, so all five buttons share onClick, which dispatches on
 * the view id.
 */
class ActivityQuizQuestionResult : ActivityBase(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_question_result)

        // initData must run before initUi, because initUi reads isCorrect and handleTryAgainBoost
        // reads subscription, and both are set in initData.
        initData()
        initUi()
        setUpViewModel()
    }

    /**
     * Only 1 selects the correct-answer layout; 0, the default when the extra is missing, takes
     * the incorrect path.
     */
    private var isCorrect = 0
    private var notificationId = ""
    private lateinit var question: QuestionList
    private lateinit var mExamViewModel: ExamViewModel
    private var mDialog: Dialog? = null
    /**
     * The ad pager reads this list by position, and getCount returns its size, so the list is
     * refilled in place rather than replaced.
     */
    private lateinit var adQuestionResult: ArrayList<AdvertisementQuestionResult.AdtDataQuestionResult>
    private lateinit var subscription: Subscription

    /**
     * These static fields are written by other screens before this activity starts and outlive
     * each instance; nothing here resets them, so a value from an earlier launch stays until it is
     * overwritten.
     */
    companion object {
        /**
         * Any non-zero value hides Try Again in handleTryAgainBoost.
         */
        var appliedBoost = 0
        var questionSubmittedNumber = 0
        var courseName = ""
        var courseId = ""
        const val TAG = "ActivityQuizResult"
        var hubType = 0
        /**
         * Only the string "1" picks the so-close version of the incorrect result.
         */
        var isSoClose = "0"
    }

    private fun setUpViewModel() {

        // A ViewModelProvider scoped to this activity hands back the same ExamViewModel across
        // configuration changes.
        mExamViewModel = ViewModelProvider(
            this,
            ViewModelProvider
                .AndroidViewModelFactory.getInstance(application)
        )[ExamViewModel::class.java]

        // The ads arrive through advertisementQuestionResultData; LiveData delivers the latest
        // value once the observer below is registered and active.
        mExamViewModel.getQuestionResultAdvertisements(courseId)

        setUpObserver()
    }

    private fun setUpObserver() {
        // Any open progress dialog is dismissed first, so the failure dialog is not left behind
        // it.
        mExamViewModel.errorCodeLiveData.observe(this) {
            mDialog?.dismiss()
            // A null error or message leaves the dialog's text empty.
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message,
                getString(R.string.txt_ok),
                false
            )
        }

        // Each emission builds a new adapter, so the pager reads the count again. With 0 ads the
        // frame is hidden; with 1 ad the frame shows and the indicator is hidden; with 2 or more
        // both show.
        mExamViewModel.advertisementQuestionResultData.observe(this) {
            adQuestionResult.clear()
            it?.adDataQuestionResult?.let { it1 -> adQuestionResult.addAll(it1) }
            findViewById<FrameLayout>(R.id.flAdvertQuestionResult).visibility =
                if (adQuestionResult.size > 0) View.VISIBLE else View.GONE


            val adapterAdvertisements = AdapterAdvertisementsQuestionResult(this@ActivityQuizQuestionResult)

            findViewById<ViewPager>(R.id.vpQuestionResultAds).adapter = adapterAdvertisements
            findViewById<PageIndicatorView>(R.id.indicatorQuestionResult).setViewPager(
                findViewById(
                    R.id.vpQuestionResultAds
                )
            )

            findViewById<PageIndicatorView>(R.id.indicatorQuestionResult).visibility =
                if (adQuestionResult.size > 1) View.VISIBLE else View.GONE
        }

        // The response, the question's uniqueQuestionId and the shared hubType are passed to the
        // review screen, which is opened after the btnYesBetterDriver request.
        mExamViewModel.quizQuestionReviewLiveData.observe(this) {
            mDialog?.dismiss()
            goToQuizQuestionReviewScreen(
                it.quizFeedback.courseTitle,
                it,
                question.uniqueQuestionId,
                hubType
            )
        }

        // Expects a JSON object with a boolean "success" and a "data" object holding
        // "redirect_url" and "is_webview". Nothing happens unless success is true. An is_webview
        // of 1 opens the in-app rewards screen, and any other value goes to loadWebsite.
        mExamViewModel.rewardURLLiveData.observe(this) {
            mDialog?.dismiss()

            if (it["success"].asBoolean) {

                val redirectURL = it["data"].asJsonObject["redirect_url"].asString
                val isWebView = it["data"].asJsonObject["is_webview"].asInt

                if (isWebView == 1) {
                    goToRewardsPurchaseScreen(redirectURL)
                } else {
                    loadWebsite(this@ActivityQuizQuestionResult, redirectURL)
                }

            }
        }
    }

    override fun initData() {
        super.initData()
        // Requires TelriLor.libFile to be set; a null library or null subscription info throws
        // here.
        subscription = TelriLor.libFile?.getSubscriptionInfo(this)!!

        adQuestionResult = ArrayList()

        question = QuestionList()

        // A missing extra falls back to an empty string.
        notificationId = intent.getStringExtra("NOTIFICATION_ID") ?: ""

        // The caller must pass a QuestionList under QUESTION_DATA, or the cast throws.
        question = intent.getSerializableExtra("QUESTION_DATA") as QuestionList

        // A missing extra reads as 0 and is shown as an incorrect answer.
        isCorrect = intent.getIntExtra("IS_CORRECT", 0)

    }

    private fun initUi() {

        // All five buttons are wired here, and the branches below decide which ones are visible.
        findViewById<AppCompatButton>(R.id.btnClose).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnLater).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnYesBetterDriver).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnNextQuestion).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnTryAgain).setOnClickListener(this)

        // An exception anywhere in this setup, such as from the !! on missing question data, is
        // printed, and any views not yet set keep their layout defaults.
        try {
            if (isCorrect == 1) {

                findViewById<TextView>(R.id.tvStatus).text = getString(R.string.txt_correct)

                var correctScenario = 0

                // Length of the current run of correct answers; an incorrect submission restarts it
                TelriLor.appData?.question?.questionData?.alQuestions!!.run {
                    // For example, submitted answers correct, incorrect, correct, correct give a
                    // count of 1, 0, 1, 2, which ends at 2. Unsubmitted entries are skipped and do
                    // not break the run.
                    for (ques in this) {
                        if (ques.isSubmitted == 1) {
                            if (ques.isCorrectAnswer == 1) {
                                correctScenario++
                            } else {
                                correctScenario = 0
                            }
                        }
                    }
                }

                // A count of 2 shows the two-in-a-row text and 1 shows nice work; 0, or 3 or more,
                // shows the on-a-roll text.
                when (correctScenario) {
                    2 -> findViewById<TextView>(R.id.tvStatusMsg).text =
                        getString(R.string.txt_two_row)
                    1 -> findViewById<TextView>(R.id.tvStatusMsg).text =
                        getString(R.string.txt_nice_work)
                    else -> findViewById<TextView>(R.id.tvStatusMsg).text =
                        getString(R.string.txt_on_roll)
                }

                // The correct layout uses a green Next button and the success animation, and shows
                // only Close among the exit buttons.
                findViewById<AppCompatButton>(R.id.btnNextQuestion).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_selector_green_rounded_5)


                findViewById<LottieAnimationView>(R.id.animationSuccess).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.animationFailed).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.animationSoClose).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.btnClose).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.btnLater).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.btnYesBetterDriver).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.btnTryAgain).visibility = View.GONE

                findViewById<TextView>(R.id.tvSeeCorrectAns).text = ""

                // Returning here stops the incorrect-path settings below from overwriting the
                // correct layout.
                return
            }



            // The incorrect layouts hide Close and offer Later and the review button;
            // handleTryAgainBoost decides Try Again.
            findViewById<AppCompatButton>(R.id.btnClose).visibility = View.GONE
            findViewById<AppCompatButton>(R.id.btnLater).visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.btnYesBetterDriver).visibility = View.VISIBLE

            handleTryAgainBoost()

            // The so-close case paints all four buttons yellow, relabels Later and shows no prompt
            // to review the answer. The other case uses maroon and the failed animation.
            if (isSoClose == "1") {

                findViewById<TextView>(R.id.tvStatus).text =
                    getString(R.string.txt_so_close_excl)

                findViewById<TextView>(R.id.tvStatusMsg).text =
                    getString(R.string.txt_better_luck)

                findViewById<AppCompatButton>(R.id.btnNextQuestion).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_selector_yellow_runded_5)

                findViewById<AppCompatButton>(R.id.btnTryAgain).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_selector_yellow_runded_5)

                findViewById<AppCompatButton>(R.id.btnYesBetterDriver).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_selector_yellow_runded_5)

                findViewById<AppCompatButton>(R.id.btnLater).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_selector_yellow_runded_5)

                findViewById<AppCompatButton>(R.id.btnLater).text =
                    getString(R.string.txt_no_exit_course)

                findViewById<LottieAnimationView>(R.id.animationSuccess).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.animationFailed).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.animationSoClose).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvSeeCorrectAns).text = ""

            } else {

                findViewById<TextView>(R.id.tvStatus).text =
                    getString(R.string.txt_incorrect)

                findViewById<TextView>(R.id.tvStatusMsg).text =
                    getString(R.string.txt_oh_no)

                findViewById<AppCompatButton>(R.id.btnNextQuestion).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_selector_maroon_rounded_5)

                findViewById<LottieAnimationView>(R.id.animationSuccess).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.animationFailed).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.animationSoClose).visibility = View.GONE

                findViewById<TextView>(R.id.tvSeeCorrectAns).text =
                    getString(R.string.txt_review_correct_ans)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Try Again is shown only when no boost has been applied, the subscription enables boosts,
     * fewer than 5 boosts have been used and the try-again count is positive. For example, 3 used
     * and a count of 2 makes it visible, and 0 remaining hides it. With 5 used, or boosts
     * disabled, its visibility is left unchanged.
     */
    private fun handleTryAgainBoost() {
        try {
            if (appliedBoost == 0) {

                val boostCounts = TelriLor.appData?.question?.questionData?.boostsCount

                if (subscription.enableBoosts == 1) {

                    val totalBoostsUsed =
                        TelriLor.appData?.question?.questionData?.userCourse?.totalBoostsUsed

                    if (totalBoostsUsed!! < 5) {

                        findViewById<AppCompatButton>(R.id.btnTryAgain).visibility =
                            if (boostCounts?.tryAgainCount!! > 0) View.VISIBLE else View.GONE
                    }
                }
            } else {
                findViewById<AppCompatButton>(R.id.btnTryAgain).visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btnNextQuestion -> handleNextQuestion()

            // Close and Later both return RESULT_OK to the caller before finishing.
            R.id.btnClose, R.id.btnLater -> {
                setResult(RESULT_OK)
                finish()

            }

            R.id.btnTryAgain -> {
                handleTryAgain()

            }

            // Only sends the request; the quizQuestionReviewLiveData observer opens the review
            // screen when the response arrives.
            R.id.btnYesBetterDriver ->
                getQuizQuestionReview()
        }
    }

    /**
     * Hands hubType to ActivityCourseHubTypeList through its static field before starting it, then
     * finishes this screen with a right-to-left transition.
     */
    private fun navigateToCourseList() {
        ActivityCourseHubTypeList.hubType = hubType

        val intent = Intent(this, ActivityCourseHubTypeList::class.java)

        getIntent().flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK

        startActivity(intent)
        setRightToLeftActivityAnimation()
        finish()
    }

    /**
     * Builds a quiz-mode CourseData from the shared course id and name, and passes it through
     * ActivityTest's static field, which the test screen reads. Finishing removes this result
     * screen from the back stack.
     */
    private fun handleNextQuestion() {
        val courseData = CourseData().apply {
            // The class qualifier is needed inside apply, where a bare courseId would resolve to
            // CourseData's own property.
            courseId = ActivityQuizQuestionResult.courseId
            isQUizMode = 1
            courseTitle = ActivityQuizQuestionResult.courseName
            userCourseTaken = 1
        }

        ActivityTest.courseData = courseData
        goToTestScreen()
        finish()
    }

    /**
     * Dismissing on pause keeps a progress dialog from staying attached to a window the user has
     * left.
     */
    override fun onPause() {
        super.onPause()
        mDialog?.dismiss()
    }



    /**
     * Not calling super is what keeps the default back action from finishing the activity.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Inflates one page per ad from adQuestionResult. Each page is its own key, returned from
     * instantiateItem and compared by identity in isViewFromObject.
     */
    inner class AdapterAdvertisementsQuestionResult(internal var context: Context) : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            val inflater = LayoutInflater.from(context)
            val layout: View =
                inflater.inflate(R.layout.item_advertisement_question_result, null)
            try {
                val imageAsset =
                    layout.findViewById<SelectableRoundedImageView>(R.id.ivImageQuestionResult)

                // While the image loads, the placeholder is the client's secondary brand colour,
                // parsed from its colour string.
                Glide.with(this@ActivityQuizQuestionResult)
                    .asBitmap()
                    .placeholder(ColorDrawable(Color.parseColor(TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor!!)))
                    .load(adQuestionResult[position].imagePath)
                    .into(imageAsset)

                // Each tap reports the click with advert type "2". A reward ad then shows a
                // progress dialog, kept in mDialog so that the reward-URL or error observer can
                // dismiss it; any other ad opens its url.
                imageAsset.setOnClickListener {

                    mExamViewModel.getAdvertisementUserClick(
                        acId = adQuestionResult[position].acId.toString(),
                        advertType = "2",
                        acamId = adQuestionResult[position].acamId
                    )

                    if (adQuestionResult[position].isReward == "1") {
                        mDialog = AppUtil.showProgressDialog(activityContext = context)
                        mExamViewModel.getRewardsURL()
                    } else {
                        loadWebsite(
                            this@ActivityQuizQuestionResult,
                            adQuestionResult[position].url
                        )
                    }

                }

                container.addView(layout)

            } catch (error: Exception) {
                error.printStackTrace()
            }

            return layout
        }


        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            // Follows the live list size, so an empty ad response yields no pages.
            return adQuestionResult.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * The review is requested by the question's uniqueQuestionId, and its response is handled by
     * the quizQuestionReviewLiveData observer.
     */
    private fun getQuizQuestionReview() {
        mExamViewModel.quizQuestionReview(ucqId = question.uniqueQuestionId)
    }

    private fun handleTryAgain() {
    }

}
