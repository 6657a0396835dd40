/*
 * Plays a course question's review video full screen, marks its hazard moments as numbered flags
 * on a strip under the player, then reports the review as finished. onCreate builds the player
 * from the companion-object question, so its reviewVideo URI and options must be set before the
 * activity starts. Player listeners drive the UI: the first rendered frame adds the flags, the
 * buffering and ready states toggle the progress bar, flags and controls, and the ended state
 * releases the player and opens a completion dialog. For a single question, leaving that dialog or
 * pressing back runs a chain through ExamViewModel: update the question's review status, finish
 * the course review, then close with RESULT_OK.
 */
package com.telrilor.library.ui.courses.activities

import android.app.Dialog
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.telrilor.library.R
import com.telrilor.library.customview.ExtendedTimeBar
import com.telrilor.library.model.request.ReviewQuestionRequest
import com.telrilor.library.model.response.CourseFeedback
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.viewModel.ExamViewModel
import kotlin.math.floor

class ActivityCourseVideoFeedback : ActivityBase() {

    /**
     * Holds the progress dialog from AppUtil.showProgressDialog while a ViewModel request runs;
     * each observer dismisses it, so either a response or an error closes it.
     */
    private var mDialog: Dialog? = null

    private lateinit var mExamViewModel: ExamViewModel

    /**
     * Nullable because releasePlayer clears it at end of playback or on destroy; every later
     * access goes through ?. and does nothing once it is null.
     */
    private var simpleExoPlayer: SimpleExoPlayer? = null
    private lateinit var mediaDataSourceFactory: DataSource.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, which Android enforces by
        // throwing; the screen stays on for the whole video.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_course_video_fedback)
        // initUi builds the player from the companion question during onCreate. The lateinit
        // mExamViewModel is set afterwards, which works because only back presses and dialog
        // clicks use it, and those come after onCreate.
        initData()
        initUi()
        setUpViewModel()
    }

    override fun onDestroy() {
        // Releasing before super frees the decoder even when the video has not reached its end.
        releasePlayer()
        super.onDestroy()
    }

    /**
     * The player is paused on stop, resumed on start and released on destroy. releasePlayer
     * clears the simpleExoPlayer reference.
     */
    override fun onStop() {
        simpleExoPlayer?.playWhenReady = false
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        simpleExoPlayer?.playWhenReady = true
    }

    override fun onBackPressed() {
        // For a single question, back does not close the screen: it starts the status-update
        // chain, and the activity finishes only when finishCourseReviewData arrives.
        if (isSingleQuestion) {
            updateQuestionReviewStatus()
        } else super.onBackPressed()
    }

    override fun initData() {
        super.initData()

    }

    private fun initUi() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = ""
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_HOME)

        // Clears any flags so only those added for this question after the first frame remain.
        findViewById<RelativeLayout>(R.id.llFlags).removeAllViews()

        initializeVideoPlayer()
    }

    private fun setUpViewModel() {
        mExamViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(ExamViewModel::class.java)

        setUpObserver()
    }

    private fun setUpObserver() {
        // On error the progress dialog closes and a failure dialog shows the message; the activity
        // stays open, so the user can retry.
        mExamViewModel.errorCodeLiveData.observe(this, {
            mDialog?.dismiss()

            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message,
                getString(R.string.txt_ok),
                false
            )
        })

        // Second step of the chain: a successful status update triggers the course-review finish
        // request.
        mExamViewModel.updateQuestionStatusExamData.observe(this, {
            mDialog?.dismiss()
            finishCourseReview()
        })

        mExamViewModel.finishCourseReviewData.observe(this, {
            mDialog?.dismiss()
            navigateToCourseList()
        })
    }

    private fun navigateToCourseList() {
        // RESULT_OK is set only on this path; the dialog button for a non-single question finishes
        // without setting a result.
        setResult(RESULT_OK)
        finish()
    }

    @Suppress("DEPRECATION")
    private fun initializeVideoPlayer() {
        simpleExoPlayer = SimpleExoPlayer.Builder(this).build()

        // Produces DataSource instances through which media data is loaded.
        val userAgent = Util.getUserAgent(this, "TelriLor")
        mediaDataSourceFactory = DefaultDataSourceFactory(this, userAgent)
        // Parses question.questionData.reviewVideo, so the companion question must be filled in
        // before launch.
        val videoSource =
            ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(
                MediaItem.fromUri(Uri.parse(question.questionData.reviewVideo))
            )
        // prepare(MediaSource) is the deprecated call that the @Suppress on this method covers.
        simpleExoPlayer?.prepare(videoSource)
        simpleExoPlayer?.playWhenReady = true
        findViewById<PlayerView>(R.id.testVideoPlayer).setShutterBackgroundColor(Color.BLACK)
        findViewById<PlayerView>(R.id.testVideoPlayer).player = simpleExoPlayer
        findViewById<PlayerView>(R.id.testVideoPlayer).requestFocus()
        // 600000 ms keeps the controls up for ten minutes without touch.
        findViewById<PlayerView>(R.id.testVideoPlayer).controllerShowTimeoutMs = 600000
        findViewById<PlayerView>(R.id.testVideoPlayer).showController()
        // The player's layout must use ExtendedTimeBar for exo_progress, because the view is used
        // as that type here.
        findViewById<PlayerView>(R.id.testVideoPlayer).findViewById<ExtendedTimeBar>(
            com.google.android.exoplayer2.R.id.exo_progress
        ).setForceDisabled(true)
        findViewById<PlayerView>(R.id.testVideoPlayer).findViewById<TextView>(com.google.android.exoplayer2.R.id.exo_position)

        simpleExoPlayer?.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                // Runs 500 ms after the first frame on the main thread. By then llFlags has been
                // laid out; its width is 0 before layout and would put every flag at margin 0.
                Handler(Looper.getMainLooper()).postDelayed({
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                    findViewById<PlayerView>(R.id.testVideoPlayer).showController()

                    // Each option yields a countdown of flags, one per second. For example,
                    // hazardTime 10 with hazardTimeDuration 3 gives flags at seconds 10, 11 and 12
                    // labelled 3, 2 and 1. A duration of 0 or 1 gives a single flag.
                    for (i in 0 until question.questionData.allOptions.size) {
                        var duration = question.questionData.allOptions[i].hazardTimeDuration
                        addFlagToTheBottom(
                            question.questionData.allOptions[i].hazardTime.toDouble(),
                            duration
                        )
                        Log.v(
                            "RH_LIB",
                            "HAZARD DURATION : " + i + " ==> " + question.questionData.allOptions[i].hazardTimeDuration
                        )

                        // The loop starts at 1 because the flag at hazardTime itself is added
                        // above; duration is decremented first, so labels count down.
                        for (j in 1 until question.questionData.allOptions[i].hazardTimeDuration) {
                            duration -= 1
                            addFlagToTheBottom(
                                (question.questionData.allOptions[i].hazardTime + j).toDouble(),
                                duration
                            )
                        }
                    }
                }, 500)
            }
        })

        simpleExoPlayer?.addListener(object : Player.Listener {
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            }

            override fun onTracksChanged(tracks: Tracks) {
            }

            override fun onLoadingChanged(isLoading: Boolean) {}
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // These are the ExoPlayer states: 2 buffering, 3 ready and 4 ended. Buffering
                // hides the flags and controls behind the progress bar.
                when (playbackState) {
                    2 -> {
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.llFlags).visibility = View.INVISIBLE
                        findViewById<PlayerView>(R.id.testVideoPlayer).hideController()
                    }
                    3 -> {
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                        findViewById<RelativeLayout>(R.id.llFlags).visibility = View.VISIBLE
                        findViewById<PlayerView>(R.id.testVideoPlayer).showController()
                    }
                    4 -> {
                        findViewById<PlayerView>(R.id.testVideoPlayer).hideController()
                        findViewById<RelativeLayout>(R.id.llFlags).removeAllViews()
                        // The player is released before the dialog appears. From here on, the
                        // onStart and onStop calls on simpleExoPlayer do nothing.
                        releasePlayer()
                        showCompleteReviewMessage()
                    }
                }
            }

            override fun onRepeatModeChanged(repeatMode: Int) {}
            override fun onPlayerError(error: PlaybackException) {}
            override fun onPositionDiscontinuity(reason: Int) {}
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
        })
    }

    private fun releasePlayer() {
        simpleExoPlayer?.release()
        simpleExoPlayer = null
    }

    /**
     * Places one flag at second over the video's length. With second 10.0, videoDuration 100 and
     * llFlags width 1000: ratio = 9.5 / 100 = 0.095, so leftMargin = floor(95.0) = 95 px. Each
     * flag is 35 by 70 px.
     */
    private fun addFlagToTheBottom(second: Double, duration: Int) {
        val flag = LayoutInflater.from(this).inflate(R.layout.item_video_pointer, null)
        val image = flag.findViewById<ImageView>(R.id.ivFlag)
        flag.findViewById<TextView>(R.id.tvNumber).text = duration.toString()
        image.setImageResource(R.drawable.icon_video_pointer)
        val length = 70f
        val ratioOfProgress =
            (second - 0.5) / (if (question.questionData.videoDuration != null) question.questionData.videoDuration!!.toInt() else 70).toDouble()
        val params =
            RelativeLayout.LayoutParams(
                35,
                length.toInt()
            )
        params.leftMargin =
            floor((findViewById<RelativeLayout>(R.id.llFlags).width * ratioOfProgress)).toInt()

        // The RIGHT_OF rule is added only from the second flag on; the first flag is placed by its
        // margin alone.
        if (findViewById<RelativeLayout>(R.id.llFlags).childCount != 0) {
            params.addRule(RelativeLayout.RIGHT_OF, R.id.ivFlag)
        }
        findViewById<RelativeLayout>(R.id.llFlags).addView(flag, params)
    }

    private fun showCompleteReviewMessage() {
        // Completion dialog built from dialog_video_test_complete. It shows only the title, the
        // message and the thanks-and-exit button; the image, animations, button row and the other
        // two buttons stay GONE.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_video_test_complete)
        //this dialog will occupies full width
        val layoutParams = dialog.window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = layoutParams
        dialog.window!!.setWindowAnimations(R.style.MyCustomTheme)

        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // With cancel by back and by outside touch both off, btnThanksExit is the only way out of
        // the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val image = dialog.findViewById<ImageView>(R.id.ivImage)
        val anim = dialog.findViewById<RelativeLayout>(R.id.rlAnimation)
        image.visibility = View.GONE
        anim.visibility = View.GONE

        val animation_success = dialog.findViewById<LottieAnimationView>(R.id.animationSuccess)
        val animation_so_close = dialog.findViewById<LottieAnimationView>(R.id.animationSoClose)

        // Title...
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
        tvTitle.text = getString(R.string.txt_review_complete_title)
        tvMessage.text = getString(R.string.txt_review_complete_msg)

        animation_so_close.visibility = View.GONE
        animation_success.visibility = View.GONE
        dialog.findViewById<LinearLayout>(R.id.llButtons).visibility = View.GONE

        val btnAdmin =
            dialog.findViewById<AppCompatButton>(R.id.btNoExit)
        btnAdmin.text = getString(R.string.txt_thanks_exit)
        btnAdmin.visibility = View.GONE

        val btnThanksNExit = dialog.findViewById<AppCompatButton>(R.id.btnThanksExit)
        btnThanksNExit.visibility = View.VISIBLE
        // A single question goes through the status update and course finish before closing; any
        // other question just finishes.
        btnThanksNExit.setOnClickListener {
            dialog.dismiss()
            if (isSingleQuestion) {
                updateQuestionReviewStatus()
            } else finish()
        }

        val btnYesReview = dialog.findViewById<AppCompatButton>(R.id.btnYesReview)
        btnYesReview.visibility = View.GONE
        btnYesReview.setOnClickListener {
            dialog.dismiss()
        }

        // Skips showing the dialog when the activity is already finishing or the dialog is already
        // up.
        if (!this.isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Static state shared by every instance of this activity. It is read by initializeVideoPlayer,
     * addFlagToTheBottom and the two request methods, so it must be set before the activity is
     * created.
     */
    companion object {
        var question = CourseFeedback.FeedbackData.Question()
        var userCourseId = ""
        var isSingleQuestion = false
        var hubTypeValue = 0
    }

    private fun updateQuestionReviewStatus() {
        val body = ReviewQuestionRequest()
        body.userCourseQuestionId = question.userCourseQuestionId
        // reviewTimeTaken is taken from the question's timeLimit, not measured from playback; both
        // selection fields are sent as 0.
        body.reviewTimeTaken = question.questionData.timeLimit
        body.selectedExplain = 0
        body.selectedLearnMore = 0
        mDialog = AppUtil.showProgressDialog(this)
        mExamViewModel.updateQuestionReviewStatus(body)
    }

    private fun finishCourseReview() {
        // The progress dialog is replaced in mDialog so the finishCourseReviewData or error
        // observer can dismiss it.
        mDialog = AppUtil.showProgressDialog(this)
        mExamViewModel.finishCourseReview(userCourseId)
    }
}
