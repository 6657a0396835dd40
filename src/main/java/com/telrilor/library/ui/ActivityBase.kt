/*
 * Shared base for the library's screens: it pins the font scale to 1.0 before any resources load,
 * builds a Glide RequestOptions in initData, and provides navigation helpers that start other
 * screens with extras and a right-to-left slide. Back navigation plays the reverse slide and then
 * finishes, whether it comes from the system back button or the toolbar home button. setUpToolBar
 * tints the back arrow with the client brand color when branding applies, installs R.id.toolbar as
 * the support action bar and writes the title into a custom TextView. requestOptions stays null
 * until a subclass calls initData, and setUpToolBar expects the layout to contain R.id.toolbar.
 */
package com.telrilor.library.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.model.response.CourseFeedback
import com.telrilor.library.model.response.QuestionList
import com.telrilor.library.model.response.QuizQuestionReview
import com.telrilor.library.ui.courses.activities.ActivityCourseDetails
import com.telrilor.library.ui.courses.activities.ActivityCourseFeedback
import com.telrilor.library.ui.courses.activities.ActivityCourseHubTypeList
import com.telrilor.library.ui.courses.activities.ActivityCourseResult
import com.telrilor.library.ui.courses.activities.ActivityCourseStatistics
import com.telrilor.library.ui.courses.activities.ActivityCourseVideoFeedback
import com.telrilor.library.ui.quiz.ActivityQuizQuestionResult
import com.telrilor.library.ui.quiz.ActivityQuizQuestionReview
import com.telrilor.library.ui.rewards.ActivityRewardsPurchase
import com.telrilor.library.ui.test.ActivityTest
import com.telrilor.library.ui.test.ActivityVideoTest
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.utils.Helper
import com.telrilor.library.utils.Validator

/**
 * Base Activity class for all the activities. This will contain all the common things related to activities
 */
@Suppress("DEPRECATION")
open class ActivityBase : AppCompatActivity() {

    /**
     * Null until initData runs, so subclasses must call initData before passing this to Glide.
     */
    protected var requestOptions: RequestOptions? = null

    open fun initData() {
        // All versions are cached on disk but the memory cache is skipped, so each load reads from
        // disk or the network. The placeholder shows while a load is pending.
        requestOptions = RequestOptions().apply {
            diskCacheStrategy(DiskCacheStrategy.ALL)
            skipMemoryCache(true)
            placeholder(R.drawable.icon_image_default)
            priority(Priority.HIGH)
        }
    }

    /*Keep font size fixed regardless of the system font scale*/
    override fun attachBaseContext(newBase: Context?) {
        // applyOverrideConfiguration must run before the activity's resources are first accessed,
        // which is why it happens here rather than in onCreate.
        super.attachBaseContext(newBase)
        val configuration = newBase?.resources?.configuration
        // A copy of the incoming configuration is made so that only fontScale is changed. For
        // example, a system scale of 1.3 is replaced by 1.0, and every other setting (locale,
        // night mode) is kept.
        val newOverride = Configuration(configuration)
        newOverride.fontScale = 1.0f

        applyOverrideConfiguration(newOverride)
    }

    /**
     * Subclasses observe a no-internet event with this observer. The Unit payload is ignored, and
     * each emission shows the alert again.
     */
    protected val noInternetObserver = Observer<Unit> {
        Helper.showOkAlertMessage(this, getString(R.string.txt_no_internet), getString(R.string.txt_no_internet_connect_msg), false)
    }

    fun goToCourseDetailsScreen(activityResultLauncher: ActivityResultLauncher<Intent>) {
        // The launched screen's result goes to the caller's launcher, and this screen stays on the
        // back stack.
        activityResultLauncher.launch(Intent(this, ActivityCourseDetails::class.java))
        // The transition is set right after starting so the new screen slides in from the right.
        setRightToLeftActivityAnimation()
    }

    /*Navigates to Test Screen for result*/
    fun goToTestScreen(activityResultLauncher: ActivityResultLauncher<Intent>) {
        activityResultLauncher.launch(Intent(this, ActivityTest::class.java))
        setRightToLeftActivityAnimation()
    }

    /*Navigates to Video Test Screen for result*/
    fun goToVideoTestScreen(activityResultLauncher: ActivityResultLauncher<Intent>) {
        activityResultLauncher.launch(Intent(this, ActivityVideoTest::class.java))
        setRightToLeftActivityAnimation()
    }

    /*Navigates to Test Screen*/
    fun goToTestScreen() {
        // Unlike the launcher overload above, this variant sends no result back to this screen.
        startActivity(Intent(this, ActivityTest::class.java))
        setRightToLeftActivityAnimation()
    }

    /*Navigates to Course Result Screen*/
    protected fun goToCourseResultScreen() {
        startActivity(Intent(this, ActivityCourseResult::class.java))
        setRightToLeftActivityAnimation()
        // Finishing here means back from the result screen skips this one.
        finish()
    }

    /*Navigates to Course List Screen*/
    protected fun goToCourseListScreen() {
        val intent = Intent(this, ActivityCourseHubTypeList::class.java)
        // NEW_TASK together with CLEAR_TASK removes every screen in the task, so the course list
        // becomes the only one left.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        setRightToLeftActivityAnimation()
        finish()
    }

    /*Navigates to QuizQuestionResult Screen with bundle values*/
    protected fun goToQuizQuestionResultScreen(question: QuestionList, isCorrect: Int, notificationId: String) {
        val intent = Intent(this, ActivityQuizQuestionResult::class.java)
        // These keys must match the ones the target screen reads. Renaming one on either side
        // silently drops that value.
        intent.putExtra("QUESTION_DATA", question)
        intent.putExtra("IS_CORRECT", isCorrect)
        intent.putExtra("NOTIFICATION_ID", notificationId)
        startActivity(intent)
        setRightToLeftActivityAnimation()
        finish()
    }

    /*Navigates to CourseFeedback Screen with bundle values*/
    protected fun goToCourseFeedbackScreen(courseFeedback: CourseFeedback, correctAnswer: Int, totalQuestion: Int, percentage: Float, userCourseId: String, courseExamType: Int = 1, currentPosition: Int? = null, hubTypeValue: Int) {
        val intent = Intent(this, ActivityCourseFeedback::class.java)
        intent.putExtra("COURSE_FEEDBACK", courseFeedback)
        intent.putExtra("CORRECT_ANSWER", correctAnswer)
        intent.putExtra("TOTAL_QUESTIONS", totalQuestion)
        intent.putExtra("PERCENTAGE", percentage)
        intent.putExtra("USER_COURSE_ID", userCourseId)
        intent.putExtra("COURSE_EXAM_TYPE", courseExamType)
        // currentPosition is an Int?, so Kotlin picks the Serializable overload of putExtra. A
        // null default is stored as a null extra rather than being left out.
        intent.putExtra("CURRENT_POSITION", currentPosition)
        intent.putExtra("HUB_TYPE_VALUE", hubTypeValue)
        startActivity(intent)
        setRightToLeftActivityAnimation()
        finish()
    }

    /*Navigates to Course CourseVideo Feedback Screen*/
    protected fun goToCourseVideoFeedbackScreen() {
        startActivity(Intent(this, ActivityCourseVideoFeedback::class.java))
        setRightToLeftActivityAnimation()
        finish()
    }

    /*Set activity going to another screen for right to left animations*/
    fun setRightToLeftActivityAnimation() {

        // The first animation applies to the screen being opened and the second to the one being
        // left.
        overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left)
    }

    /*Set activity going to another screen for left to right animations*/
    override fun onBackPressed() {
        super.onBackPressed()
        // This is called after super so the closing screen slides out to the right, the reverse of
        // setRightToLeftActivityAnimation.
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        finish()
    }

    /*Handle the toolbar home button as a back press*/
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's Up arrow goes through onBackPressed, so it gets the same reverse slide and
        // finish as the system back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /*Set up common toolbar with title*/
    fun setUpToolBar(title: String, icon: Int = 0, onIconClickListener: (() -> Unit)? = null): Toolbar {

        val backIcon = ContextCompat.getDrawable(applicationContext, R.drawable.icon_back)

        // The back arrow is tinted only when the branding preference applies. Otherwise it keeps
        // its drawable colors.
        if (TelriLor.brandingPreference?.checkPlatformBranding() == true) {
            // Brand color is used only when the subscription enables platform branding and the
            // client's color passes hex validation. Any other case falls back to dark gray.
            val brandColor = if (checkPlatformBranding()) {
                val brand =
                    TelriLor.libFile?.getUserClientInfo(applicationContext)?.clientBannerBrandColor
                if (Validator.validateHexColor(brand)) {
                    // The client info is fetched again here instead of reusing brand, so both
                    // reads must agree for the validated value to be the one parsed.
                    Color.parseColor(
                        TelriLor.libFile?.getUserClientInfo(
                            applicationContext
                        )?.clientBannerBrandColor
                    )
                } else
                    ContextCompat.getColor(this, R.color.color_dark_gray)
            } else {
                ContextCompat.getColor(this, R.color.color_dark_gray)
            }
            // SRC_ATOP keeps the icon's alpha shape and replaces its pixels with brandColor.
            backIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                brandColor, BlendModeCompat.SRC_ATOP
            )
        }
        // The navigation icon is set on the view before it is installed as the action bar.
        findViewById<Toolbar>(R.id.toolbar).navigationIcon = backIcon
        // Before setSupportActionBar, this refers to any bar set earlier and may be null. The same
        // options are applied again after installation below.
        supportActionBar?.setDisplayOptions(
            ActionBar.DISPLAY_SHOW_HOME or
                    ActionBar.DISPLAY_HOME_AS_UP
        )
        // From here on, supportActionBar refers to this toolbar.
        setSupportActionBar(findViewById(R.id.toolbar))

        /*set toolbar title*/
        findViewById<TextView>(R.id.toolbar_title)?.text = title
        // The built-in title is blanked so that only the custom toolbar_title TextView shows text.
        supportActionBar?.title = ""
        TelriLor.brandingPreference?.setBannerTextColor(findViewById(R.id.toolbar_title))
        supportActionBar?.setDisplayOptions(
            ActionBar.DISPLAY_SHOW_HOME or
                    ActionBar.DISPLAY_HOME_AS_UP
        )

        /*set icon*/
        if (icon != 0) {
            // An icon of 0 means none. In that case the view keeps the visibility it has in the
            // layout, and no click listener is set.
            findViewById<AppCompatImageView>(R.id.toolbar_icon).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.toolbar_icon).setImageResource(icon)
            findViewById<AppCompatImageView>(R.id.toolbar_icon).setOnClickListener {
                // With no listener passed, a tap on the icon does nothing.
                onIconClickListener?.invoke()
            }
        }

        // The same toolbar view is returned so callers can configure it further.
        return findViewById(R.id.toolbar)
    }

    /**
     * Shows a snack bar with the given message
     *
     * @param view The root layout
     * @param message The message to display
     */
    protected fun showSnackBar(view: View?, message: String) {
        // If view is null, nothing is shown.
        view?.let {
            val snackBar: Snackbar = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            snackBar.view.setBackgroundColor(Color.BLACK)
            val snackBarTextView: TextView =
                snackBar.view.findViewById(com.google.android.material.R.id.snackbar_text)
            snackBarTextView.setTextColor(Color.WHITE)
            // The Snackbar's text uses the app's Poppins font instead of the theme font.
            snackBarTextView.typeface = ResourcesCompat.getFont(this, R.font.poppins_regular)
            snackBar.show()
        }
    }

    /*handle after click action of website url*/
    fun loadWebsite(mContext: Context, website: String?) {
        // A null website is ignored without any message.
        if (website != null) {
            if (Helper.isOnline(this)) {
                var sUrl = website
                if (!sUrl.contains("http")) sUrl = "http://$website"
                val urlIntent = Intent(Intent.ACTION_VIEW)
                urlIntent.data = Uri.parse(sUrl)
                // The intent is started through mContext, not this activity, while the online
                // check and the dialog use this.
                mContext.startActivity(urlIntent)
            } else {
                AppUtil.showDialogAppTheme(
                    this,
                    getString(R.string.txt_no_internet),
                    getString(R.string.txt_no_internet_msg),
                    getString(R.string.txt_ok),
                    false
                )
            }
        }
    }

    /**
     * Check Platform branding
     */
    protected fun checkPlatformBranding(): Boolean {
        // This returns true only when libFile and the subscription info both exist and
        // applyPlatformBranding equals 1. Any other value, or a missing object, gives false.
        TelriLor.libFile?.let {
            val subscriptionInfo = it.getSubscriptionInfo(this)
            if (subscriptionInfo != null) {
                return subscriptionInfo.applyPlatformBranding == 1
            }
        }
        return false
    }

    /**
     * Hide keyboard method
     */
    protected fun hideSoftKeyboard() {
        // If no view has focus, the keyboard is left alone. Flag 0 hides the keyboard whether it
        // was opened implicitly or explicitly.
        currentFocus?.let {
            val inputMethodManager: InputMethodManager =
                getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        }
    }

    /*Navigates to Course Statistic Screen*/
    fun goToCourseStatisticScreen() {
        startActivity(Intent(this, ActivityCourseStatistics::class.java))
        setRightToLeftActivityAnimation()
    }

    // Navigates to the rewards purchase web screen
    fun goToRewardsPurchaseScreen(url: String) {
        val intent = Intent(this, ActivityRewardsPurchase::class.java)
        intent.putExtra("URL", url)
        // The result comes back through onActivityResult with request code 145, so subclasses must
        // check that code.
        startActivityForResult(intent, 145)
        setRightToLeftActivityAnimation()
    }

    /*Navigates to QuizQuestionReview Screen with bundle values*/
    protected fun goToQuizQuestionReviewScreen(courseTitle: String, quizQuestionReview: QuizQuestionReview, uniqueQuestionId: Int, courseHubType: Int) {
        val intent = Intent(this, ActivityQuizQuestionReview::class.java)
        intent.putExtra("COURSE_TITLE", courseTitle)
        intent.putExtra("QUIZ_QUESTION_REVIEW", quizQuestionReview)
        intent.putExtra("UNIQUE_QUESTION_ID", uniqueQuestionId)
        intent.putExtra("HUB_TYPE", courseHubType)
        startActivity(intent)
        setRightToLeftActivityAnimation()
        finish()
    }

    /*Navigates to CourseFeedback Screen with bundle values*/
    protected fun goToCourseFeedbackScreenWithoutFinish(courseFeedback: CourseFeedback, correctAnswer: Int, totalQuestion: Int, percentage: Float, userCourseId: String, courseExamType: Int = 1, currentPosition: Int? = null, isInterventionResult: Boolean? = false) {
        // Unlike goToCourseFeedbackScreen, this sends IS_INTERVENTION_RESULT instead of
        // HUB_TYPE_VALUE, and it keeps this screen on the back stack.
        val intent = Intent(this, ActivityCourseFeedback::class.java)
        intent.putExtra("COURSE_FEEDBACK", courseFeedback)
        intent.putExtra("CORRECT_ANSWER", correctAnswer)
        intent.putExtra("TOTAL_QUESTIONS", totalQuestion)
        intent.putExtra("PERCENTAGE", percentage)
        intent.putExtra("USER_COURSE_ID", userCourseId)
        intent.putExtra("COURSE_EXAM_TYPE", courseExamType)
        intent.putExtra("CURRENT_POSITION", currentPosition)
        intent.putExtra("IS_INTERVENTION_RESULT", isInterventionResult)
        startActivity(intent)
        setRightToLeftActivityAnimation()
    }

    /**Make a activity in full screen*/
    protected fun makeFullScreenActivity() {
        // On API 30 and above, only the status bar is hidden through the insets controller. Older
        // versions use FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }
}
