/*
 * Shows the courses a user has taken as a list, loaded through CourseTakenViewModel. onViewCreated
 * builds the list, then the adapter bound to it, then the view model with its observers and a
 * first fetch. This order matters because the observers notify the adapter. Pull-to-refresh
 * repeats the fetch, and both observers stop the refresh spinner. Tapping a row copies the list
 * and the tapped position into static fields on ActivityCourseTakenDetails before opening it.
 */
package com.telrilor.library.ui.course_taken

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.telrilor.library.R
import com.telrilor.library.adapters.courses.AdapterCourseTaken
import com.telrilor.library.model.response.CoursesTaken
import com.telrilor.library.ui.FragmentBase
import com.telrilor.library.utils.AppUtil

class FragmentCoursesTaken : FragmentBase() {

    /**
     * The adapter holds this same instance, so the list is cleared and refilled in place rather
     * than replaced.
     */
    private lateinit var alCourseTaken: ArrayList<CoursesTaken.Courses>

    private lateinit var mCourseTakenViewModel: CourseTakenViewModel
    private lateinit var adpCourseTaken: AdapterCourseTaken

    private var mDialog: Dialog? = null


    /**
     * Must run before setCourseTakenAdapter, which hands this list instance to the adapter.
     */
    override fun initData() {
        super.initData()
        alCourseTaken = ArrayList()
    }


    companion object {
        fun createInstance(): FragmentCoursesTaken = FragmentCoursesTaken()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        layoutView = inflater.inflate(R.layout.fragment_courses_taken, container, false)
        return layoutView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi runs before setUpViewModel so that adpCourseTaken exists when a response calls
        // notifyDataSetChanged.
        initData()
        initUi()
        setUpViewModel()
    }

    private fun setUpViewModel() {

        // Nothing is fetched while there is no activity, because the factory needs its
        // application.
        activity?.let {
            mCourseTakenViewModel = ViewModelProvider(
                this, ViewModelProvider.AndroidViewModelFactory.getInstance(it.application)
            ).get(CourseTakenViewModel::class.java)


            // Both observers are tied to viewLifecycleOwner and are attached before the first
            // getCourseTaken call.
            setUpObserver()
            mCourseTakenViewModel.getCourseTaken()
        }
    }


    private fun setUpObserver() {
        // An error leaves the current rows untouched and shows a failure dialog with the error's
        // message.
        mCourseTakenViewModel.errorCodeLiveData.observe(viewLifecycleOwner) { error ->
            mDialog?.dismiss()
            layoutView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                false
            showErrorDialog(error?.message)
        }

        mCourseTakenViewModel.courseTakenRespLiveData.observe(viewLifecycleOwner) { resp ->
            mDialog?.dismiss()
            layoutView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                false
            if (resp?.success!!) {
                // For example, a response with 3 courses leaves exactly 3 rows, and an empty one
                // shows tvNoDataMsg instead.
                alCourseTaken.clear()
                alCourseTaken.addAll(resp.alCourses)

                if (alCourseTaken.size == 0) {
                    layoutView.findViewById<TextView>(R.id.tvNoDataMsg).visibility = View.VISIBLE
                } else {
                    layoutView.findViewById<TextView>(R.id.tvNoDataMsg).visibility = View.GONE
                }

                adpCourseTaken.notifyDataSetChanged()
            } else {
                // A response with success false keeps the old rows.
                showErrorDialog(resp.message)
            }
        }

    }

    private fun showErrorDialog(message: String?) {
        activity?.let {
            AppUtil.showDialogAppTheme(
                it,
                getString(R.string.txt_failed),
                message,
                getString(R.string.txt_ok),
                false
            )
        }
    }

    private fun initUi() {
        try {
            setCourseTakenAdapter()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setCourseTakenAdapter() {
        activity?.let {
            layoutView.findViewById<RecyclerView>(R.id.rvCourses).layoutManager =
                LinearLayoutManager(it)

            val onItemClickListener = object : AdapterCourseTaken.OnItemClickListener {
                override fun onItemClick(item: CoursesTaken.Courses, position: Int) {
                    // Courses of exam type 2 have no detail screen
                    when (item.coursedata.courseExamType) {
                        2 -> {
                            return
                        }
                    }
                    // Any exam type other than 2 reaches this line and opens the details.
                    goToCourseTakenDetail(position)
                }
            }

            adpCourseTaken = AdapterCourseTaken(it, alCourseTaken, onItemClickListener)

            layoutView.findViewById<RecyclerView>(R.id.rvCourses).adapter = adpCourseTaken

            layoutView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                .setOnRefreshListener {
                    // mCourseTakenViewModel is read only when a swipe happens; setUpViewModel
                    // assigns it after this listener is attached.
                    mCourseTakenViewModel.getCourseTaken()
                }
        }
    }

    private fun goToCourseTakenDetail(position: Int) {
        // The detail screen reads this static list, so it is cleared before the full list is
        // copied in. The position indexes that copy; for example, tapping row 2 sets
        // selectedCourseIndex to 2.
        ActivityCourseTakenDetails.alCourseTaken.clear()
        ActivityCourseTakenDetails.alCourseTaken.addAll(alCourseTaken)

        ActivityCourseTakenDetails.selectedCourseIndex = position
        goToCourseTakenDetailsScreen()
    }


}
