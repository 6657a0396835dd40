/*
 * Shows the review of one answered quiz question: its text, an optional image or muted video,
 * every option marked against the user's submitted answers, and an explanation dialog. onCreate
 * reads the review from the launching intent, builds the views, starts a one-second timer, then
 * registers the ExamViewModel observers. Finish and Next send the elapsed seconds and the explain
 * and learn-more flags through the view model. The success observer then stops the timer and
 * either returns RESULT_OK or opens the test screen for the same course. Two nested adapters draw
 * text options as a list and image options as a two-column grid.
 */
package com.telrilor.library.ui.quiz

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.Player
import com.joooonho.SelectableRoundedImageView
import com.telrilor.library.R
import com.telrilor.library.databinding.ActivityQuizQuestionReviewBinding
import com.telrilor.library.TelriLor
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.response.CourseData
import com.telrilor.library.model.response.QuestionList
import com.telrilor.library.model.response.QuizQuestionReview
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.ui.courses.activities.ActivityCourseHubTypeList
import com.telrilor.library.ui.test.ActivityTest
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.utils.BrandingPreference
import com.telrilor.library.utils.Validator
import com.telrilor.library.utils.VideoPlayer
import com.telrilor.library.viewModel.ExamViewModel
import java.util.Timer
import java.util.TimerTask

/**
 * Review screen for a single question; initData fills the fields below before initUi reads any of
 * them.
 */
class ActivityQuizQuestionReview : ActivityBase() {
    private val binding by lazy { ActivityQuizQuestionReviewBinding.inflate(layoutInflater) }
    private lateinit var quizQuestionReview: QuizQuestionReview
    /**
     * Question id read from the intent and sent with both status calls; it stays 0 when the extra
     * is absent.
     */
    private var uniqueQuestionId = 0
    @Volatile
    private var timeUsed = 0
    private var timerTimeTaken: Timer? = null
    /**
     * Set by recordReviewTime and read later by the success observer to choose between closing and
     * moving on to the test screen.
     */
    private var isFinish = false
    /**
     * Only used to hand the hub type to the course list screen.
     */
    private var hubType = 0
    /**
     * Flags sent as 0 or 1; startTimer resets both to 0 together with the timer.
     */
    private var isExplainedClicked = 0
    private var isLearnMoreClicked = 0
    private lateinit var adpOptions: AdapterOptions
    private lateinit var adpPhotoOptions: AdapterPhotoOptions
    private var courseTitle = ""
    /**
     * Progress dialog shown while a status request runs; both observers dismiss it.
     */
    private var mDialog: Dialog? = null
    private lateinit var mExamViewModel: ExamViewModel


    /**
     * Order matters here. initData must fill quizQuestionReview before initUi reads it, and the
     * button listeners set in initUi use mExamViewModel, which setUpViewModel assigns before the
     * activity can receive any click.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
        setUpViewModel()
    }

    private fun setUpViewModel() {
        // The view model is scoped to this activity, so it outlives configuration changes. The
        // observers below follow the activity lifecycle.
        mExamViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(
            ExamViewModel::class.java
        )

        setUpObserver()
    }

    private fun setUpObserver() {
        // An API error closes the progress dialog and shows its message. The timer keeps running
        // and the screen stays open, so Finish or Next can be pressed again.
        mExamViewModel.errorCodeLiveData.observe(this) { e: ApiError? ->
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                e?.message,
                getString(R.string.txt_ok),
                false
            )
        }

        mExamViewModel.updateQuizQuestionReviewStatusLiveData.observe(this) {
            mDialog?.dismiss()
            // Only a true "success" value moves on. Otherwise the dialog is closed and the screen
            // stays as it is.
            if (it.get("success").asBoolean) {
                // The count is stopped and zeroed once the server has accepted the time, so the
                // accepted seconds are not carried forward.
                timerTimeTaken?.cancel()
                synchronized(this) { timeUsed = 0 }
                if (isFinish) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // The test screen takes its course from the static ActivityTest.courseData, so
                    // the course id and title from this feedback must be stored there before
                    // goToTestScreen runs.
                    val courseData = CourseData()
                    courseData.courseId = quizQuestionReview.quizFeedback.qCourseId
                    courseData.isQUizMode = 1
                    courseData.courseTitle = quizQuestionReview.quizFeedback.courseTitle
                    courseData.userCourseTaken = 1
                    ActivityTest.courseData = courseData
                    goToTestScreen()
                    finish()
                }
            }
        }
    }

    /**
     * Both the back key and the Exit text end here. They close with RESULT_OK without sending the
     * review time.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The Timer runs on its own thread; cancelling it here stops the ticks once the screen is
     * gone.
     */
    override fun onDestroy() {
        timerTimeTaken?.cancel()
        super.onDestroy()
    }

    /**
     * The hub type goes to the list screen through a static field on that activity, not an intent
     * extra, so it must be set before startActivity.
     */
    private fun navigateToCourseList() {
        ActivityCourseHubTypeList.hubType = hubType
        val courseListItent =
            Intent(this, ActivityCourseHubTypeList::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(courseListItent)
        setRightToLeftActivityAnimation()
        finish()
    }


    /**
     * QUIZ_QUESTION_REVIEW must be present, because the cast is to a non-null type and throws if
     * the extra is missing. A missing title becomes an empty string and missing ids become 0.
     */
    override fun initData() {
        super.initData()
        quizQuestionReview =
            intent.getSerializableExtra("QUIZ_QUESTION_REVIEW") as QuizQuestionReview
        courseTitle = intent.getStringExtra("COURSE_TITLE") ?: ""
        uniqueQuestionId = intent.getIntExtra("UNIQUE_QUESTION_ID", 0)
        hubType = intent.getIntExtra("HUB_TYPE", 0)
    }

    /**
     * Every step below is inside one try block. An exception at any step is printed, and the steps
     * after it are skipped, including the Finish and Next listeners.
     */
    private fun initUi() {
        try {
            // Branding colours are applied only when TelriLor.brandingPreference is set; otherwise
            // the layout's own colours remain.
            TelriLor.brandingPreference?.setPrimaryBackgroundColor(findViewById(R.id.rlMain), false)
            TelriLor.brandingPreference?.setSecondaryTextColor(
                findViewById(R.id.tvQuestionCount)
            )
            TelriLor.brandingPreference?.setSecondaryBackgroundColor(findViewById(R.id.divider), true)
            TelriLor.brandingPreference?.setSecondaryBackgroundColor(findViewById(R.id.btnExplain), true)
            TelriLor.brandingPreference?.setSecondaryBackgroundColor(findViewById(R.id.btnFinish), true)
            TelriLor.brandingPreference?.setSecondaryBackgroundColor(
                findViewById(R.id.btnNextQuestion),
                true
            )

            findViewById<TextView>(R.id.tvTitle).text = courseTitle
            // Time is counted from the moment the question is built, not from the first
            // interaction.
            startTimer()
            // An answerExplanation of exactly "0" hides the Explain button. Any other value, the
            // empty string included, shows it.
            if (quizQuestionReview.quizFeedback.answerExplanation == "0") {
                binding.btnExplain.visibility = View.GONE
            } else {
                binding.btnExplain.visibility = View.VISIBLE
            }
            binding.btnExplain.setOnClickListener {
                isExplainedClicked = 1
                showDialogExplanationComplete()
            }

            binding.scrollView.isScrollbarFadingEnabled = false
            // From API 24 the compact HTML mode is used; older versions use the one-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                binding.tvQuestion.text =
                    Html.fromHtml(
                        quizQuestionReview.quizFeedback.text,
                        Html.FROM_HTML_MODE_COMPACT
                    )
            } else {
                binding.tvQuestion.text = Html.fromHtml(quizQuestionReview.quizFeedback.text)
            }

            // Media is shown only for a non-empty URL. The type is compared ignoring case, so
            // "Photo and Text" also takes the image branch.
            if (quizQuestionReview.quizFeedback.imageVideoUrl != "") {
                if (quizQuestionReview.quizFeedback.type.equals("PHOTO AND TEXT", true)) {
                    binding.ivQueImage.visibility = View.VISIBLE
                    binding.videoPlayer.visibility = View.GONE
                    binding.tvPlayVideo.visibility = View.GONE
                    Glide.with(this).load(quizQuestionReview.quizFeedback.imageVideoUrl.toString()).apply(
                        requestOptions!!
                    )
                        .into(findViewById<SelectableRoundedImageView>(R.id.ivQueImage))
                } else if (quizQuestionReview.quizFeedback.type.equals("VIDEO AND TEXT", true)) {
                    binding.ivQueImage.visibility = View.GONE
                    binding.videoPlayer.visibility = View.VISIBLE
                    binding.tvPlayVideo.visibility = View.GONE
                    // prepareVideoPlayer must run first because it attaches the player to the
                    // view. Without it, player is null and addListener does nothing. The
                    // controller is hidden, so the user gets no seek or pause controls.
                    prepareVideoPlayer()
                    vp.play(quizQuestionReview.quizFeedback.imageVideoUrl, false)
                    binding.videoPlayer.player?.addListener(mediaListener)
                    binding.videoPlayer.useController = false
                } else {
                    // Any other type with a URL shows the reviewVideo URL as a still image,
                    // together with the play label.
                    binding.ivQueImage.visibility = View.VISIBLE
                    binding.videoPlayer.visibility = View.GONE
                    binding.tvPlayVideo.visibility = View.VISIBLE
                    binding.tvPlayVideo.setOnClickListener { }
                    Glide.with(this).load(quizQuestionReview.quizFeedback.reviewVideo.toString()).apply(
                        requestOptions!!
                    )
                        .into(findViewById<SelectableRoundedImageView>(R.id.ivQueImage))
                }
            } else {
                binding.ivQueImage.visibility = View.GONE
            }

            // Options are drawn only when the type does not contain "Interactive Video", and that
            // check is case-sensitive. The first option's type alone picks the layout: "text"
            // gives a vertical list and "image" gives a two-column grid. Any other type leaves
            // rvOptions without an adapter.
            if (quizQuestionReview.quizFeedback.allOptions.size > 0 && !quizQuestionReview.quizFeedback.type.contains(
                    "Interactive Video"
                )
            ) {
                if ((quizQuestionReview.quizFeedback.allOptions[0]).type.equals("text", true)) {
                    binding.rvOptions.layoutManager = LinearLayoutManager(this)
                    adpOptions = AdapterOptions(
                        this,
                        quizQuestionReview.quizFeedback,
                        quizQuestionReview.quizFeedback.alUserSubmittedAnswer,
                        TelriLor.brandingPreference,
                        object : AdapterOptions.OnItemClickListener {
                            // Click is a no-op because the review is read-only.
                            override fun onItemClick(item: QuestionList.Options) {

                            }

                        })

                    binding.rvOptions.adapter = adpOptions
                } else if ((quizQuestionReview.quizFeedback.allOptions[0]).type.equals(
                        "image",
                        true
                    )
                ) {
                    binding.rvOptions.layoutManager = GridLayoutManager(this, 2)
                    (binding.rvOptions.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                    adpPhotoOptions =
                        AdapterPhotoOptions(
                            this,
                            quizQuestionReview.quizFeedback,
                            quizQuestionReview.quizFeedback.alUserSubmittedAnswer,
                            object : AdapterPhotoOptions.OnItemClickListener {
                                override fun onItemClick(item: QuestionList.Options) {

                                }

                            })
                    binding.rvOptions.adapter = adpPhotoOptions
                }
            }

            binding.tvExit.setOnClickListener { onBackPressed() }
            // Finish sends with isFinish true, so success closes the screen. Next sends with
            // false, so success opens the test screen.
            binding.btnFinish.setOnClickListener {
                recordReviewTime(true)
            }
            binding.btnNextQuestion.setOnClickListener {
                recordReviewTime(false)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The seconds are read at press time, and the timer keeps counting until the success observer
     * cancels it. Example: pressing at 40 s fails, pressing again at 55 s sends 55.
     */
    private fun recordReviewTime(isFinish: Boolean) {
        this.isFinish = isFinish
        mDialog = AppUtil.showProgressDialog(this)
        mExamViewModel.updateQuestionReviewStatus(
            uniqueQuestionId,
            timeUsed,
            isExplainedClicked,
            isLearnMoreClicked
        )
    }

    /**
     * A new dialog is built on each Explain press. Back and outside touches cannot cancel it, so
     * Continue and Learn More are the only ways out.
     */
    private fun showDialogExplanationComplete() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_question_explanation)
        val window = dialog.window!!
        val wlp = window.attributes
        // The window spans the full width and wraps its height around the explanation content.
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = wlp
        dialog.window!!.setWindowAnimations(R.style.MyCustomTheme)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // Holds the question feedback itself, not a Bundle.
        var bundle=quizQuestionReview.quizFeedback


        dialog.findViewById<TextView>(R.id.tvExplanation).apply {
            if (Build.VERSION.SDK_INT >= 24) {
                text =
                    Html.fromHtml(
                        bundle.answerExplanationText,
                        Html.FROM_HTML_MODE_COMPACT
                    )
            } else {
                text = Html.fromHtml(bundle.answerExplanationText)
            }

        }

        dialog.findViewById<Button>(R.id.btnContinue).apply {
            TelriLor.brandingPreference?.setSecondaryBackgroundColor(this, true)
            setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.findViewById<Button>(R.id.btnLearnMore).apply {
            TelriLor.brandingPreference?.setSecondaryBackgroundColor(this, true)
            // Learn More is shown only for a non-empty URL; otherwise it keeps the visibility set
            // in the layout.
            if (bundle.answerExplanationUrl != null && bundle.answerExplanationUrl != "") {
                this.visibility = View.VISIBLE
            }
            setOnClickListener {
                try {
                    // The flag is set before the calls, so it is sent as 1 in the next status
                    // update even if the badge call or the navigation throws. The dialog stays
                    // open behind the navigation.
                    isLearnMoreClicked = 1
                    mExamViewModel.callLearnMoreWrongQuestionBadge(uniqueQuestionId)
                    goToRewardsPurchaseScreen(bundle.answerExplanationUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        if (!dialog.isShowing)
            dialog.show()
    }


    /**
     * Resets the count and both flags, then ticks every 1000 ms. The first tick runs with zero
     * delay, so the count is 1 at once and 13 after 12.5 seconds.
     */
    private fun startTimer() {
        timerTimeTaken?.cancel()
        synchronized(this) { timeUsed = 0 }
        isLearnMoreClicked = 0
        isExplainedClicked = 0
        // Counts the seconds spent on this review
        timerTimeTaken = Timer()
        timerTimeTaken!!.schedule(object : TimerTask() {
            override fun run() {
                // Locks on the activity, not on the TimerTask, so it shares one lock with
                // startTimer and the success observer.
                synchronized(this@ActivityQuizQuestionReview) { timeUsed++ }
            }
        }, 0, 1000)
    }

    /**
     * Builds the media for the question URL through vp and sets it as the view's player. The
     * mediaListener is added to that player afterwards.
     */
    private fun prepareVideoPlayer() {
        val exoPlayer = vp.createNewMedia(quizQuestionReview.quizFeedback.imageVideoUrl, 0)
        binding.videoPlayer?.apply {
            player = exoPlayer
        }
    }

    /**
     * Created on first access, which happens only for video questions.
     */
    val vp: VideoPlayer by lazy { VideoPlayer(this) }
    private val mediaListener: Player.Listener = object : Player.Listener {
        // Artwork covers the video except while the player is ready and set to play.
        override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: Int
        ) {
            if (playbackState == Player.STATE_READY && playWhenReady) {
                binding.videoPlayer?.setUseArtwork(false)
            } else {
                binding.videoPlayer?.setUseArtwork(true)
            }
        }
    }


    /**
     * Grid adapter for image options. It marks correct options and wrong submitted ones, and its
     * clicks are passed to a no-op listener.
     */
    class AdapterPhotoOptions(
        val activity: FragmentActivity,
        val question: QuestionList,
        private val alUserSubmittedAnswers: ArrayList<String>,
        private val listener: OnItemClickListener
    ) : RecyclerView.Adapter<AdapterPhotoOptions.SimpleViewHolder>() {

        /**
         * Images are cached on disk but not in memory, a placeholder shows while they load, and
         * they load at high priority.
         */
        var requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .placeholder(R.drawable.icon_image_default)
            .priority(Priority.HIGH)

        inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvText: TextView = itemView.findViewById(R.id.tvText)
            var ivImage: SelectableRoundedImageView = itemView.findViewById(R.id.ivImage)
            var rlMain: RelativeLayout = itemView.findViewById(R.id.rlMain)
            var cardImageOption: CardView = itemView.findViewById(R.id.cardImageOption)
            var ivCorrectImage: ImageView = itemView.findViewById(R.id.ivCorrectImage)
            var ivWrongImage: ImageView = itemView.findViewById(R.id.ivWrongImage)

            // Hands the bound option to the listener on click.
            fun bind(dataItem: QuestionList.Options, listener: OnItemClickListener) {
                itemView.setOnClickListener {
                    listener.onItemClick(dataItem)
                }
            }
        }

        interface OnItemClickListener {
            fun onItemClick(item: QuestionList.Options)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SimpleViewHolder {

            return SimpleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_feedback_option_image, parent, false)
            )
        }

        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {

            val dataItem = question.allOptions[position]

            holder.bind(dataItem, listener)

            // An option of type "text" in the grid is drawn as HTML text; any other type treats
            // its text as an image URL for Glide.
            if (dataItem.type == "text") {
                if (Build.VERSION.SDK_INT >= 24) {
                    holder.tvText.text =
                        Html.fromHtml(dataItem.text, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    holder.tvText.text = Html.fromHtml(dataItem.text)
                }

            } else {
                Glide.with(activity).load(dataItem.text.toString()).apply(requestOptions)
                    .into(holder.ivImage)
            }

            // A correct option gets the check mark and orange frame whether or not it was
            // submitted. A wrong option in the submitted list gets the cross and red frame.
            // Options that are neither are left unchanged here.
            if (dataItem.isCorrectAnswer == "1") {
                holder.ivCorrectImage.visibility = View.VISIBLE
                holder.rlMain.background =
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.bg_selector_orange_white_rounded_5
                    )
            } else {
                if (alUserSubmittedAnswers.contains(dataItem.id)) {
                    // Wrong answers
                    holder.ivWrongImage.visibility = View.VISIBLE
                    holder.rlMain.background =
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.bg_selector_red_white_rounded_5
                        )
                }
            }


            // isSelected picks the state of whichever selector background is set.
            holder.rlMain.isSelected = dataItem.isSelected
        }

        override fun getItemCount(): Int {

            return question.allOptions.size
        }

        /**
         * Option ids are strings. toLong needs numeric text and throws NumberFormatException
         * otherwise.
         */
        override fun getItemId(position: Int): Long {
            val dataItem = question.allOptions[position]
            return dataItem.id.toLong()
        }
    }


    /**
     * List adapter for text options that styles each row by its correctness and whether it was
     * submitted.
     */
    class AdapterOptions(
        val activity: AppCompatActivity,
        val question: QuestionList,
        private val alUserSubmittedAnswers: ArrayList<String>,
        val brandingPreference: BrandingPreference?,
        private val listener: OnItemClickListener
    ) : RecyclerView.Adapter<AdapterOptions.SimpleViewHolder>() {

        inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var rbOption: RadioButton = itemView.findViewById(R.id.rbOption)
            var llMain: RelativeLayout = itemView.findViewById(R.id.llMain)
            var llAnswer: LinearLayout = itemView.findViewById(R.id.llAnswer)
            var ivResultImage: ImageView = itemView.findViewById(R.id.ivResultImage)
            var tvOption: TextView = itemView.findViewById(R.id.tvOption)
            var tvMissedThis: TextView = itemView.findViewById(R.id.tvMissedThis)


            fun bind(dataItem: QuestionList.Options, listener: OnItemClickListener) {
                itemView.setOnClickListener {
                    listener.onItemClick(dataItem)
                }
            }
        }

        interface OnItemClickListener {
            fun onItemClick(item: QuestionList.Options)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SimpleViewHolder {

            return SimpleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_feedback_text, parent, false)
            )
        }

        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {

            val dataItem = question.allOptions[position]

            holder.bind(dataItem, listener)

            try {
                // Runs only when platform branding applies and the tertiary colour is valid hex.
                // It recolours llMain's StateListDrawable, child 1 with the tertiary colour and
                // child 0 with the secondary. A null preference (through b!!) or any failed cast
                // throws, and the empty catch skips the recolouring. The result backgrounds set
                // below then replace llMain's background for correct or submitted rows.
                val b = brandingPreference?.checkPlatformBranding()
                if (b!!) {
                    val color =
                        TelriLor.libFile?.getUserClientInfo(activity)?.clientTertiaryBrandColor
                    if (Validator.validateHexColor(color)) {
                        val stateListDrawable = holder.llMain.background as StateListDrawable
                        val drawableContainerState =
                            stateListDrawable.constantState as DrawableContainer.DrawableContainerState
                        val children = drawableContainerState.children
                        (children[1] as GradientDrawable).setColor(
                            Color.parseColor(
                                TelriLor.libFile?.getUserClientInfo(
                                    activity
                                )?.clientTertiaryBrandColor
                            )
                        )
                        (children[0] as GradientDrawable).setColor(
                            Color.parseColor(
                                TelriLor.libFile?.getUserClientInfo(
                                    activity
                                )?.clientSecondaryBrandColor
                            )
                        )
                    }
                }
            } catch (ex: Exception) {
            }

            // The radio button and the text view get the same text; the visibility set below
            // decides which one appears.
            if (Build.VERSION.SDK_INT >= 24) {
                holder.rbOption.text = Html.fromHtml(dataItem.text, Html.FROM_HTML_MODE_COMPACT)
                holder.tvOption.text = Html.fromHtml(dataItem.text, Html.FROM_HTML_MODE_COMPACT)

            } else {
                holder.tvOption.text = Html.fromHtml(dataItem.text)
                holder.rbOption.text = Html.fromHtml(dataItem.text)
            }
            // Disabled, so the choice cannot be changed during review.
            holder.rbOption.isEnabled = false

            // Three blocks run in order, and a later one overrides an earlier one: correct rows
            // turn green, submitted rows turn red, and then multi-answer questions restyle their
            // correct rows.
            if (dataItem.isCorrectAnswer == "1") {
                holder.ivResultImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.check_box_green
                    )
                )
                holder.llMain.background =
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.bg_selector_green_white_rounded_5
                    )
                holder.llAnswer.visibility = View.VISIBLE
                holder.rbOption.visibility = View.GONE
                holder.tvMissedThis.visibility = View.GONE

            }

            // This block runs for every submitted option after the correct-answer block, so at
            // this point a submitted option is red even if it is correct.
            if (alUserSubmittedAnswers.contains(dataItem.id)) {
                holder.ivResultImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.check_box_red
                    )
                )
                holder.llMain.background =
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.bg_selector_red_white_rounded_5
                    )
                holder.llAnswer.visibility = View.VISIBLE
                holder.rbOption.visibility = View.GONE
                holder.tvMissedThis.visibility = View.GONE
            }

            // Logs the correct answer count, the submitted ids and the id of the option being
            // bound.
            Log.v(
                "RH_LIB",
                "SUBMITTED ANSWERS : " + question.correctAnswerCount + " -------  " + alUserSubmittedAnswers + " ==> " + dataItem.id
            )
            // Applies when correctAnswerCount is not 1. Example: A is correct and submitted, B is
            // correct and not submitted, C is wrong and submitted. A ends green with the correct
            // icon, B ends orange with "missed this", and C stays red.
            if (question.correctAnswerCount != 1) {
                if (dataItem.isCorrectAnswer == "1") {
                    if (!alUserSubmittedAnswers.contains(dataItem.id)) {
                        holder.ivResultImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.icon_correct_answer
                            )
                        )
                        holder.llMain.background =
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.bg_selector_orange_bg
                            )
                        holder.tvMissedThis.visibility = View.VISIBLE
                        holder.llAnswer.visibility = View.VISIBLE
                        holder.rbOption.visibility = View.GONE
                    } else if (alUserSubmittedAnswers.contains(dataItem.id)) {
                        holder.ivResultImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.icon_correct_answer
                            )
                        )
                        holder.llMain.background =
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.bg_selector_green_white_rounded_5
                            )
                        holder.llAnswer.visibility = View.VISIBLE
                        holder.rbOption.visibility = View.GONE
                        holder.tvMissedThis.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * One row per option, matching the indexes used in onBindViewHolder.
         */
        override fun getItemCount(): Int {
            return question.allOptions.size
        }
    }

}
