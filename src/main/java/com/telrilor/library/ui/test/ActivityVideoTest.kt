/*
 * Runs a video hazard-perception test. Each question shows a thumbnail and a prompt, plays its
 * video when the play button is tapped, collects the learner's responses during playback, and
 * submits them when the video ends. In tap mode (courseVideoMethod 1), taps on the video surface
 * record whole-second timestamps and draw flags; otherwise four category buttons map the second of
 * each choice to a label. Submission goes through ExamViewModel, whose observers move on to the
 * next question or, after the last one, show a result dialog that leads to a review-status update.
 * The companion fields must be filled before the activity is created.
 */
package com.telrilor.library.ui.test

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.customview.ExtendedTimeBar
import com.telrilor.library.databinding.ActivityVideoTestBinding
import com.telrilor.library.databinding.ItemVideoFlagBinding
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.request.PauseExamRequest
import com.telrilor.library.model.request.SubmitAnswerRequest
import com.telrilor.library.model.response.CourseData
import com.telrilor.library.model.response.QuestionList
import com.telrilor.library.model.response.Questions
import com.telrilor.library.model.response.SubmitAnswer
import com.telrilor.library.model.response.Subscription
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.ui.courses.activities.ActivityCourseVideoFeedback
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.viewModel.ExamViewModel

/**
 * Handles its own clicks for pause, exit, the four category buttons and the play button through
 * onClick.
 */
class ActivityVideoTest : ActivityBase(), View.OnClickListener {

	/**
	 * Starts as an empty Subscription and is replaced in initData when the library returns one.
	 */
	private var subscription: Subscription? = null
	/**
	 * Index into alQuestions of the question being shown; initUi sets it to the first unsubmitted
	 * question and each successful non-final submit advances it.
	 */
	private var currentQuestion: Int = 0
	private var isVideoPlaying: Boolean = false
	/**
	 * Tap-mode answers: the whole second of each tap on the video surface, reset for every
	 * question by playNextVideo.
	 */
	private var clickTimesArray = JsonArray()
	private var simpleExoPlayer: SimpleExoPlayer? = null
	private var mediaDataSourceFactory: DataSource.Factory? = null
	private var timesPaused = 0
	private lateinit var mExamViewModel: ExamViewModel
	/**
	 * Progress dialog for the request in flight; each request replaces it and every ViewModel
	 * observer dismisses it.
	 */
	private var mDialog: Dialog? = null
	private lateinit var binding: ActivityVideoTestBinding
	/**
	 * Lets onStart build the UI only once; later returns rebuild it through onRestart instead.
	 */
	private var isFirstTime = true
	/**
	 * Working copy of the question list, taken from question in initData.
	 */
	private lateinit var alQuestions: ArrayList<QuestionList>
	/**
	 * These three are filled from the final submit response and passed on to the course feedback
	 * screen.
	 */
	private var correctAnswer: Int = 0
	private var totalQuestion: Int = 0
	private var percentage: Float = 0f
	/**
	 * True when the learner chose not to review, so a successful status update finishes the
	 * activity.
	 */
	private var isLater: Boolean = false
	/**
	 * True for tap mode; false means the category-button mode with llPath shown.
	 */
	private var isTapMethod: Boolean = false
	private val noOfMaxClicksExceded = "0"

	/**
	 * Category-mode answers keyed by whole playback second; a later choice in the same second
	 * overwrites the earlier one, e.g. Threat then Hazard at 12 s leaves "12" -> "Hazard".
	 */
	private val myMapResult: HashMap<String, String> = HashMap()

	/**
	 * Inputs set by the launching code; question must hold questionData with a non-null question
	 * list and userCourse, since the !! reads in initData, initUi and the request builders throw
	 * otherwise.
	 */
	companion object {
		var question: Questions = Questions()
		var courseTaken: Int = 0
		var hubTypeValue = 0
		var courseData: CourseData = CourseData()
		const val REQUEST_ID_MULTIPLE_PERMISSIONS = 1
	}

	/**
	 * Title and fullscreen flags are requested before setContentView, and the screen is kept on
	 * during playback; data and observers are set up here, while the UI waits for permissions in
	 * onStart.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		requestWindowFeature(Window.FEATURE_NO_TITLE)
		this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		this.window.setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN
		)
		binding = ActivityVideoTestBinding.inflate(layoutInflater)
		setContentView(binding.root)
		initData()
		setUpViewModel()
	}

	/**
	 * Releasing here stops playback when the screen leaves view; onRestart then reshows the
	 * current question, which needs the play button again.
	 */
	override fun onStop() {
		super.onStop()
		releasePlayer()
	}

	override fun onDestroy() {
		super.onDestroy()
		releasePlayer()
	}

	/**
	 * onStart also runs after onRestart; isFirstTime is already false by then, so initUi does not
	 * run twice on a return.
	 */
	override fun onStart() {
		super.onStart()
		if (checkAndRequestPermissions() && isFirstTime) {
			isFirstTime = false
			initUi()
		}
	}

	/**
	 * Clears drawn flags and hides both answer strips before reshowing the current question, so a
	 * returning learner restarts that question's video from its thumbnail.
	 */
	override fun onRestart() {
		binding.llFlags.removeAllViews()
		binding.llFlags.visibility = View.GONE
		binding.llPath.visibility = View.GONE

		initUi()
		super.onRestart()
	}

	override fun onResume() {
		super.onResume()
	}

	override fun onPause() {
		super.onPause()
	}

	/**
	 * Handles the answer to checkAndRequestPermissions; an empty grantResults, as when the request
	 * is interrupted, leaves everything as it is.
	 */
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {
			// Every relevant permission starts as granted and is then overwritten by the results,
			// so one held from earlier still counts; e.g. on API 33, a request for only
			// READ_MEDIA_VIDEO that comes back granted is enough for initUi to run.
			val perms: MutableMap<String, Int> = HashMap()
			// Initialize the map with the requested permissions
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				perms[Manifest.permission.READ_MEDIA_VIDEO] = PackageManager.PERMISSION_GRANTED
				perms[Manifest.permission.READ_MEDIA_IMAGES] = PackageManager.PERMISSION_GRANTED
				perms[Manifest.permission.READ_MEDIA_AUDIO] = PackageManager.PERMISSION_GRANTED
			} else {
				perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
				perms[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
			}
			if (grantResults.isNotEmpty()) {
				for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
				// Check whether all requested permissions were granted
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					if (perms[Manifest.permission.READ_MEDIA_VIDEO] == PackageManager.PERMISSION_GRANTED
						&& perms[Manifest.permission.READ_MEDIA_IMAGES] == PackageManager.PERMISSION_GRANTED
						&& perms[Manifest.permission.READ_MEDIA_AUDIO] == PackageManager.PERMISSION_GRANTED
					) {
						initUi()
					} else if (ActivityCompat.shouldShowRequestPermissionRationale(
							this,
							Manifest.permission.READ_MEDIA_VIDEO
						)
						|| ActivityCompat.shouldShowRequestPermissionRationale(
							this,
							Manifest.permission.READ_MEDIA_IMAGES
						)
						|| ActivityCompat.shouldShowRequestPermissionRationale(
							this,
							Manifest.permission.READ_MEDIA_AUDIO
						)
					) showDialogOK(
						getString(R.string.txt_permisssion_required)
					) { _: DialogInterface?, which: Int ->
						when (which) {
							// OK asks again through checkAndRequestPermissions; Cancel closes the
							// activity.
							Dialog.BUTTON_POSITIVE -> checkAndRequestPermissions()
							Dialog.BUTTON_NEGATIVE -> finish()
						}
					} else {
						// A denial with no rationale to show usually means the system will not ask
						// again, so the learner is pointed to the app settings instead.
						explain(getString(R.string.txt_open_app_setting))
					}
				} else {
					if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED && perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) initUi()
					else if (ActivityCompat.shouldShowRequestPermissionRationale(
							this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE
						)
						|| ActivityCompat.shouldShowRequestPermissionRationale(
							this,
							Manifest.permission.READ_EXTERNAL_STORAGE
						)
					) showDialogOK(
						getString(R.string.txt_permisssion_required)
					) { _: DialogInterface?, which: Int ->
						when (which) {
							Dialog.BUTTON_POSITIVE -> checkAndRequestPermissions()
							Dialog.BUTTON_NEGATIVE -> finish()
						}
					} else explain(getString(R.string.txt_open_app_setting))
				}
			}
		}
	}

	override fun initData() {
		super.initData()
		// Glide options used for the thumbnails in playNextVideo: full disk cache, no memory cache
		// and high priority.
		requestOptions = (
			RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.skipMemoryCache(true)
				.priority(Priority.HIGH)
		)
		subscription = Subscription()
		// If libFile or its result is null, the !! throws and the catch keeps the empty default.
		try {
			subscription = TelriLor.libFile?.getSubscriptionInfo(this)!!
		} catch (e: Exception) {
			e.printStackTrace()
		}
		alQuestions = ArrayList()
		alQuestions.addAll(question.questionData!!.alQuestions!!)
	}

	/**
	 * Picks the question to resume at, chooses the answer mode, shows the prompt and wires the
	 * click handlers; it runs again on every restart, so the listeners are set again each time.
	 */
	private fun initUi() {
		binding.tvGreetings.text = String.format(getString(R.string.txt_hello_user), "")
		binding.rlProgress.setOnClickListener {
		}

		// Resumes at the first question whose isSubmitted is 0; if every question is submitted,
		// currentQuestion keeps its previous value.
		for (i in alQuestions.indices) {
			if (alQuestions[i].isSubmitted == 0) {
				currentQuestion = i
				break
			}
		}

		isTapMethod = question.questionData!!.userCourse!!.courseVideoMethod == 1
		playNextVideo()

		if (isTapMethod) {
			binding.tvMsg.text = resources.getText(R.string.txt_hazard_tap_msg)
			// Tap mode listens on the video surface itself; if the player view has no surface
			// view, no taps are captured.
			val videoSurfaceView = binding.playerView.videoSurfaceView
			if (videoSurfaceView != null) {
				videoSurfaceView.setOnClickListener {
					if (binding.llHazardQuestion.visibility != View.VISIBLE) {
						// currentPosition is in milliseconds and the division is on Longs, so the
						// value is already whole seconds; e.g. 12,345 ms gives 12.0.
						val currentSecond = Math.floor((simpleExoPlayer!!.currentPosition / 1000).toDouble())
						// Taps while paused are ignored; taps while buffering are still recorded,
						// but addFlagToTheBottom draws no flag for them.
						if (simpleExoPlayer!!.playWhenReady) {
							clickTimesArray.add(currentSecond)
							addFlagToTheBottom(currentSecond)
						}
					}
				}
			}
		}

		binding.ivPause.setOnClickListener(this)
		binding.ivExit.setOnClickListener(this)
		binding.llPerception.setOnClickListener(this)
		binding.llAwareness.setOnClickListener(this)
		binding.llThreat.setOnClickListener(this)
		binding.llHazard.setOnClickListener(this)
		binding.ivPlayHazard.setOnClickListener(this)
	}

	/**
	 * Uses the Android ViewModel factory scoped to this activity, then attaches the observers,
	 * which must be in place before any request is sent.
	 */
	private fun setUpViewModel() {
		mExamViewModel = ViewModelProvider(
			this,
			ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
		)[ExamViewModel::class.java]
		setUpObserver()
	}

	private fun setUpObserver() {
		/*
		* handle data exception error
		* */
		mExamViewModel.errorCodeLiveData.observe(
			this
		) { error: ApiError? ->
			mDialog?.dismiss()
			// Any request failure closes the progress dialog and shows the error's message; the
			// test stays where it was.
			AppUtil.showDialogAppTheme(
				this,
				getString(R.string.txt_failed),
				error?.message,
				getString(R.string.txt_ok),
				false
			)
		}

		/*
		* handle the submitted hazard answer
		* */
		mExamViewModel.submitHazardAnswerData.observe(this) { t: SubmitAnswer? ->
			run {
				mDialog?.dismiss()
				isVideoPlaying = false
				// The ended player is released; the play button builds a new one for the next
				// question.
				releasePlayer()
				// With three questions, indexes 0 and 1 move on to the next thumbnail, and index 2
				// reads the totals and shows the result dialog.
				if (alQuestions.size - 1 != currentQuestion) {
					currentQuestion++
					playNextVideo()
				} else {
					binding.ivVideoImage.visibility = View.VISIBLE

					// Final totals are kept for the feedback screen; because of the !! reads, a
					// final response that lacks any of these fields throws.
					correctAnswer = t?.submitAnswerData?.correctAnswerCount!!.toInt()
					totalQuestion = t.submitAnswerData!!.totalQuestionCount!!.toInt()
					percentage = t.submitAnswerData!!.percentage!!.toFloat()
					showTempResultMessage(
						t.submitAnswerData!!.perceptionScore!!,
						t.submitAnswerData!!.percentageMsg!!,
						t.submitAnswerData!!.result!!
					)
				}
			}
		}

		/*
		* handle exam exit
		* */
		mExamViewModel.exitExamData.observe(
			this
		) {
			// The server confirmed the exit, so the activity returns RESULT_OK and closes.
			mDialog?.dismiss()
			setResult(RESULT_OK)
			finish()
		}

		// Runs after the result-dialog choice is saved. A not-now choice finishes with RESULT_OK
		// and a review choice fetches review data next; an unsuccessful response only closes the
		// progress dialog.
		mExamViewModel.updateReviewStatusExamData.observe(this) {
			run {
				mDialog?.dismiss()
				if (it?.success!!) {
					if (reviewResponse == "0") {
						navigateToCourseList()
					} else {
						if (isLater) {
							navigateToCourseList()
						} else {
							getCourseReviewStatus()
						}
					}
				}
			}
		}

		// A single review question opens the video feedback screen through its static fields;
		// otherwise the general feedback screen gets the scores from the final submit.
		mExamViewModel.reviewExamData.observe(this) {
			run {
				mDialog?.dismiss()

				if (it?.feedbackData?.alQuestion != null && it.feedbackData?.alQuestion?.size == 1) {
					ActivityCourseVideoFeedback.isSingleQuestion = true
					ActivityCourseVideoFeedback.userCourseId = it.feedbackData.userCourseId
					ActivityCourseVideoFeedback.question = it.feedbackData?.alQuestion!![0]
					ActivityCourseVideoFeedback.hubTypeValue = hubTypeValue
					goToCourseVideoFeedbackScreen()
				} else {
					goToCourseFeedbackScreen(it!!,
						correctAnswer,
						totalQuestion,
						percentage,
						it.feedbackData.userCourseId,
						2,
						hubTypeValue = hubTypeValue)
				}
			}
		}
	}

	private fun navigateToCourseList() {
		setResult(RESULT_OK)
		finish()
	}

	/**
	 * "1" when the learner chose to review and "0" when not; updateCourseReviewStatus sends it.
	 */
	private var reviewResponse: String = ""

	/**
	 * Final result dialog, shown only after the last question's submit. It cannot be cancelled, so
	 * the learner must pick one of its two buttons. A resultValue of 2 selects the warning image
	 * and the near-miss animation; any other value selects the success animation.
	 */
	@SuppressLint("SetTextI18n")
	private fun showTempResultMessage(
		perceptionScore: String,
		percentageMsg: String,
		resultValue: Int
	) {
		val dialog = Dialog(this)
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
		dialog.setContentView(R.layout.dialog_video_test_complete)
		val layoutParams = dialog.window!!.attributes
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
		dialog.window!!.attributes = layoutParams
		dialog.window!!.setWindowAnimations(R.style.MyCustomTheme)
		dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
		dialog.setCancelable(false)
		dialog.setCanceledOnTouchOutside(false)

		val openImage: ImageView = dialog.findViewById(R.id.ivImage)
		val animationSuccess: LottieAnimationView = dialog.findViewById(R.id.animationSuccess)
		val animationNotClose: LottieAnimationView = dialog.findViewById(R.id.animationSoClose)
		val tvTitle: TextView = dialog.findViewById(R.id.tvTitle)
		val tvMessage: TextView = dialog.findViewById(R.id.tvMessage)

		if (resultValue == 2) {
			tvTitle.text = String.format(getString(R.string.txt_rp_passed_score), perceptionScore)
			tvMessage.text = getString(R.string.txt_rp_failed_msg)
			openImage.setImageResource(R.drawable.ic_warning)
			animationNotClose.visibility = View.VISIBLE
			animationSuccess.visibility = View.GONE
		} else {
			tvTitle.text = String.format(getString(R.string.txt_rp_passed_score), perceptionScore)
			tvMessage.text = getString(R.string.txt_rp_passed_msg)
			animationSuccess.visibility = View.VISIBLE
			animationNotClose.visibility = View.GONE
		}

		val btnSelectNo = dialog.findViewById<AppCompatButton>(R.id.btNoExit)
		val brandingPrefNo = TelriLor.brandingPreference
		if (brandingPrefNo != null) {
			brandingPrefNo.setSecondaryBackgroundColor(btnSelectNo, true)
		}
		// Not reviewing: sends status "0", and the observer then finishes the activity.
		btnSelectNo.setOnClickListener {
			dialog.dismiss()
			isLater = true
			reviewResponse = "0"
			updateCourseReviewStatus()
		}
		val btnSelectYes = dialog.findViewById<AppCompatButton>(R.id.btnYesReview)
		val brandingPref = TelriLor.brandingPreference
		if (brandingPref != null) {
			brandingPref.setSecondaryBackgroundColor(btnSelectYes, true)
		}
		// Reviewing: sends status "1", and the observer then loads the review data.
		btnSelectYes.setOnClickListener {
			dialog.dismiss()
			isLater = false
			reviewResponse = "1"
			updateCourseReviewStatus()
		}
		if (!dialog.isShowing) dialog.show()
	}

	private fun updateCourseReviewStatus() {
		mDialog = AppUtil.showProgressDialog(this)
		mExamViewModel.updateCourseReviewStatus(question.questionData!!.userCourse!!.courseId, reviewResponse)
	}

	private fun getCourseReviewStatus() {
		mDialog = AppUtil.showProgressDialog(this)
		mExamViewModel.reviewCourse(question.questionData!!.userCourse!!.courseId)
	}

	/**
	 * The four category buttons pass 1 to 4 to setButtonSelection; the play button builds the
	 * player for the current question.
	 */
	override fun onClick(view: View?) {
		if (view != null) {
			when (view.id) {
				R.id.ivPause -> {
					handlePauseClick()
				}
				R.id.ivExit -> {
					showDialogExitCourse()
				}
				R.id.llPerception -> {
					setButtonSelection(1)
				}
				R.id.llAwareness -> {
					setButtonSelection(2)
				}
				R.id.llThreat -> {
					setButtonSelection(3)
				}
				R.id.llHazard -> {
					setButtonSelection(4)
				}
				R.id.ivPlayHazard -> {
					initializeVideoPlayer()
				}
			}
		}
	}

	/**
	 * ivPause's selected state tracks the paused state. The overlay only appears once the question
	 * panel is hidden, that is after playback began, but the player is paused either way.
	 */
	private fun handlePauseClick() {
		if (binding.ivPause.isSelected) {
			binding.ivPause.isSelected = false
			binding.llPauseTransparent.visibility = View.GONE
			simpleExoPlayer!!.playWhenReady = true
		} else {
			if (binding.llHazardQuestion.visibility != View.VISIBLE) {
				binding.llPauseTransparent.visibility = View.VISIBLE
				binding.ivPause.isSelected = true
			}
			simpleExoPlayer?.playWhenReady = false
		}
	}

	/**
	 * Exit confirmation: No only dismisses the dialog, and Yes sends the exit request, whose
	 * observer finishes the activity.
	 */
	private fun showDialogExitCourse() {
		val dialog = Dialog(this)
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
		dialog.setContentView(R.layout.dialog_exit_course)
		val layoutParams = dialog.window!!.attributes
		layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
		dialog.window!!.attributes = layoutParams
		dialog.window!!.setWindowAnimations(R.style.MyCustomTheme)
		dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
		dialog.setCancelable(false)
		dialog.setCanceledOnTouchOutside(false)

		val btnSelectNo = dialog.findViewById(R.id.btnNo) as AppCompatButton
		val brandingPrefNo = TelriLor.brandingPreference
		if (brandingPrefNo != null) {
			brandingPrefNo.setSecondaryBackgroundColor(btnSelectNo, true)
		}
		btnSelectNo.setOnClickListener {
			dialog.dismiss()
		}
		val btnSelectYes = dialog.findViewById(R.id.btnYes) as AppCompatButton
		val brandingPref = TelriLor.brandingPreference
		if (brandingPref != null) {
			brandingPref.setSecondaryBackgroundColor(btnSelectYes, true)
		}
		btnSelectYes.setOnClickListener {
			dialog.dismiss()
			exitExam()
		}
		if (!isFinishing) dialog.show()
	}

	/**
	 * Records a category answer at the current whole second; a choice made while the player is
	 * paused only animates the icon.
	 */
	private fun setButtonSelection(itemSelection: Int) {

		val animationTest: Animation = AnimationUtils.loadAnimation(this, R.anim.pop_out)
		var selectedSelection = ""

		when (itemSelection) {
			1 -> {
				binding.ivPerception.startAnimation(animationTest)
				selectedSelection = "Perception"
			}
			2 -> {
				binding.ivAwareness.startAnimation(animationTest)
				selectedSelection = "Awareness"
			}
			3 -> {
				binding.ivThreat.startAnimation(animationTest)
				selectedSelection = "Threat"
			}
			4 -> {
				binding.ivHazard.startAnimation(animationTest)
				selectedSelection = "Hazard"
			}
		}

		// e.g. a position of 47,900 ms gives 47, which is stored under the key "47".
		val rawCountDuration = simpleExoPlayer!!.currentPosition / 1000
		if (simpleExoPlayer!!.playWhenReady)
			myMapResult[rawCountDuration.toInt().toString()] = selectedSelection
	}

	/**
	 * Returns true only when every permission for this API level is already held; otherwise it
	 * asks for the missing ones and returns false, and the outcome arrives in
	 * onRequestPermissionsResult. API 33 and up uses the three media permissions, and older levels
	 * use the two storage permissions.
	 */
	private fun checkAndRequestPermissions(): Boolean {
		val listPermissionsNeeded = ArrayList<String>()
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			val audioPermission = ContextCompat.checkSelfPermission(
				this@ActivityVideoTest,
				Manifest.permission.READ_MEDIA_AUDIO
			)
			val videoPermission = ContextCompat.checkSelfPermission(
				this@ActivityVideoTest,
				Manifest.permission.READ_MEDIA_VIDEO
			)
			val imagesPermission = ContextCompat.checkSelfPermission(
				this@ActivityVideoTest,
				Manifest.permission.READ_MEDIA_IMAGES
			)
			if (audioPermission != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_AUDIO)
			}
			if (videoPermission != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO)
			}
			if (imagesPermission != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
			}
		} else {
			val storagePermission = ContextCompat.checkSelfPermission(
				this@ActivityVideoTest,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
			)
			val storageRPermission = ContextCompat.checkSelfPermission(
				this@ActivityVideoTest,
				Manifest.permission.READ_EXTERNAL_STORAGE
			)
			if (storagePermission != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
			}
			if (storageRPermission != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
			}
		}
		if (listPermissionsNeeded.isNotEmpty()) {
			ActivityCompat.requestPermissions(
				this,
				listPermissionsNeeded.toTypedArray(),
				REQUEST_ID_MULTIPLE_PERMISSIONS
			)
			return false
		}
		return true
	}

	/**
	 * Both buttons share one listener, which tells them apart by its which argument.
	 */
	private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
		if (!isFinishing) AlertDialog.Builder(this).setMessage(message)
			.setPositiveButton(
				getString(R.string.txt_ok),
				okListener
			)
			.setNegativeButton(
				getString(R.string.txt_cancel),
				okListener
			)
			.create()
			.show()
	}

	/**
	 * The positive button opens this app's system settings page, and the negative button closes
	 * the activity.
	 */
	private fun explain(msg: String) {
		val dialog = AlertDialog.Builder(this)
		dialog.setMessage(msg)
			.setPositiveButton(
				getString(R.string.txt_yes)
			) { _, _ ->
				startActivity(
					Intent(
						Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
						Uri.fromParts("package", packageName, null)
					)
				)
			}
			.setNegativeButton(
				getString(R.string.txt_cancel)
			) { _, _ -> finish() }
		if (!isFinishing) dialog.show()
	}

	/**
	 * Places a 90 by 90 pixel flag along llFlags in proportion to the tap time; with a 70 s video
	 * and a 1,000 px wide strip, a tap at 35 s gets a 500 px left margin.
	 */
	@SuppressLint("SetTextI18n")
	private fun addFlagToTheBottom(currentSecond: Double) {
		// No flag is drawn while the buffering spinner is showing.
		if (binding.progressBar.visibility == View.VISIBLE) return
		val inflater = LayoutInflater.from(this)
		val subView = inflater.inflate(R.layout.item_video_flag, null)
		val ivTop = ItemVideoFlagBinding.bind(subView).ivFlag
		// Falls back to 70 seconds when the question has no duration.
		val totalSeconds = alQuestions[currentQuestion].videoDuration?.toInt() ?: 70
		val leftMargin = (currentSecond) / totalSeconds * binding.llFlags.width
		val width = 90
		val height = 90
		val layoutParams = RelativeLayout.LayoutParams(width, height)
		layoutParams.leftMargin = Math.floor(leftMargin).toInt()
		if (clickTimesArray.size() != 0) {
			layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.ivFlag)
		}
		binding.llFlags.addView(subView, layoutParams)
	}

	/**
	 * Shows the thumbnail and prompt for currentQuestion and waits for the play button; no player
	 * exists until initializeVideoPlayer runs.
	 */
	private fun playNextVideo() {
		// Tap times and category choices start empty for every question.
		clickTimesArray = JsonArray()
		myMapResult.clear()
		isVideoPlaying = false
		binding.llHazardQuestion.visibility = View.VISIBLE
		binding.ivVideoImage.visibility = View.VISIBLE
		binding.llFlags.visibility = View.GONE
		binding.llPath.visibility = View.GONE

		// Loads the question's media URL into the thumbnail view, the same URL the player streams
		// later.
		Glide.with(this)
			.load(alQuestions[currentQuestion].imageVideoUrl)
			.apply(requestOptions!!)
			.into(binding.ivVideoImage)

		// FROM_HTML_MODE_COMPACT needs API 24; older levels use the single-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			binding.tvQuestion.text = Html.fromHtml(
				alQuestions[currentQuestion].text,
				Html.FROM_HTML_MODE_COMPACT
			)
		} else {
			binding.tvQuestion.text = Html.fromHtml(alQuestions[currentQuestion].text)
		}
	}

	/**
	 * Builds a fresh player for the current question's URL and starts it at once. The question
	 * panel and thumbnail are hidden, and a placeholder image covers the view until playback is
	 * ready.
	 */
	private fun initializeVideoPlayer() {
		simpleExoPlayer = SimpleExoPlayer.Builder(this).build()
		val userAgent = Util.getUserAgent(this, "TelriLorSDK")
		mediaDataSourceFactory = DefaultDataSourceFactory(this, userAgent)
		val mediaSource: MediaSource = ProgressiveMediaSource
			.Factory(mediaDataSourceFactory as DefaultDataSourceFactory)
			.createMediaSource(
				MediaItem.fromUri(alQuestions[currentQuestion].imageVideoUrl)
			)
		simpleExoPlayer!!.prepare(mediaSource)
		simpleExoPlayer!!.playWhenReady = true
		binding.playerView.setShutterBackgroundColor(Color.BLACK)
		binding.playerView.player = simpleExoPlayer
		binding.playerView.requestFocus()
		// 600,000 ms keeps the controller on screen for ten minutes.
		binding.playerView.controllerShowTimeoutMs = 600000
		binding.playerView.showController()

		binding.playerView.findViewById<ExtendedTimeBar>(com.google.android.exoplayer2.R.id.exo_progress).setForceDisabled(true)
		binding.playerView.findViewById<View>(com.google.android.exoplayer2.R.id.exo_position)
		binding.playerView.player?.addListener(object : Player.Listener {
			// READY hides the spinner and shows the answer strip for the current mode, and the
			// placeholder goes away 500 ms after playback actually starts. BUFFERING hides the
			// strips and shows the spinner. ENDED submits the answers and clears the drawn flags.
			override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
				when (playbackState) {
					ExoPlayer.STATE_READY -> {
						if (playWhenReady) {
							Handler().postDelayed({
								binding.ivDummyImage.visibility = View.INVISIBLE
								binding.llFlags.visibility =
									if (isTapMethod) View.VISIBLE else View.INVISIBLE
								binding.llPath.visibility =
									if (!isTapMethod) View.VISIBLE else View.INVISIBLE
								binding.playerView.showController()
							}, 500)
						}
						binding.progressBar.visibility = View.INVISIBLE
						binding.llFlags.visibility = if (isTapMethod) View.VISIBLE else View.INVISIBLE
						binding.llPath.visibility = if (!isTapMethod) View.VISIBLE else View.INVISIBLE
						binding.playerView.showController()
					}
					ExoPlayer.STATE_BUFFERING -> {
						binding.progressBar.visibility = View.VISIBLE
						binding.llFlags.visibility = View.INVISIBLE
						binding.llPath.visibility = View.INVISIBLE
						binding.playerView.hideController()
					}
					ExoPlayer.STATE_ENDED -> {
						binding.llFlags.visibility = View.INVISIBLE
						binding.llPath.visibility = View.INVISIBLE
						binding.playerView.hideController()
						// Submitting reads clickTimesArray or myMapResult, so the answers must not
						// be reset before this call.
						submitHazardAnswers()
						this@ActivityVideoTest.binding.llFlags.removeAllViews()
					}
				}
			}
		})
		binding.llHazardQuestion.visibility = View.GONE
		binding.ivVideoImage.visibility = View.GONE
		binding.llFlags.visibility = View.INVISIBLE
		binding.llPath.visibility = View.INVISIBLE
		binding.ivDummyImage.visibility = View.VISIBLE
		isVideoPlaying = true
	}

	/**
	 * Called from onStop, onDestroy and after each successful submit; the field keeps its
	 * reference afterwards.
	 */
	private fun releasePlayer() {
		if (simpleExoPlayer != null) simpleExoPlayer!!.release()
	}

	/**
	 * Back presses are ignored, so the exit dialog is the only way out during the test.
	 */
	override fun onBackPressed() {
		return
	}

	/**
	 * Sends the course id and the current question's unique id; the exitExamData observer then
	 * finishes the activity.
	 */
	private fun exitExam() {
		val request = PauseExamRequest()
		request.userCourseId = question.questionData!!.userCourse!!.courseId
		request.userQuestionId = alQuestions[currentQuestion].uniqueQuestionId.toString()

		mDialog = AppUtil.showProgressDialog(this)
		mExamViewModel.exitExam(request)
	}

	/**
	 * Builds the answer request when a video ends. Tap mode sends the JSON array of tap seconds,
	 * e.g. [3.0,12.0]; category mode sends the map as a JSON object, e.g. {"12":"Threat"}.
	 */
	private fun submitHazardAnswers() {
		mDialog = AppUtil.showProgressDialog(this)
		// "1" only for the last index; with four questions, that is index 3.
		val isLastQuestion = if ((alQuestions.size - 1) == currentQuestion) "1" else "0"
		// Uses the question's duration when it is non-null, otherwise the player's position in
		// whole seconds; e.g. a duration of 70 gives a timeTaken of "70/70".
		val completedTime: Int = alQuestions[currentQuestion].videoDuration?.toInt()
			?: ((simpleExoPlayer?.currentPosition ?: 0L) / 1000).toInt()
		val timeTakenString = "${completedTime}/${alQuestions[currentQuestion].videoDuration}"
		
		val request = SubmitAnswerRequest()
		request.ucCourseId = question.questionData!!.userCourse!!.courseId
		request.courseId= courseData.courseId
		request.questionId = alQuestions[currentQuestion].id
		request.submittedHazardAnswers = if (isTapMethod) Gson().toJson(clickTimesArray)
		else Gson().toJson(myMapResult)
		request.answerWithoutSubmit = noOfMaxClicksExceded
		request.isLastQuestion = isLastQuestion
		request.ucqId = alQuestions[currentQuestion].uniqueQuestionId.toString()
		request.timeTaken = timeTakenString
		request.questionTimeTaken = completedTime.toString()
		request.timeLimit = alQuestions[currentQuestion].videoDuration

		mExamViewModel.submitHazardAnswer(request)
	}
}
