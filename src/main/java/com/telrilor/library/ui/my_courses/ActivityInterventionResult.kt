/*
 * Shows the per-question results of one taken course. The course comes in through the intent, the
 * view model fetches its review feedback, and the loaded questions fill a list whose rows open the
 * feedback screen. initData must run before initUi, because initUi reads the course and the
 * adapter that initData sets up.
 */
package com.telrilor.library.ui.my_courses

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.telrilor.library.R
import com.telrilor.library.databinding.ActivityIntervantionResultBinding
import com.telrilor.library.model.response.CourseFeedback
import com.telrilor.library.model.response.CoursesTaken
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.utils.Helper

class ActivityInterventionResult : ActivityBase() {

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityIntervantionResultBinding.inflate(layoutInflater) }
    private lateinit var adapterInterventionResult: AdapterInterventionResult
    private val activityInterventionResultViewModel: ActivityInterventionResultViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    private lateinit var courses: CoursesTaken.Courses
    /**
     * Holds the last successful response and stays null until one arrives; the row click handler
     * reads it with !!.
     */
    var courseFeedback: CourseFeedback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initData()
        initUi()
    }

    override fun initData() {
        super.initData()

        // The launching intent must carry a CoursesTaken.Courses under this key, or the cast
        // throws.
        courses = intent.getSerializableExtra("SELECTED_COURSE") as CoursesTaken.Courses
        // The list starts empty. A row click passes the loaded feedback, the number of answers
        // marked "1" (answers "1", "0", "1" give 2), the question count, the percentage and the
        // clicked position.
        adapterInterventionResult = AdapterInterventionResult(arrayListOf()) { position, _ ->
            goToCourseFeedbackScreenWithoutFinish(
                courseFeedback!!,
                courses.alTimeToAnswer.count { it.answerIsCorrect == "1" },
                courses.questionCount.toInt(),
                courses.percentage.toFloat(),
                courses.id, courses.result, position, true
            )
        }
    }

    private fun initUi() {
        try {
            setUpToolBar(getString(R.string.intervention_results))

            // The spinner stays visible until the view model posts its first response.
            binding.progressBar.isVisible = true
            binding.rvQuestions.isVisible = false
            binding.txtCourseResultsTitle.text = getString(
                R.string.course_results_s, courses.coursedata.courseTitle
            )
            binding.rvQuestions.adapter = adapterInterventionResult

            // Any posted value ends loading, but only a successful one is stored and listed.
            // courseFeedback is set before the list is updated, so it is in place before that
            // response's rows appear.
            activityInterventionResultViewModel.activityDetailLiveData.observe(this) {
                binding.progressBar.isVisible = false
                binding.rvQuestions.isVisible = true

                if (it.success) {
                    courseFeedback = it
                    adapterInterventionResult.updateList(it.feedbackData.alQuestion)
                }
            }

            // A null message falls back to a generic failure text.
            activityInterventionResultViewModel.errorLiveData.observe(this) {
                if (it != null) Helper.showOkAlertMessage(
                    this,
                    getString(R.string.txt_message),
                    it,
                    false
                )
                else Helper.showOkAlertMessage(
                    this,
                    getString(R.string.txt_failed),
                    getString(R.string.txt_something_wrong),
                    false
                )
            }

            // The request starts only after both observers are attached, so no result is missed;
            // showAll is passed as 1.
            activityInterventionResultViewModel.getReviewStatus(courses.id, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
