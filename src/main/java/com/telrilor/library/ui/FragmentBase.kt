/*
 * Base fragment that gives its subclasses shared screen navigation, alert-dialog observers and
 * image loading options. Each navigation helper builds an Intent, starts the target activity, then
 * overrides the transition so the new screen slides in from the right. The two observers can be
 * attached to a view model's LiveData, and they show a fixed alert only while the fragment has a
 * context. Subclasses must call initData to build requestOptions and must assign layoutView
 * themselves; isThingInitialized lets them check it first.
 */
package com.telrilor.library.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.model.response.CourseData
import com.telrilor.library.ui.badge.ActivityBadgeList
import com.telrilor.library.ui.course_taken.ActivityCourseTakenDetails
import com.telrilor.library.ui.courses.activities.ActivityCourseDetails
import com.telrilor.library.ui.courses.activities.ActivityCourseVideoFeedback
import com.telrilor.library.utils.Helper

open class FragmentBase : Fragment() {

    protected lateinit var layoutView: View


    protected var requestOptions: RequestOptions? = null

    open fun initData() {
        // The options cache images on disk but skip the memory cache. requestOptions stays null
        // until this runs, so an override that skips super leaves it null.
        requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).priority(Priority.HIGH)
    }


    /**
     * When the fragment is detached, context is null and the event is dropped without any dialog.
     */
    protected val noInternetObserver = Observer<Unit> {
        context?.let {
            Helper.showOkAlertMessage(
                it, getString(R.string.txt_no_internet), getString(R.string.txt_no_internet_connect_msg),
                false
            )
        }
    }

    /**
     * The received string is ignored, so every error shows the same generic text.
     */
    protected val errorMessageObserver = Observer<String> {
        context?.let {
            Helper.showOkAlertMessage(
                it, getString(R.string.txt_failed), getString(R.string.txt_something_wrong),
                false
            )
        }
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT makes the details screen reply to whoever started the host
     * activity for a result. requireActivity throws if the fragment is detached.
     */
    protected fun goToCourseDetailsScreen(className: String, courseData : CourseData, isUpdateQuizMode: Boolean= false) {
        startActivity(Intent(requireActivity(), ActivityCourseDetails::class.java).apply {
            putExtra("SELECTED_COURSE", courseData)
            putExtra("IS_QUIZ_MODE_UPDATED", isUpdateQuizMode)
            putExtra("CLASS_NAME",className)
            addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        })
        requireActivity().overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left)
    }

    /**
     * No extras are sent, and the result arrives through the launcher's callback rather than
     * onActivityResult.
     */
    fun goToCourseDetailsScreen(activityResultLauncher: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, ActivityCourseDetails::class.java)
        activityResultLauncher.launch(intent)
        setRightToLeftActivityAnimation()
    }


    /**
     * Unlike the overload above, this one sends interventionId (-1 when not given) instead of
     * CLASS_NAME.
     */
    fun goToCourseDetailsScreen(courseData: CourseData, isUpdateQuizMode: Boolean= false, interventionId: Int= -1) {
        startActivity(Intent(requireActivity(), ActivityCourseDetails::class.java).apply {
            putExtra("SELECTED_COURSE", courseData)
            putExtra("IS_QUIZ_MODE_UPDATED", isUpdateQuizMode)
            putExtra("interventionId", interventionId)
            addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        })
        requireActivity().overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left)
    }

    protected fun goToCourseVideoFeedbackScreen() {

        val intent = Intent(activity, ActivityCourseVideoFeedback::class.java)
        startActivity(intent)
        setRightToLeftActivityAnimation()
    }


    /**
     * This helper is null-safe, so it does nothing when the fragment has no activity.
     */
    private fun setRightToLeftActivityAnimation() {
        activity?.overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left)
    }

    /**
     * Returns true only when subscription info exists and its applyPlatformBranding is exactly 1.
     * For example, 0, a null field, null info or a detached fragment all give false.
     */
    protected fun checkPlatformBranding(): Boolean {
        activity?.let {
            val subScriptionInfo = TelriLor.libFile?.getSubscriptionInfo(it)
            val applyPlatFormBranding = subScriptionInfo?.applyPlatformBranding
            applyPlatFormBranding?.let { value ->
                return value == 1
            }
            return false
        }

        return false
    }

    protected fun hideSoftKeyboard() {
        // This runs only when some view in the activity holds focus, because its window token is
        // needed to close the keyboard.
        if (activity?.currentFocus != null) {
            val imm: InputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                activity?.currentFocus!!.windowToken,
                0
            )
        }
    }


    /**
     * The order matters: set the controller, rebind all rows, then schedule the animation so it
     * plays on the next layout pass.
     */
    protected fun runLayoutAnimation(recyclerView: RecyclerView) {
        val context = recyclerView.context
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)

        recyclerView.layoutAnimation = controller
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }


    protected fun goToBadgeListScreen(courseId: String) {
        val intent = Intent(activity, ActivityBadgeList::class.java).apply {
            // ActivityBadgeList reads this COURSE_ID extra in its initData.
            putExtra("COURSE_ID",courseId)
        }
        startActivity(intent)
        setRightToLeftActivityAnimation()
    }

    protected fun goToCourseTakenDetailsScreen() {

        val intent = Intent(activity, ActivityCourseTakenDetails::class.java)
        startActivity(intent)
        setRightToLeftActivityAnimation()
    }

    /**
     * Reading an unset lateinit throws UninitializedPropertyAccessException, so callers check here
     * before touching layoutView.
     */
    fun isThingInitialized(): Boolean {
        return this::layoutView.isInitialized
    }


}
