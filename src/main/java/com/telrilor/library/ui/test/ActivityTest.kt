/*
 * Runs a timed exam one question at a time. Questions come from the shared companion `question`,
 * and each one becomes a FragmentQuestion page in a ViewPager. A row of numbered chips at the
 * bottom shows each question's state, taken from bottomHash. Submitting sends the chosen option
 * ids through ExamViewModel, and its submitAnswerData observer updates the score and chips, then
 * offers a try-again boost, moves to the next page, or fills a result screen's static fields and
 * opens it. Pause, resume and exit also go through the view model; resume reloads the questions
 * and relaunches this activity, and a question's countdown submits an empty answer when its time
 * runs out.
 */
package com.telrilor.library.ui.test

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.customview.countdowntimer.CustomCountDownTimer
import com.telrilor.library.databinding.ActivityTestBinding
import com.telrilor.library.model.request.PauseExamRequest
import com.telrilor.library.model.request.SubmitAnswerRequest
import com.telrilor.library.model.response.CourseData
import com.telrilor.library.model.response.QuestionList
import com.telrilor.library.model.response.Questions
import com.telrilor.library.model.response.SubmitAnswer
import com.telrilor.library.model.response.Subscription
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.ui.courses.activities.ActivityCourseResult
import com.telrilor.library.ui.question.FragmentQuestion
import com.telrilor.library.ui.quiz.ActivityQuizQuestionResult
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.viewModel.ExamViewModel
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Covers deprecated APIs used below, such as single-argument Html.fromHtml, FragmentPagerAdapter
 * and onBackPressed.
 */
@Suppress("DEPRECATION")
class ActivityTest : ActivityBase(), View.OnClickListener {

    /**
     * Inflated on first access; onCreate touches it first through setContentView, so every later
     * use sees the same views.
     */
    internal val binding by lazy { ActivityTestBinding.inflate(layoutInflater) }
    private var mDialog: Dialog? = null
    /**
     * Number of options currently selected on the visible question. handleSubmitAnswer refuses to
     * submit while it is 0, and goToNextQuestion resets it to 0 for each new page.
     */
    var selectionCount = 0
    /**
     * Index of the first question with isSubmitted == 0, found by setQuestionsBottomLayer. It is
     * both the page the pager opens on and the count of questions already attempted.
     */
    private var currentPosition = 0
    private var isFirstTime = true
    private var isGoingToQuizResult = false
    private var isChangesMade = false
    private var isPause = false
    /**
     * One-shot flag: the next handleBoostsVisibility call clears it, records appliedBoostType 3
     * and hides the boosts button.
     */
    private var isSwapQuestion = false
    var isClickable = true

    private lateinit var mExamViewModel: ExamViewModel
    /**
     * Working copy of question.questionData.alQuestions. Its index matches the ViewPager page
     * index and the alFragQuestions index, so vpQuestion.currentItem is used to read all three.
     */
    internal lateinit var alQuestions: ArrayList<QuestionList>
    /**
     * Selected option ids kept as strings. handleSubmitAnswer joins them with commas and
     * submitAnswer parses each back to Int, so each entry must be numeric; the list is cleared
     * whenever the exam moves past a question.
     */
    lateinit var alAnswers: ArrayList<String>
    /**
     * Maps a question index to ACTIVE, TRUE, WRONG or DISABLED. setBottomCounts reads it to pick
     * each chip's background, and indexes with no entry keep the layout's default background.
     */
    private lateinit var bottomHash: HashMap<Int, String>
    /**
     * One fragment per question in alQuestions order, filled by setUpViewPager. Used to reach the
     * current page's fragment for fifty-fifty and for muting its player.
     */
    internal lateinit var alFragQuestions: ArrayList<FragmentQuestion>
    private lateinit var adpQuestion: AdapterQuestion
    /**
     * Countdown for the current question's time limit; it stays null until the first timed
     * question starts.
     */
    private var timer: CustomCountDownTimer? = null
    private lateinit var agent: TextToSpeech
    /**
     * Set true on the first tick and false when the countdown stops for timeout, finish or pause.
     * startTimer and the pause observer check it before stopping the timer.
     */
    private var isTimerRunning = false
    /**
     * Latest submit response, starting as a default instance. The result hand-off methods read its
     * totals, and onDestroy checks its isLastQuestion to decide whether to clear the shared
     * companion state.
     */
    private var submitAnswer = SubmitAnswer.SubmitAnswerData()
    /**
     * Wall-clock milliseconds when an untimed question was shown. A value of 0 marks a timed
     * question, and submitAnswer then derives the time taken from the countdown text instead.
     */
    private var questionStartTime = 0L
    private var questionEndTime = 0L
    /**
     * Starts as a default Subscription and is replaced in initData when the library supplies one.
     * Its enableBoosts value gates both the boosts button and the try-again offer.
     */
    private lateinit var subscription: Subscription

    /**
     * Static state shared across instances. Callers set courseData, question, courseName and the
     * ints below before this screen starts, the resume flow relaunches the activity with them, and
     * onDestroy clears them only after the last question was answered.
     */
    companion object {

        var courseData = CourseData()
        var question = Questions()
        var courseName = ""
        const val REQUEST_ID_MULTIPLE_PERMISSIONS = 1

        //Add selected question status
        const val ACTIVE = "Active"     //Selected Question
        const val TRUE = "True"         //Correct Answer
        const val WRONG = "Wrong"       //Wrong Answer
        const val DISABLED = "Disabled" //Not Attempted Question

        /**
         * Passed through unchanged to both result screens.
         */
        var hubTypeValue = 0
        /**
         * When 1, questions before the current one are coloured by correctness; the resume flow
         * sets it to 1 before relaunching.
         */
        var courseTaken = 0
        /**
         * Boost already applied to the current question: 0 for none, 3 after a swap, 5 after
         * accepting try again. Any non-zero value hides the boosts button and skips the try-again
         * offer, and the value is reset to 0 when the exam moves on or finishes.
         */
        var appliedBoostType = 0
    }

    /**
     * Order matters here. initData builds alQuestions, currentPosition and bottomHash, which
     * initUi needs to build the pager and chips, and the view model observers are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun initData() {
        super.initData()
        alAnswers = ArrayList()
        subscription = Subscription()
        // If the library file or its subscription info is missing, the !! throws, the exception is
        // printed and the default Subscription() stays in place.
        try {
            subscription = TelriLor.getLibFile()?.getSubscriptionInfo(this)!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        alQuestions = ArrayList()
        // The !! throws if the shared question list is null; setQuestionsBottomLayer rebuilds this
        // same list right after.
        alQuestions.addAll(question.questionData.alQuestions!!)

        // Passes false because onCreate calls initUi itself right after initData; true would build
        // the UI a second time.
        setQuestionsBottomLayer(isUpdateScreen = false)

        // Text-to-speech starts up asynchronously. The UK locale and the progress listener are
        // only set once start-up reports SUCCESS.
        agent = TextToSpeech(
            applicationContext
        ) { status ->
            if (status == TextToSpeech.SUCCESS) {
                agent.language = Locale.UK
                agent.setOnUtteranceProgressListener(SpeakUtteranceListener(this))
            }
        }
    }

    /**
     * Finds the first unsubmitted question and fills bottomHash and the score text from it.
     * Example: isSubmitted values 1,1,1,0,0 with courseTaken 1 and two of the first three correct
     * give currentPosition 3, chips TRUE/TRUE/WRONG (in some order), ACTIVE, DISABLED, and the
     * score "2/3\n66.67%".
     */
    private fun setQuestionsBottomLayer(isUpdateScreen: Boolean) {
        alQuestions = ArrayList()
        alQuestions.addAll(question.questionData.alQuestions!!)
        bottomHash = HashMap()

        //Set Current Question
        var answeredCorrect = 0
        // If every question is already submitted, no break happens and currentPosition keeps its
        // previous value, which is 0 on first use.
        for (i in alQuestions.indices) {
            if (alQuestions[i].isSubmitted == 0) {
                currentPosition = i
                break
            }
        }
        // Every question before the current one counts as attempted, so the current index equals
        // the attempted count.
        val attemptedQuestionsCount = currentPosition

        for (i in alQuestions.indices) {
            if (i == currentPosition) bottomHash[i] = ACTIVE
            else if (courseTaken == 1 && i < currentPosition) {
                if (alQuestions[i].isCorrectAnswer == 1) {
                    answeredCorrect++
                    bottomHash[i] = TRUE
                } else bottomHash[i] = WRONG
            } else {
                // When courseTaken is not 1, earlier questions are not coloured by result. They
                // are shown as disabled.
                bottomHash[i] = DISABLED
            }
        }
        try {
            // Gives at most two decimals: 66.666 becomes "66.67" and 50.0 becomes "50".
            val df = DecimalFormat("#.##")
            // Both counts must be above 0, which also avoids dividing by zero; with no correct
            // answers tvScore keeps whatever it already showed.
            if (attemptedQuestionsCount > 0 && answeredCorrect > 0) {
                val percentage: Float =
                    (answeredCorrect * 100f) / attemptedQuestionsCount
                binding.tvScore.text =
                    "$answeredCorrect/$attemptedQuestionsCount\n${df.format(percentage)}%"
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        if (isUpdateScreen) initUi()
    }

    private fun initUi() = binding.apply {
        tvCourseName.text = courseName
        vpQuestion.addOnPageChangeListener(
            QuestionPageChangeListener(
                this, this@ActivityTest
            )
        )
        btnSubmit.setOnClickListener(this@ActivityTest)
        tvExit.setOnClickListener(this@ActivityTest)
        tvPause.setOnClickListener(this@ActivityTest)
        btnFifty.setOnClickListener {
            // Applies fifty-fifty to the visible page's fragment and hides the button so it cannot
            // be used twice on this question. handleBoostsVisibility decides again for the next
            // question.
            alFragQuestions[vpQuestion.currentItem].performFiftyFifty()
            btnFifty.visibility = GONE
        }
        setUpViewPager()
        setBottomCounts()

        ivSpeak.setOnClickListener {
            // Reading aloud only works while the pause button still shows the pause label; after a
            // pause it shows the resume label.
            if (binding.tvPause.text == getString(R.string.txt_pause)) {
                // The same button toggles: a second tap while speaking stops the speech and
                // restores the icon.
                if (agent.isSpeaking) {
                    stopSpeaking()
                } else {
                    binding.ivSpeak.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@ActivityTest, R.drawable.ic_icon_mute
                        )
                    )

                    val qus = alQuestions[binding.vpQuestion.currentItem]
                    // Options whose text contains "http" are left out of the spoken text, and a
                    // null option list gives an empty one.
                    val alOptions =
                        qus.allOptions?.filter { l -> !l.text.contains("http") }.orEmpty()

                    // Example: question "2+2?" with options "3" and "4" builds "Question, 2+2?.
                    // Option 1, 3. Option 2, 4".
                    var sb = StringBuilder()
                    sb.append("Question, ${qus.text}")
                    for (index in alOptions.indices) {
                        sb.append(". Option ${(index + 1)}, ${alOptions[index].text}")
                    }

                    // Sends the text through Html.fromHtml so markup in question or option text
                    // becomes styled text rather than spoken tags; API 24 and later need the mode
                    // flag.
                    val temp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                            sb.toString(), Html.FROM_HTML_MODE_COMPACT
                        )
                    } else {
                        Html.fromHtml(sb.toString())
                    }

                    // Mutes the current page's player while speech runs; stopSpeaking unmutes it.
                    alFragQuestions[binding.vpQuestion.currentItem].vp.mute(true)
                    // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, which drops any pending speech;
                    // the utterance id is passed to the progress listener.
                    agent.speak(temp, 0, null, "speakTheQuestion")
                }
            }
        }
    }

    /**
     * Speech is stopped whenever the activity leaves the foreground, so it never continues over
     * another screen.
     */
    override fun onPause() {
        stopSpeaking()
        super.onPause()
    }

    override fun onStop() {
        stopSpeaking()
        super.onStop()
    }

    /**
     * Acts only while speech is running, so the icon and the video mute are restored only when
     * something was actually being spoken.
     */
    private fun stopSpeaking() {
        if (agent.isSpeaking) {
            agent.stop()
            binding.ivSpeak.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.icon_unmute)
            )
            alFragQuestions[binding.vpQuestion.currentItem].vp.mute(false)
        }
    }

    private fun setUpViewModel() {
        // The factory creates an AndroidViewModel scoped to this activity; observers are attached
        // right after so no response is missed.
        mExamViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[ExamViewModel::class.java]
        setUpObserver()
    }

    private fun setUpObserver() {
        // Any request failure closes the progress dialog and shows the message; the exam stays on
        // the same question.
        mExamViewModel.errorCodeLiveData.observe(this) {
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this, getString(R.string.txt_failed), it?.message, getString(R.string.txt_ok), false
            )
        }
        mExamViewModel.submitAnswerData.observe(this) {
            mDialog?.dismiss()
            // The !! throws if the response or its data is null.
            submitAnswer = it?.submitAnswerData!!
            isChangesMade = true
            // The server percentage string is rounded for display: "66.67" shows as 67.
            val percentage = submitAnswer.percentage!!.toFloat().roundToInt()
            binding.tvScore.text =
                "${submitAnswer.correctAnswerCount}/${submitAnswer.totalQuestionCount}\n$percentage%"
            question.questionData.boostsCount = submitAnswer.boostsCount
            // The page has not advanced yet, so currentItem is still the question just answered.
            if (submitAnswer.isCorrect == 0) bottomHash[binding.vpQuestion.currentItem] =
                WRONG
            else bottomHash[binding.vpQuestion.currentItem] = TRUE
            // Marks the next chip active unless the answered question was the final page.
            if ((alQuestions.size) != binding.vpQuestion.currentItem + 1) bottomHash[binding.vpQuestion.currentItem + 1] =
                ACTIVE
            // A wrong answer outside quiz mode can get a try-again offer. That needs no boost
            // applied yet, boosts enabled, fewer than 5 boosts used and at least one try-again use
            // reported by the response; every other case moves on through showNextQuestion.
            if ((submitAnswer.isCorrect == 0) && (courseData.isQUizMode != 1)) {
                // A boost already used on this question (for example 5 after a retry) means no
                // second offer.
                if (appliedBoostType != 0) showNextQuestion(submitAnswer.isLastQuestion)
                else {
                    if (subscription.enableBoosts == 1 && question.questionData.userCourse.totalBoostsUsed < 5) {
                        if (submitAnswer.boostsCount.tryAgainCount > 0) showDialogTryAgainBoost(
                            submitAnswer.isLastQuestion
                        )
                        else showNextQuestion(submitAnswer.isLastQuestion)
                    } else showNextQuestion(submitAnswer.isLastQuestion)
                }
            } else {
                showNextQuestion(submitAnswer.isLastQuestion)
            }
        }
        // Exit succeeded: RESULT_OK goes back to the caller and the screen closes.
        mExamViewModel.exitExamData.observe(this) {
            mDialog?.dismiss()
            setResult(RESULT_OK)
            finish()
        }
        // Pause succeeded: the overlay covers the question and the button switches to the resume
        // label. handlePauseExam and every timer tick test that label.
        mExamViewModel.pauseExamData.observe(this) {
            mDialog?.dismiss()
            binding.llPauseTransparent.visibility = VISIBLE
            binding.tvPause.text = getString(R.string.txt_resume)
            binding.tvPause.isEnabled = true
            if (isTimerRunning && timer != null) timer?.stopTimer()
            val tempAdapter = binding.vpQuestion.adapter

            // Gets the fragment the adapter already holds for the current page, so its player can
            // be paused and its view recoloured.
            val frgQuestion = tempAdapter!!.instantiateItem(
                binding.vpQuestion, binding.vpQuestion.currentItem
            ) as FragmentQuestion
            frgQuestion.pauseVideoPlayer()
            // requireView throws if the fragment has no view yet.
            TelriLor.getBrandingPreference()?.setPrimaryBackgroundColor(
                frgQuestion.requireView(),
                isDrawable = false
            )
        }
        // Pause failed: only the button is re-enabled. Its label is still the pause label, so the
        // exam carries on.
        mExamViewModel.pauseErrorData.observe(this) {
            mDialog?.dismiss()
            binding.tvPause.isEnabled = true
        }
        // Resume reply. On success the shared question is replaced and courseTaken becomes 1, so
        // submitted questions are shown by result; the activity then relaunches itself and
        // finishes, and the new instance rebuilds everything from the companion state.
        mExamViewModel.questionsData.observe(this) {
            mDialog?.dismiss()
            if (it!!.success!!) {
                binding.llPauseTransparent.visibility = GONE
                question = it
                courseTaken = 1
                courseData = courseData
                courseName = courseData.courseTitle!!
                val intent = Intent(this, ActivityTest::class.java)
                startActivity(intent)
                finish()
            } else {
                AppUtil.showDialogAppTheme(
                    this, getString(R.string.txt_failed), it.message, getString(R.string.txt_ok), false
                )
            }
        }
    }

    /**
     * Picks the step after a submit. Example: last question, wrong answer, boosts enabled, 2 used,
     * no boost applied and tryAgainCount 1 shows the try-again dialog, while any other
     * last-question case goes to the course result. A non-last question opens the per-question
     * result in quiz mode and otherwise advances.
     */
    private fun showNextQuestion(isLastQuestion: String) {
        if (isLastQuestion == "1") {
            //Last question answered wrong: offer the try again boost when it is available
            if (submitAnswer.isCorrect == 0) {
                // In quiz mode a wrong last answer reaches this check straight from the observer,
                // so this is where it can get the try-again offer. boostsCount here was refreshed
                // from the response just before.
                if (subscription.enableBoosts == 1 && question.questionData.userCourse.totalBoostsUsed < 5) {
                    if (appliedBoostType == 0 && question.questionData.boostsCount.tryAgainCount > 0)
                        showDialogTryAgainBoost(isLastQuestion)
                    else setLastQuestionData()
                } else setLastQuestionData()
            } else setLastQuestionData()
        } else if (courseData.isQUizMode == 1) goToQuizResult(submitAnswer.isCorrect)
        else showNextQuestion()
    }

    /**
     * Clears per-question state before advancing so the next question starts with no boost and no
     * selections.
     */
    private fun showNextQuestion() {
        appliedBoostType = 0
        alAnswers.clear()
        isGoingToQuizResult = false
        goToNextQuestion()
    }

    private fun goToNextQuestion() = binding.apply {
        isPause = false
        selectionCount = 0
        // Moving the pager one page forward shows the next question.
        vpQuestion.currentItem = vpQuestion.currentItem + 1
        handleBoostsVisibility()
        // On the final page the submit button shows the finish label.
        if (vpQuestion.currentItem == alQuestions.size - 1)
            btnSubmit.text = getString(R.string.txt_submit_and_finish)
        else btnSubmit.text = getString(R.string.txt_submit_and_next)
        // A timed question sets questionStartTime to 0, which tells submitAnswer to derive time
        // from the countdown; an untimed one records the current time instead.
        if (alQuestions[binding.vpQuestion.currentItem].timeLimit != 0) {
            questionStartTime = 0L
            // Example: a 30-second limit starts a 31-second countdown, and its first tick shows
            // 30.
            startTimer(alQuestions[binding.vpQuestion.currentItem].timeLimit + 1)   //Add 1 Second
            binding.tvTimerLabel.visibility = VISIBLE
            binding.tvTimer.visibility = VISIBLE
            binding.progressBar.visibility = VISIBLE
        } else {
            binding.tvTimerLabel.visibility = GONE
            binding.tvTimer.visibility = GONE
            binding.progressBar.visibility = GONE
            questionStartTime = System.currentTimeMillis()
        }
    }

    /**
     * Copies the final totals from the last response into ActivityCourseResult's static fields,
     * which must be set before goToCourseResultScreen opens it.
     */
    private fun setLastQuestionData() {
        appliedBoostType = 0
        timer?.stopTimer()
        setBottomCounts()
        isGoingToQuizResult = true
        ActivityCourseResult.correctAnswer = submitAnswer.correctAnswerCount.toInt()
        ActivityCourseResult.totalQuestion = submitAnswer.totalQuestionCount.toInt()
        ActivityCourseResult.percentage = submitAnswer.percentage!!.toFloat()
        ActivityCourseResult.percentageMsg = submitAnswer.percentageMsg
        ActivityCourseResult.resultValue = submitAnswer.result
        ActivityCourseResult.isLastAnswerCorrect = submitAnswer.isCorrect
        ActivityCourseResult.reviewRemaining = submitAnswer.reviewRemaining
        ActivityCourseResult.passLevel = submitAnswer.passLevel
        ActivityCourseResult.courseId = question.questionData.userCourse.courseId
        ActivityCourseResult.frFailed = submitAnswer.frFailed
        ActivityCourseResult.isQuizMode = courseData.isQUizMode
        ActivityCourseResult.isSoClose = submitAnswer.isClose
        ActivityCourseResult.hubTypeValue = hubTypeValue
        goToCourseResultScreen()
        alAnswers.clear()
    }

    /**
     * Quiz mode after a non-last question. It marks the current question submitted with its
     * result, replaces the app-data question list with this updated working list, and fills
     * ActivityQuizQuestionResult's static fields before opening it. Any exception is printed and
     * the screen stays.
     */
    private fun goToQuizResult(answerVal: Int) = binding.apply {
        try {
            timer?.stopTimer()
            setBottomCounts()
            alAnswers.clear()
            alQuestions[vpQuestion.currentItem].isSubmitted = 1
            alQuestions[vpQuestion.currentItem].isCorrectAnswer = answerVal
            TelriLor.getAppData()?.question?.questionData?.alQuestions?.clear()
            TelriLor.getAppData()?.question?.questionData?.alQuestions?.addAll(alQuestions)
            isGoingToQuizResult = true
            ActivityQuizQuestionResult.hubType = hubTypeValue
            ActivityQuizQuestionResult.courseId = courseData.courseId
            ActivityQuizQuestionResult.isSoClose = submitAnswer.isClose
            ActivityQuizQuestionResult.courseName = courseData.courseTitle
            ActivityQuizQuestionResult.appliedBoost = appliedBoostType
            // One-based number of the question just submitted.
            ActivityQuizQuestionResult.questionSubmittedNumber = vpQuestion.currentItem + 1
            goToQuizQuestionResultScreen(alQuestions[vpQuestion.currentItem], answerVal, "")
            // Reset only after the value was handed to the result screen, so that screen sees the
            // boost used on this question.
            appliedBoostType = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a non-cancelable dialog from the exit-course layout, so one of its two buttons must
     * be chosen.
     */
    private fun showDialogTryAgainBoost(isLastQuestion: String) {
        val mActivity = this
        val dialog = Dialog(mActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_exit_course)
        val lp = dialog.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp
        dialog.window!!.setWindowAnimations(R.style.MyCustomTheme)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val ivImage = dialog.findViewById(R.id.ivImage) as ImageView
        val tvTitle = dialog.findViewById(R.id.tvTitle) as TextView
        val tvMessage = dialog.findViewById(R.id.tvMessage) as TextView
        val btnNo = dialog.findViewById(R.id.btnNo) as AppCompatButton
        val btnYes = dialog.findViewById(R.id.btnYes) as AppCompatButton

        ivImage.setImageDrawable(
            ContextCompat.getDrawable(
                mActivity, R.drawable.icon_incorrect_answer
            )
        )
        tvTitle.text = getString(R.string.txt_incorrect)
        tvMessage.text = getString(R.string.txt_try_again_confirmation)
        // The btnNo button carries the yes label and accepts the retry. It only records the boost
        // and stays on the same question, so the user can answer again.
        btnNo.text = getString(R.string.txt_yes)
        TelriLor.getBrandingPreference()?.setSecondaryBackgroundColor(btnNo, isDrawable = true)
        btnNo.setOnClickListener {
            dialog.dismiss()

            //Set Applied Boost Type
            if (binding.rlLoading.visibility != VISIBLE) appliedBoostType = 5
        }

        // The other button declines the retry: it finishes on the last question or advances
        // otherwise.
        btnYes.text =
            if (isLastQuestion == "1") getString(R.string.txt_finish) else getString(R.string.txt_next)
        TelriLor.getBrandingPreference()?.setSecondaryBackgroundColor(btnYes, isDrawable = true)
        btnYes.setOnClickListener {
            dialog.dismiss()
            if (isLastQuestion == "1") setLastQuestionData()
            else showNextQuestion()
        }

        // No dialog is shown for an activity that is already finishing, since its window is going
        // away.
        if (!isFinishing) dialog.show()
    }

    /**
     * Routes clicks by view id. The fifty-fifty and speak buttons use their own lambdas instead.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSubmit -> handleSubmitAnswer()
            R.id.tvExit -> showDialogExitCourse()
            R.id.tvPause -> handlePauseExam()
        }
    }

    /**
     * Confirming only starts the exit request; the screen closes once the exitExamData observer
     * gets a success.
     */
    private fun showDialogExitCourse() {
        stopSpeaking()
        val mActivity = this
        val dialog = Dialog(mActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_exit_course)
        val lp = dialog.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp
        dialog.window!!.setWindowAnimations(R.style.MyCustomTheme)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val btnNo = dialog.findViewById(R.id.btnNo) as AppCompatButton
        val btnYes = dialog.findViewById(R.id.btnYes) as AppCompatButton
        TelriLor.getBrandingPreference()?.setSecondaryBackgroundColor(btnNo, isDrawable = true)
        btnNo.setOnClickListener { dialog.dismiss() }
        TelriLor.getBrandingPreference()?.setSecondaryBackgroundColor(btnYes, isDrawable = true)
        btnYes.setOnClickListener {
            dialog.dismiss()
            isGoingToQuizResult = true
            exitExam()
        }
        if (!isFinishing) dialog.show()
    }

    /**
     * The pause button's label holds the toggle state. Resume reloads the questions and the
     * observer relaunches the screen. Pause disables the button until the reply re-enables it,
     * sends the request and shows the info dialog at once.
     */
    private fun handlePauseExam() {
        stopSpeaking()
        if (binding.tvPause.text.toString() == getString(R.string.txt_resume)) {
            mDialog = AppUtil.showProgressDialog(this)
            mExamViewModel.getQuestions(
                courseData.courseId, courseData.courseDSVAIndex
            )
        } else {
            binding.tvPause.isEnabled = false
            pauseExam()
            showTestPauseConfirmationDialog(
                getString(R.string.txt_pause), getString(R.string.txt_pause_msg), false
            )
        }
    }

    /**
     * Show test pause confirmation dialog
     */
    private fun showTestPauseConfirmationDialog(
        title: String, message: String, isExitScreen: Boolean
    ) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_with_image)
        val lp = dialog.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp
        dialog.window!!.setWindowAnimations(R.style.MyCustomTheme)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val ivImage = dialog.findViewById(R.id.ivImage) as ImageView
        val tvTitle = dialog.findViewById(R.id.tvTitle) as TextView
        val tvMessage = dialog.findViewById(R.id.tvMessage) as TextView
        val btnOk = dialog.findViewById(R.id.btnOk) as AppCompatButton

        ivImage.setBackgroundColor(Color.TRANSPARENT)
        ivImage.setImageResource(R.drawable.icon_pause_red_border)
        // Title goes through Html.fromHtml, so markup in it is rendered.
        tvTitle.text = Html.fromHtml(title)
        tvMessage.text = message
        TelriLor.getBrandingPreference()?.setSecondaryBackgroundColor(btnOk, isDrawable = true)
        btnOk.setOnClickListener {
            dialog.dismiss()
        }
        if (!isFinishing) dialog.show()
    }

    /**
     * Joins selections into a comma list. Example: alAnswers ["12","15"] builds ",12,15",
     * substring(1) gives "12,15", and submitAnswer parses that into [12,15].
     */
    private fun handleSubmitAnswer() {
        stopSpeaking()
        if (selectionCount == 0) showSnackBar(binding.rlMain, getString(R.string.txt_err_select_answer))
        else {
            var userSelectedOptions = ""
            for (selectOption in alAnswers) {
                userSelectedOptions += ",$selectOption"
            }
            // A single selection on a question whose correctAnswerCount is not 1 shows a warning
            // first. The countdown keeps running while that dialog is open.
            if (alQuestions[binding.vpQuestion.currentItem].correctAnswerCount != 1 && alAnswers.size == 1) {
                showMultipleAnswerWarningDialog(userSelectedOptions)
            } else {
                // The timer stops before the request so it cannot auto-submit a timeout while the
                // answer is in flight.
                timer?.stopTimer()
                mDialog = AppUtil.showProgressDialog(this)
                val finalAnswer = userSelectedOptions.substring(1)
                submitAnswer(finalAnswer, "0")
            }
        }
    }

    private fun showMultipleAnswerWarningDialog(userSelectedOptions: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_multiple_answer_warning)
        val lp = dialog.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp
        dialog.window!!.setWindowAnimations(R.style.MyCustomTheme)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)

        val ivImage = dialog.findViewById(R.id.ivImage) as ImageView
        val tvTitle = dialog.findViewById(R.id.tvTitle) as TextView
        val tvMessage = dialog.findViewById(R.id.tvMessage) as TextView
        val btnProceedAnyway = dialog.findViewById(R.id.btnProceedAnyway) as AppCompatButton

        TelriLor.getBrandingPreference()?.setSecondaryBackgroundColor(btnProceedAnyway, isDrawable = true)
        // Same submit path as a normal submit, run only after the user chose to proceed.
        btnProceedAnyway.setOnClickListener {
            dialog.dismiss()
            timer?.stopTimer()
            mDialog = AppUtil.showProgressDialog(this)
            val finalAnswer = userSelectedOptions.substring(1)
            submitAnswer(finalAnswer, "0")
        }

        val btnTryAgain = dialog.findViewById(R.id.btnTryAgain) as AppCompatButton
        TelriLor.getBrandingPreference()?.setSecondaryBackgroundColor(btnTryAgain, isDrawable = true)
        // Closes the warning and leaves the selections as they are for editing.
        btnTryAgain.setOnClickListener {
            stopSpeaking()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Holds the fragments in insertion order and returns the stored instance instead of creating
     * one. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page and keeps the
     * others at STARTED.
     */
    class AdapterQuestion(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val fragmentList: ArrayList<Fragment> = ArrayList()

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }
    }

    /**
     * Creates one fragment per question, opens the pager at currentPosition and starts that
     * question's countdown when it has a time limit.
     */
    private fun setUpViewPager() = binding.apply {
        val fm = supportFragmentManager
        adpQuestion = AdapterQuestion(fm)  // Adapter Setup
        alFragQuestions = ArrayList()
        for (question in alQuestions) {
            val q = FragmentQuestion.createInstance(question)
            alFragQuestions.add(q)
            adpQuestion.addFragment(q)                                 // add fragment to adapter
        }
        vpQuestion.adapter = adpQuestion
        vpQuestion.currentItem = currentPosition
        handleBoostsVisibility()
        // Example: page index 2 of 10 questions shows the question label followed by "3 of 10".
        tvQuestionCount.text =
            "${getString(R.string.txt_question)} ${binding.vpQuestion.currentItem + 1} of ${alQuestions.size}"

        // The size check stops an empty list from being indexed here.
        if (alQuestions.size > 0 && (alQuestions[binding.vpQuestion.currentItem].timeLimit != 0)) {
            startTimer(alQuestions[binding.vpQuestion.currentItem].timeLimit + 1)   //Add 1 Second
            binding.tvTimerLabel.visibility = VISIBLE
            binding.tvTimer.visibility = VISIBLE
            binding.progressBar.visibility = VISIBLE
        } else {
            questionStartTime = System.currentTimeMillis()
            binding.tvTimerLabel.visibility = GONE
            binding.tvTimer.visibility = GONE
            binding.progressBar.visibility = GONE
        }
    }

    /**
     * Rebuilds every chip from bottomHash on each call and remembers the id of the ACTIVE one.
     * Example: index 0 shows "1".
     */
    internal fun setBottomCounts() = binding.llQuestionCount.apply {
        removeAllViews()
        var selectedView = 0
        for (index in alQuestions.indices) {
            val dynamicView =
                LayoutInflater.from(this@ActivityTest).inflate(R.layout.item_question_count_bottom, null)
            // View.generateViewId never returns 0, so a selectedView of 0 reliably means no chip
            // is ACTIVE.
            dynamicView.id = View.generateViewId()
            val tvCount = dynamicView.findViewById(R.id.tvCount) as TextView
            tvCount.text = (index + 1).toString()
            if (bottomHash[index] == ACTIVE) {
                tvCount.background = ContextCompat.getDrawable(
                    this@ActivityTest, R.drawable.bg_yellow_gradient_rounded_5
                )
                selectedView = dynamicView.id
            } else if (bottomHash[index] == TRUE) tvCount.background = ContextCompat.getDrawable(
                this@ActivityTest, R.drawable.bg_green_gradient_rounded_5
            )
            else if (bottomHash[index] == WRONG) tvCount.background = ContextCompat.getDrawable(
                this@ActivityTest, R.drawable.bg_red_gradient_rounded_5
            )
            else if (bottomHash[index] == DISABLED) tvCount.background = ContextCompat.getDrawable(
                this@ActivityTest, R.drawable.bg_gray_rounded_5
            )
            addView(dynamicView)
        }
        if (selectedView != 0) {
            // Searches this layout's children for the active chip and passes a child-focus request
            // for it up the view hierarchy.
            val view = findViewById(selectedView) as View
            (view.parent).requestChildFocus(view, view)
        }
    }

    /**
     * The boosts button is hidden after a swap or once any boost is applied, and otherwise needs
     * boosts enabled with fewer than 5 used. Fifty-fifty needs a single-answer question with
     * remaining uses and an even option count of at least 4: 4 or 6 options show it, while 3 or 5
     * hide it. The hint, extra-time and swap buttons depend only on their remaining counts.
     */
    private fun handleBoostsVisibility() = binding.apply {
        if (isSwapQuestion) {
            isSwapQuestion = false
            appliedBoostType = 3    //Applied Boost Swap
            btnBoosts.visibility = GONE
        } else if (appliedBoostType != 0) {     //0: Reset
            btnBoosts.visibility = GONE
        } else {
            if (subscription.enableBoosts == 1 && question.questionData.userCourse.totalBoostsUsed < 5) btnBoosts.visibility =
                VISIBLE
            else btnBoosts.visibility = GONE
        }

        //FiftyFifty
        if (alQuestions[vpQuestion.currentItem].correctAnswerCount == 1) {
            if (question.questionData.boostsCount.fiftyFiftyCount > 0) {
                if (alQuestions[vpQuestion.currentItem].allOptions.size > 3) {
                    if (alQuestions[vpQuestion.currentItem].allOptions.size % 2 == 0) btnFifty.visibility =
                        VISIBLE
                    else btnFifty.visibility = GONE
                } else btnFifty.visibility = GONE
            } else btnFifty.visibility = GONE
        } else btnFifty.visibility = GONE

        //Hint
        btnHint.visibility = if (question.questionData.boostsCount.hintCount > 0) VISIBLE else GONE

        //Extra Time
        btnExtraTime.visibility =
            if (question.questionData.boostsCount.extraTimeCount > 0) VISIBLE else GONE

        //Swap Question
        btnSwap.visibility =
            if (question.questionData.boostsCount.swapQuestionCount > 0) VISIBLE else GONE
    }

    /**
     * Counts down one second per tick, moving the progress bar from max to 0. Example: with 31,
     * the ticks show 30, 29 and so on down to 0.
     */
    private fun startTimer(timeInSeconds: Int) {
        binding.progressBar.max = timeInSeconds
        binding.progressBar.progress = timeInSeconds
        var timeDuration = timeInSeconds
        // Stops any running countdown before replacing it, so two timers never tick at once.
        if (isTimerRunning) timer?.stopTimer()
        timer = object : CustomCountDownTimer(
            (timeInSeconds * 1000).toLong(), 1000
        ) {
            override fun onTimerTick(milliSecondsUntilEnd: Long) {
                isTimerRunning = true
                timeDuration -= 1
                binding.progressBar.progress = timeDuration
                if (timeDuration > -1) binding.tvTimer.text = timeDuration.toString()

                //Question time limit has reached
                if (timeDuration == 0) {
                    timer?.stopTimer()
                    isTimerRunning = false
                    submitAnswer("", "1")
                }
                // Once the exam shows the resume label (a case-insensitive match), the countdown
                // stops on its next tick.
                if (binding.tvPause.text.toString().equals(getString(R.string.txt_resume), true)) {
                    isTimerRunning = false
                    timer?.stopTimer()
                }
            }

            // Runs when the countdown itself completes and submits the same timeout answer.
            override fun onTimerFinish() {
                isTimerRunning = false
                submitAnswer("", "1")
            }
        }
        (timer as CustomCountDownTimer).startTimer()
    }

    /**
     * "0" sends the parsed option ids and "1" marks a timeout with an empty array "[]". Time taken
     * for an untimed question is elapsed whole seconds, so 83,400 ms gives 83 and "83/0". For a
     * timed one it is the limit minus the shown seconds, so a 30-second limit showing 12 gives 18
     * and "18/30".
     */
    private fun submitAnswer(userSelectedOptions: String, answerWithoutSubmit: String) =
        binding.apply {
            val jsonArray = JsonArray()
            if (answerWithoutSubmit == "0") {
                // Each comma-separated part must parse as an Int or toInt throws.
                for (selectOption in userSelectedOptions.split(",")) jsonArray.add(selectOption.toInt())
            }
            // "1" when the current page is the last one; the server reply echoes it back as
            // isLastQuestion.
            val lastQuestion =
                if (alQuestions.size - 1 == vpQuestion.currentItem) "1" else "0"
            val submittedAnswers = Gson().toJson(jsonArray)

            var questionTimeTaken: Int
            if (questionStartTime != 0L) {
                questionEndTime = System.currentTimeMillis()
                questionTimeTaken = ((questionEndTime - questionStartTime) / 1000).toInt()
            } else {
                val timerVal: String = binding.tvTimer.text.toString()
                questionTimeTaken =
                    alQuestions[binding.vpQuestion.currentItem].timeLimit - timerVal.toInt()
            }
            val timeTaken = "$questionTimeTaken/" +
                    "${alQuestions[binding.vpQuestion.currentItem].timeLimit}"

            // This local name hides the companion property, so the companion is reached as
            // ActivityTest.question.
            val question = SubmitAnswerRequest()
            question.ucCourseId = ActivityTest.question.questionData.userCourse.courseId
            question.courseId = courseData.courseId
            question.questionId = alQuestions[binding.vpQuestion.currentItem].id
            question.submittedAnswers = submittedAnswers
            question.answerWithoutSubmit = answerWithoutSubmit
            question.isLastQuestion = lastQuestion
            question.ucqId = alQuestions[binding.vpQuestion.currentItem].uniqueQuestionId.toString()
            question.timeTaken = timeTaken
            question.questionTimeTaken = "$questionTimeTaken"
            question.timeLimit = "${alQuestions[binding.vpQuestion.currentItem].timeLimit}"
            question.pushNotification = "0"
            mExamViewModel.submitAnswer(question)
        }

    /**
     * Exit and pause send the same request built from the current question. The progress dialog
     * stays up until an observer dismisses it.
     */
    private fun exitExam() {
        val request = PauseExamRequest()
        request.userCourseId = question.questionData.userCourse.courseId
        request.userQuestionId =
            alQuestions[binding.vpQuestion.currentItem].uniqueQuestionId.toString()
        mDialog = AppUtil.showProgressDialog(this)
        mExamViewModel.exitExam(request)
    }

    private fun pauseExam() {
        val request = PauseExamRequest()
        request.userCourseId = question.questionData.userCourse.courseId
        request.userQuestionId =
            alQuestions[binding.vpQuestion.currentItem].uniqueQuestionId.toString()
        mDialog = AppUtil.showProgressDialog(this)
        mExamViewModel.pauseExam(request)
    }

    /**
     * Shuts down text-to-speech when it was set up. The companion state is cleared only after the
     * last question was answered, so an instance finished by the resume relaunch leaves the
     * freshly loaded questions for the new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::agent.isInitialized) {
            agent.stop()
            agent.shutdown()
        }

        if (submitAnswer.isLastQuestion == "1") {
            courseTaken = 0
            courseData = CourseData()
            courseName = ""
            question = Questions()
        }
        timer?.stopTimer()
    }

    /**
     * Back presses are ignored; the screen closes only through exit, a result screen or the resume
     * relaunch.
     */
    override fun onBackPressed() = Unit
}
