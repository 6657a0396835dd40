/*
 * Shows the summary of one intervention: coloured cards for its type, sent date, completed date
 * and status, the course image and text, and a list of course performance rows. onViewCreated
 * first gets the view model scoped to the hosting activity, then builds the list, registers the
 * LiveData observers and asks the view model for the details. The details observer fills the cards
 * and sets the action for the view-course button, and the course observer fills the adapter. A tap
 * on the button turns its clicks off, and onResume turns them back on when the user returns.
 */
package com.telrilor.library.ui.roaddata.intervention

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telrilor.library.R
import com.telrilor.library.adapters.roaddata.AdapterCoursePerformance
import com.telrilor.library.databinding.FragmentInterventionSummaryBinding
import com.telrilor.library.databinding.ItemCvInterventionLongBinding
import com.telrilor.library.model.response.CoursesTaken
import com.telrilor.library.model.response.roaddata.InterventionDetailResponse
import com.telrilor.library.ui.FragmentBase
import com.telrilor.library.ui.my_courses.ActivityInterventionResult
import com.telrilor.library.utils.loadImage
import com.telrilor.library.viewModel.InterventionViewModel

class FragmentInterventionSummary : FragmentBase() {

    private lateinit var binding: FragmentInterventionSummaryBinding
    private lateinit var adpCoursePerformance: AdapterCoursePerformance
    /**
     * Obtained in initData with the activity as owner, so it is scoped to the activity rather than
     * to this fragment.
     */
    lateinit var viewModel: InterventionViewModel


    companion object {
        const val TAG = "FragmentInterventionSummary"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInterventionSummaryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before initUI, because initUI reads the lateinit viewModel and would
        // throw if it were still unset.
        initData()
        initUI()
    }

    override fun initData() {
        super.initData()
        activity?.run {
            viewModel = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            )[InterventionViewModel::class.java]
        }
    }

    private fun initUI() {
        activity?.run {
            binding.rvCoursePerformanceList.layoutManager = LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
            )
            adpCoursePerformance = AdapterCoursePerformance(this, mutableListOf())
            binding.rvCoursePerformanceList.adapter = adpCoursePerformance
            binding.ivImage.clipToOutline = true
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a recreated view does not pile up duplicate observers.
            viewModel.courseLiveData.observe(viewLifecycleOwner, courseObserver)
            viewModel.noInternetLiveData.observe(viewLifecycleOwner, noInternetObserver)
            viewModel.errorMessageLiveData.observe(viewLifecycleOwner, errorMessageObserver)
            viewModel.interventionDetailsLiveData.observe(viewLifecycleOwner, interventionDetailsObserver)

        }
        // Starts the fetch; the results arrive only through the observers registered above, and
        // each of them hides the progress view.
        viewModel.getInterventionDetails()
    }

    private val interventionDetailsObserver = Observer<InterventionDetailResponse.InterventionDetailsData> { details ->
        activity?.run {
            binding.progress.visibility = View.GONE

            var backGroundColor: Int
            var titleColor: Int
            val descColor: Int

            // Matching is a case-insensitive substring test checked in order: "Watch" gives orange
            // with black text, "Action" gives red with white text, and anything else gives green
            // with white text. A type containing both words is coloured as "Watch".
            if (details.interventionType.contains("Watch", true)) {
                backGroundColor = ContextCompat.getColor(this, R.color.color_intervention_orange)
                titleColor = ContextCompat.getColor(this, R.color.black)
                descColor = titleColor


            } else if (details.interventionType.contains("Action", true)) {
                backGroundColor = ContextCompat.getColor(this, R.color.color_red)
                titleColor = ContextCompat.getColor(this, R.color.color_white)
                descColor = titleColor
            } else {
                backGroundColor = ContextCompat.getColor(this, R.color.color_green)
                titleColor = ContextCompat.getColor(this, R.color.color_white)
                descColor = titleColor
            }
            // The card shows only the first word of the type, so "Watch List" is shown as "Watch".
            setCardView(
                binding.cvInterventionType,
                getString(R.string.txt_type_of_intervention),
                backGroundColor,
                titleColor,
                descColor,
                details.interventionType.split(" ")[0]
            )
            // Both date cards use fixed colours: a dark gray background, a white title and an
            // orange value.
            setCardView(
                binding.cvDateSent,
                getString(R.string.txt_date_sent),
                ContextCompat.getColor(this, R.color.color_dark_gray),
                ContextCompat.getColor(this, R.color.color_white),
                ContextCompat.getColor(this, R.color.color_intervention_orange),
                details.sentDate
            )
            setCardView(
                binding.cvDateCompleted,
                getString(R.string.txt_date_completed),
                ContextCompat.getColor(this, R.color.color_dark_gray),
                ContextCompat.getColor(this, R.color.color_white),
                ContextCompat.getColor(this, R.color.color_intervention_orange),
                details.completedDate
            )


            // The status must equal "Pending" ignoring case to get orange with black text; any
            // other status gets green with white text. The colour variables from the type card are
            // reused here, which is why they are var.
            if (details.interventionStatus.equals("Pending", true)) {
                backGroundColor =
                    ContextCompat.getColor(this, R.color.color_intervention_orange)
                titleColor = ContextCompat.getColor(this, R.color.black)
            } else {
                backGroundColor = ContextCompat.getColor(this, R.color.color_green)
                titleColor = ContextCompat.getColor(this, R.color.color_white)
            }

            // The same colour is passed for the title and the value, so both texts on the status
            // card match.
            setCardView(
                binding.cvInterventionStatus,
                getString(R.string.txt_intervention_status),
                backGroundColor,
                titleColor,
                titleColor,
                details.interventionStatus
            )
            this.loadImage(details.courseImage, binding.ivImage, false)
            binding.tvCourseTitle.text = details.courseName
            binding.tvCourseDescription.text = details.courseDescription
            // A ucStatus of 1 selects the completed label; any other value selects the assigned
            // label.
            binding.tvCourseCompleted.text =
                if (details.ucStatus == 1) resources.getString(R.string.txt_course_completed_single)
                else resources.getString(R.string.txt_course_assigned)
            binding.viewCourse.setOnClickListener {
                // Turning off clicks before navigating stops quick repeated taps from starting the
                // screen twice; onResume turns them back on.
                binding.viewCourse.isClickable = false
                if (details.ucStatus != 1) {
                    // For a course that is not completed, the course data is loaded by id, and the
                    // callback then opens course details with false and the current
                    // interventionId.
                    viewModel.loadCourseDetails(
                        details.courseId,
                        { courseData ->
                            goToCourseDetailsScreen(
                                courseData,
                                false,
                                viewModel.interventionId
                            )
                        },
                        viewModel.interventionId
                    )

                } else {
                    // A completed course opens the result screen with a minimal Courses object:
                    // its id comes from uc_id, its counts are zeroed as "0" and "0.0", and it is
                    // passed under the "SELECTED_COURSE" key.
                    val coursesTaken = CoursesTaken.Courses()
                    coursesTaken.id = details.uc_id.toString()
                    coursesTaken.questionCount = "0"
                    coursesTaken.percentage = "0.0"
                    coursesTaken.coursedata.courseTitle = details.courseName
                    val intent = Intent(requireContext(), ActivityInterventionResult::class.java)
                    intent.putExtras(bundleOf("SELECTED_COURSE" to coursesTaken))
                    startActivity(intent)
                }
            }
        }
    }

    private val courseObserver = Observer<List<InterventionDetailResponse.CoursePerformanceElement>> { courses ->
        binding.progress.visibility = View.GONE
        // Each emission replaces the adapter's whole list.
        adpCoursePerformance.updateList(courses)
    }

    /**
     * Styles one card: textColor colours the title and textColor2 colours the value.
     */
    private fun setCardView(
        cv: ItemCvInterventionLongBinding,
        titleText: String,
        backgroundColor: Int,
        textColor: Int,
        textColor2: Int,
        desc: String
    ) {
        cv.cvMain.setCardBackgroundColor(
            backgroundColor
        )
        cv.tvTitle.text = titleText
        cv.tvTitle.setTextColor(textColor)
        cv.tvValue.setTextColor(textColor2)
        cv.tvValue.text = desc
    }

    override fun onResume() {
        super.onResume()
        // Turns the view-course button's clicks back on after the click handler turned them off.
        binding.viewCourse.isClickable = true
    }
}
