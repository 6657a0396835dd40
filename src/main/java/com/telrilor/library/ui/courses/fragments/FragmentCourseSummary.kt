/*
 * Shows a learner's course summary as four cards and five progress rows, all filled from one
 * server response. When the view is created, each included layout first gets its title, icon and
 * branding tint. Then a fragment-scoped CourseTakenViewModel is built, its error and summary
 * LiveData are observed, a progress dialog is shown and the summary request is sent. The response
 * reaches the summary observer, which dismisses the dialog and either fills every value and
 * animates the bars in updateUI or shows an error dialog. The dialog is assigned before the
 * request so that whichever observer fires can dismiss it.
 */
package com.telrilor.library.ui.courses.fragments

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.model.response.CourseSummaryResp
import com.telrilor.library.ui.FragmentBase
import com.telrilor.library.ui.course_taken.CourseTakenViewModel
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.utils.Validator

/**
 * Reads every view through requireView() and one shared id set inside each included layout, so it
 * must only touch views while its view exists.
 */
class FragmentCourseSummary : FragmentBase() {

    /**
     * Assigned only in setUpViewModel, and only when the fragment has an activity; setUpObserver
     * runs after that assignment, so it never reads the field uninitialised.
     */
    private lateinit var mCourseTakenViewModel: CourseTakenViewModel
    /**
     * Loading dialog for the summary request; null until setUpViewModel shows it, and both
     * observers dismiss it with a safe call.
     */
    private var mDialog: Dialog? = null

    companion object {
        /**
         * Takes no arguments and sets no Bundle, so the fragment gets all its data from the view
         * model request.
         */
        fun createInstance(): FragmentCourseSummary {
            return FragmentCourseSummary()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container; the fragment manager adds it, and the view
        // is also kept in the base class's layoutView.
        val view = inflater.inflate(R.layout.fragment_course_summary, container, false)
        layoutView = view
        return layoutView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Base-class data setup runs before any view is branded or any request is made.
        initData()
        initUi()
    }

    private fun initUi() {
        // Any exception from branding or view model setup is printed and swallowed, so the screen
        // can stay partly set up instead of crashing.
        try {
            setCourseSummeryData()
            setUpViewModel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing if the fragment has no activity. Each card is branded only when its drawable
     * resolves to non-null, while the five bar rows are always branded.
     */
    private fun setCourseSummeryData() {
        activity?.let {
            val imgCourseCompleted = ContextCompat.getDrawable(
                it,
                R.drawable.ic_course_completed
            )
            // The completed and in-progress cards pass false and so hide their seek bar, because
            // they only show a count.
            imgCourseCompleted?.let { imgRes ->
                setBrandingForCard(
                    requireView().findViewById(R.id.layoutCourseCompleted),
                    getString(R.string.txt_course_completed),
                    imgRes,
                    false
                )
            }

            val imgCourseInProgress = ContextCompat.getDrawable(
                it,
                R.drawable.ic_course_in_progress
            )
            imgCourseInProgress?.let { imgRes ->
                setBrandingForCard(
                    requireView().findViewById(R.id.layoutCourseInProgress),
                    getString(R.string.txt_course_in_progress),
                    imgRes,
                    false
                )
            }

            val imgRK = ContextCompat.getDrawable(
                it,
                R.drawable.ic_rk
            )
            // The RK and RP cards pass true because updateUI shows a percentage and an animated
            // bar for them.
            imgRK?.let { imgRes ->
                setBrandingForCard(
                    requireView().findViewById(R.id.layoutRK),
                    getString(R.string.txt_theory_practice),
                    imgRes,
                    true
                )
            }

            val imgRP = ContextCompat.getDrawable(
                it,
                R.drawable.ic_rp
            )
            imgRP?.let { imgRes ->
                setBrandingForCard(
                    requireView().findViewById(R.id.layoutRP),
                    getString(R.string.txt_hazard_perception),
                    imgRes,
                    true
                )
            }


            // All five rows share one layout shape: title tvQuestionPass, bar sbQuestionPass and
            // value tvQuestionPassCount, which updateUI fills later.
            setBrandingForSeekBar(
                requireView().findViewById(R.id.layoutPassRate),
                getString(R.string.txt_question_pass_rate)
            )

            setBrandingForSeekBar(
                requireView().findViewById(R.id.layoutAvgTime),
                getString(R.string.txt_avg_time_taken_course_completed)
            )

            setBrandingForSeekBar(
                requireView().findViewById(R.id.layoutReviewIncorrectAns),
                getString(R.string.txt_review_incorrect_ans)
            )

            setBrandingForSeekBar(
                requireView().findViewById(R.id.layoutCorrectAns),
                getString(R.string.txt_total_no_of_QA_correctly)
            )

            setBrandingForSeekBar(
                requireView().findViewById(R.id.layoutBadgeEarned),
                getString(R.string.txt_badges_earned)
            )
        }
    }

    /**
     * Sets the card's icon and title, makes its bar read-only and shown or hidden, paints the card
     * background and, under platform branding, tints the bar.
     */
    private fun setBrandingForCard(
        layoutView: View,
        headerTitleText: String,
        imgRes: Drawable,
        isShowSeekbar: Boolean
    ) {
        layoutView.findViewById<ImageView>(R.id.imgCourseData)
            .setImageDrawable(imgRes)
        layoutView.findViewById<TextView>(R.id.tvCourseData).text = headerTitleText
        // A touch listener that returns true consumes every touch event, so the user cannot drag
        // the seek bar and it works as a display-only progress bar.
        layoutView.findViewById<AppCompatSeekBar>(R.id.sbCourseData)
            .setOnTouchListener { _, _ -> true }

        // GONE rather than INVISIBLE, so a hidden bar takes no space in the card.
        layoutView.findViewById<AppCompatSeekBar>(R.id.sbCourseData).visibility =
            if (isShowSeekbar) View.VISIBLE else View.GONE

        // The primary branding colour goes on the whole card view, not just on the bar.
        TelriLor.brandingPreference?.setPrimaryBackgroundColor(
            layoutView,
            true
        )
        // Tinting happens only when platform branding is on and the client's secondary colour
        // passes validateHexColor; otherwise the bar keeps its theme tint.
        this.activity?.let { parentActivity ->
            if (TelriLor.brandingPreference?.checkPlatformBranding()!!) {
                val clientSecondaryBrandColor =
                    TelriLor.libFile?.getUserClientInfo(parentActivity)?.clientSecondaryBrandColor
                if (Validator.validateHexColor(clientSecondaryBrandColor)) {
                    // The track is white and the filled part uses the secondary colour, both with
                    // SRC_ATOP so the tint replaces the drawable's own colour.
                    layoutView.findViewById<AppCompatSeekBar>(R.id.sbCourseData)
                        .progressBackgroundTintList =
                        ColorStateList.valueOf(Color.WHITE)
                    layoutView.findViewById<AppCompatSeekBar>(R.id.sbCourseData)
                        .progressBackgroundTintMode = PorterDuff.Mode.SRC_ATOP
                    // The colour is fetched again from the client info here instead of reusing the
                    // local value checked above.
                    layoutView.findViewById<AppCompatSeekBar>(R.id.sbCourseData).progressTintList =
                        ColorStateList.valueOf(
                            Color.parseColor(
                                TelriLor.libFile?.getUserClientInfo(
                                    parentActivity
                                )?.clientSecondaryBrandColor
                            )
                        )
                    layoutView.findViewById<AppCompatSeekBar>(R.id.sbCourseData).progressTintMode =
                        PorterDuff.Mode.SRC_ATOP
                }
            }
        }
    }

    /**
     * Brands one bar row the same way as setBrandingForCard, but the bar is always visible and the
     * branding colour goes on the value text, not on a background.
     */
    private fun setBrandingForSeekBar(
        layoutView: View,
        headerTitleText: String
    ) {
        layoutView.findViewById<TextView>(R.id.tvQuestionPass).text = headerTitleText
        layoutView.findViewById<AppCompatSeekBar>(R.id.sbQuestionPass)
            .setOnTouchListener { _, _ -> true }

        // Only the value label gets the secondary text colour; the title keeps its layout colour.
        TelriLor.brandingPreference?.setSecondaryTextColor(
            layoutView.findViewById<TextView>(R.id.tvQuestionPassCount),
        )
        this.activity?.let { parentActivity ->
            if (TelriLor.brandingPreference?.checkPlatformBranding()!!) {
                val clientSecondaryBrandColor =
                    TelriLor.libFile?.getUserClientInfo(parentActivity)?.clientSecondaryBrandColor
                if (Validator.validateHexColor(clientSecondaryBrandColor)) {
                    layoutView.findViewById<AppCompatSeekBar>(R.id.sbQuestionPass)
                        .progressBackgroundTintList =
                        ColorStateList.valueOf(Color.WHITE)
                    layoutView.findViewById<AppCompatSeekBar>(R.id.sbQuestionPass)
                        .progressBackgroundTintMode = PorterDuff.Mode.SRC_ATOP
                    layoutView.findViewById<AppCompatSeekBar>(R.id.sbQuestionPass)
                        .progressTintList =
                        ColorStateList.valueOf(
                            Color.parseColor(
                                TelriLor.libFile?.getUserClientInfo(
                                    parentActivity
                                )?.clientSecondaryBrandColor
                            )
                        )
                    layoutView.findViewById<AppCompatSeekBar>(R.id.sbQuestionPass)
                        .progressTintMode = PorterDuff.Mode.SRC_ATOP
                }
            }
        }
    }

    /* ************************************************************
     * Initialize all ViewModels
     * ************************************************************/
    private fun setUpViewModel() {
        // Scoped to this fragment through the application-based factory, so the view model
        // survives configuration changes but not the fragment itself.
        activity?.let { parentActivity ->
            mCourseTakenViewModel = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(parentActivity.application)
            )[CourseTakenViewModel::class.java]

            /*Set ViewModel and Observer*/
            setUpObserver()

            // Shown after the observers are registered and before the request, so the dialog
            // exists when a response or error dismisses it.
            mDialog = AppUtil.showProgressDialog(parentActivity)

            // Starts the summary request; the result comes back only through the observers set up
            // above.
            mCourseTakenViewModel.getCourseSummary()
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop getting updates once the
     * fragment's view is destroyed.
     */
    private fun setUpObserver() {
        /*Common Error Observer*/
        mCourseTakenViewModel.errorCodeLiveData.observe(
            viewLifecycleOwner
        )
        {
            // On any error the loading dialog is closed first, then the message goes to the same
            // failure dialog the summary observer uses.
            mDialog?.dismiss()
            showErrorDialog(it?.message)
        }

        /*CourseSummary Observe*/
        mCourseTakenViewModel.courseSummaryRespLiveData.observe(
            viewLifecycleOwner
        )
        {
            mDialog?.dismiss()
            // The response's success flag picks the path: true fills the screen from
            // courseSummaryData, and false shows the server message instead.
            if (it?.success!!) {
                updateUI(it.courseSummaryData)
            } else {
                showErrorDialog(it.message)
            }
        }
    }

    /**
     * Fills each card and row from the summary. Percentages are value divided by max times 100 as
     * a float, and become 0 when max is 0 or below, so division by zero cannot happen. Each bar's
     * max is set before its progress, and then the bar is animated up from zero.
     */
    private fun updateUI(courseSummaryData: CourseSummaryResp.CourseSummaryData) {
        // Any failure stops the rest of the fill, and the later rows keep their previous text and
        // bars.
        try {
            requireView().findViewById<View>(R.id.layoutCourseCompleted)
                .findViewById<TextView>(R.id.tvCourseDataValue).text =
                courseSummaryData.completedCourses.toString()

            requireView().findViewById<View>(R.id.layoutCourseInProgress)
                .findViewById<TextView>(R.id.tvCourseDataValue).text =
                courseSummaryData.inProgressCourses.toString()

            // The RK title is cut to one line with a trailing ellipsis, so a long title cannot
            // push the card layout out of shape.
            requireView().findViewById<View>(R.id.layoutRK)
                .findViewById<TextView>(R.id.tvCourseData).ellipsize = TextUtils.TruncateAt.END
            requireView().findViewById<View>(R.id.layoutRK)
                .findViewById<TextView>(R.id.tvCourseData).maxLines = 1

            // For example, roadKnowledgeValue 7 and roadKnowledgeMax 20 give 7 / 20 * 100 = 35.0,
            // which is shown as "35.00%".
            val percentageRK =
                if (courseSummaryData.roadKnowledgeMax > 0)
                    (courseSummaryData.roadKnowledgeValue.toFloat() / courseSummaryData.roadKnowledgeMax.toFloat()) * 100
                else
                    0F
            // String.format without a locale uses the device default, so some locales show a comma
            // decimal separator, such as "35,00%".
            requireView().findViewById<View>(R.id.layoutRK)
                .findViewById<TextView>(R.id.tvCourseDataValue).text =
                String.format("%.2f", percentageRK) + "%"
            // Max is set before progress because ProgressBar clamps progress to its current max,
            // so setting progress first could cut the value short.
            requireView().findViewById<View>(R.id.layoutRK)
                .findViewById<AppCompatSeekBar>(R.id.sbCourseData).max =
                courseSummaryData.roadKnowledgeMax
            requireView().findViewById<View>(R.id.layoutRK)
                .findViewById<AppCompatSeekBar>(R.id.sbCourseData).progress =
                courseSummaryData.roadKnowledgeValue
            // Must come after progress is set, because the animation reads the bar's current
            // progress as its end value.
            setAnimatedProgress(
                requireView().findViewById<View>(R.id.layoutRK)
                    .findViewById<AppCompatSeekBar>(R.id.sbCourseData)
            )

            // Same guarded percentage as RK; for example, 0 value over 0 max gives "0.00%" and an
            // empty bar.
            val percentageRP =
                if (courseSummaryData.roadPerceptionMax > 0)
                    (courseSummaryData.roadPerceptionValue.toFloat() / courseSummaryData.roadPerceptionMax.toFloat()) * 100
                else
                    0F
            requireView().findViewById<View>(R.id.layoutRP)
                .findViewById<TextView>(R.id.tvCourseDataValue).text =
                String.format("%.2f", percentageRP) + "%"
            requireView().findViewById<View>(R.id.layoutRP)
                .findViewById<AppCompatSeekBar>(R.id.sbCourseData).max =
                courseSummaryData.roadPerceptionMax
            requireView().findViewById<View>(R.id.layoutRP)
                .findViewById<AppCompatSeekBar>(R.id.sbCourseData).progress =
                courseSummaryData.roadPerceptionValue
            setAnimatedProgress(
                requireView().findViewById<View>(R.id.layoutRP)
                    .findViewById<AppCompatSeekBar>(R.id.sbCourseData)
            )

            // Pass rate uses the same value-over-max percentage; for example, 18 of 24 gives 75.0,
            // shown as "75.00%".
            val percentageQPRate =
                if (courseSummaryData.questionPassRateMax > 0)
                    (courseSummaryData.questionPassRateValue.toFloat() / courseSummaryData.questionPassRateMax.toFloat()) * 100
                else
                    0F
            requireView().findViewById<View>(R.id.layoutPassRate)
                .findViewById<TextView>(R.id.tvQuestionPassCount).text =
                String.format("%.2f", percentageQPRate) + "%"
            requireView().findViewById<View>(R.id.layoutPassRate)
                .findViewById<AppCompatSeekBar>(R.id.sbQuestionPass).max =
                courseSummaryData.questionPassRateMax
            requireView().findViewById<View>(R.id.layoutPassRate)
                .findViewById<AppCompatSeekBar>(R.id.sbQuestionPass).progress =
                courseSummaryData.questionPassRateValue
            setAnimatedProgress(
                requireView().findViewById<View>(R.id.layoutPassRate)
                    .findViewById<AppCompatSeekBar>(R.id.sbQuestionPass)
            )

            // The label is a readable duration made by convertSecondsInSmall, while the bar uses
            // the raw seconds value against the seconds max.
            requireView().findViewById<View>(R.id.layoutAvgTime)
                .findViewById<TextView>(R.id.tvQuestionPassCount).text = AppUtil
                .convertSecondsInSmall(
                    courseSummaryData.avgTimeTakenToCompleteCourseValue
                )
            requireView().findViewById<View>(R.id.layoutAvgTime)
                .findViewById<AppCompatSeekBar>(R.id.sbQuestionPass).max =
                courseSummaryData.avgTimeTakenToCompleteCourseMax

            requireView().findViewById<View>(R.id.layoutAvgTime)
                .findViewById<AppCompatSeekBar>(R.id.sbQuestionPass).progress =
                courseSummaryData.avgTimeTakenToCompleteCourseValue
            setAnimatedProgress(
                requireView().findViewById<View>(R.id.layoutAvgTime)
                    .findViewById<AppCompatSeekBar>(R.id.sbQuestionPass)
            )

            // Reviewed incorrect answers use the same guarded percentage; for example, 3 of 12
            // gives "25.00%".
            val percentageIncorrectAns =
                if (courseSummaryData.reviewingIncorrectAnswersMax > 0)
                    (courseSummaryData.reviewingIncorrectAnswersValue.toFloat() / courseSummaryData.reviewingIncorrectAnswersMax.toFloat()) * 100
                else
                    0F

            requireView().findViewById<View>(R.id.layoutReviewIncorrectAns)
                .findViewById<TextView>(R.id.tvQuestionPassCount).text =
                String.format("%.2f", percentageIncorrectAns) + "%"
            requireView().findViewById<View>(R.id.layoutReviewIncorrectAns)
                .findViewById<AppCompatSeekBar>(R.id.sbQuestionPass).max =
                courseSummaryData.reviewingIncorrectAnswersMax
            requireView().findViewById<View>(R.id.layoutReviewIncorrectAns)
                .findViewById<AppCompatSeekBar>(R.id.sbQuestionPass).progress =
                courseSummaryData.reviewingIncorrectAnswersValue
            setAnimatedProgress(
                requireView().findViewById<View>(R.id.layoutReviewIncorrectAns)
                    .findViewById<AppCompatSeekBar>(R.id.sbQuestionPass)
            )

            // Shown as a raw fraction, not a percentage; for example, value 45 and max 60 give
            // "45/60".
            requireView().findViewById<View>(R.id.layoutCorrectAns)
                .findViewById<TextView>(R.id.tvQuestionPassCount).text =
                courseSummaryData.totalCorrectAnsweredValue.toString() + "/" + courseSummaryData.totalCorrectAnsweredMax.toString()
            requireView().findViewById<View>(R.id.layoutCorrectAns)
                .findViewById<AppCompatSeekBar>(R.id.sbQuestionPass).max =
                courseSummaryData.totalCorrectAnsweredMax
            requireView().findViewById<View>(R.id.layoutCorrectAns)
                .findViewById<AppCompatSeekBar>(R.id.sbQuestionPass).progress =
                courseSummaryData.totalCorrectAnsweredValue
            setAnimatedProgress(
                requireView().findViewById<View>(R.id.layoutCorrectAns)
                    .findViewById<AppCompatSeekBar>(R.id.sbQuestionPass)
            )

            // The badge value is shown as a plain integer with no percent sign, even though the
            // bar uses the same number against its max.
            requireView().findViewById<View>(R.id.layoutBadgeEarned)
                .findViewById<TextView>(R.id.tvQuestionPassCount).text =
                courseSummaryData.totalBadgesEarnedPercentValue.toString()
            requireView().findViewById<View>(R.id.layoutBadgeEarned)
                .findViewById<AppCompatSeekBar>(R.id.sbQuestionPass).max =
                courseSummaryData.totalBadgesEarnedPercentMax
            requireView().findViewById<View>(R.id.layoutBadgeEarned)
                .findViewById<AppCompatSeekBar>(R.id.sbQuestionPass).progress =
                courseSummaryData.totalBadgesEarnedPercentValue
            setAnimatedProgress(
                requireView().findViewById<View>(R.id.layoutBadgeEarned)
                    .findViewById<AppCompatSeekBar>(R.id.sbQuestionPass)
            )

        } catch (e: Exception) {
            // Printed and swallowed, like initUi, so a missing view or bad data never crashes the
            // screen.
            e.printStackTrace()
        }
    }

    /**
     * Animates the bar from 0 to the progress already set on it, over 1000 ms. Each frame writes
     * the current value back as progress, so the bar ends exactly at its target, and a target of 0
     * leaves it empty.
     */
    private fun setAnimatedProgress(seekBar: AppCompatSeekBar) {
        // The end value is read now, before any frame changes progress, so the target is fixed
        // when the animator is created.
        val animator = ValueAnimator.ofInt(0, seekBar.progress)
        animator.duration = 1000
        animator.addUpdateListener { animation ->
            val animatedProgress = animation.animatedValue as Int
            seekBar.progress = animatedProgress
        }
        animator.start()
    }

    /*showDialogAppTheme Failure*/
    private fun showErrorDialog(message: String?) {
        // Shown only while the fragment is attached. The title is the failed string and the single
        // button uses the OK string; a null message is passed on unchanged.
        this.activity?.let { parentActivity ->
            AppUtil.showDialogAppTheme(
                parentActivity,
                getString(R.string.txt_failed),
                message,
                getString(R.string.txt_ok),
                false
            )
        }
    }
}
