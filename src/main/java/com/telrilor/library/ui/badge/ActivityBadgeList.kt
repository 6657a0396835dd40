/*
 * Shows the badge breakdown for one course, whose id comes from the launching Intent. onCreate
 * runs three steps in order: create the empty list and read the id, wrap that list in an adapter,
 * then request the data and observe the result. A successful response fills the shared list in
 * place and shows the RecyclerView. Any response or error hides the progress bar, and a failure
 * shows a dialog.
 */
package com.telrilor.library.ui.badge

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.library.R
import com.telrilor.library.adapters.badge.AdapterBadgeList
import com.telrilor.library.model.response.CourseBadgeBreakDown
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.ui.courses.CoursesStatisticsViewModel
import com.telrilor.library.utils.AppUtil

class ActivityBadgeList : ActivityBase() {

    private lateinit var adpBadgeList: AdapterBadgeList

    private lateinit var mCourseStatisticsViewModel: CoursesStatisticsViewModel

    /**
     * The adapter shares this instance, so it must never be reassigned after initData.
     */
    private lateinit var allBadgeList: ArrayList<CourseBadgeBreakDown.BadgeBreakDownResp.BadgeData>

    private var courseId : String = ""

    companion object {
        const val TAG = "ActivityBadgeList"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_badge_list)
        // initUi needs allBadgeList from initData, and the adapter must exist before an observer
        // callback notifies it.
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        allBadgeList = ArrayList()
        val intent = intent
        // If the extra is missing, calling toString on null gives the text "null", and that text
        // is then sent as the id.
        courseId = intent?.getStringExtra("COURSE_ID").toString()
    }

    private fun setUpViewModel() {
        // The view model is scoped to this activity, so a configuration change reuses it instead
        // of creating a new one.
        mCourseStatisticsViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[CoursesStatisticsViewModel::class.java]

        // The request goes out before the observers attach. LiveData hands its latest value to a
        // new active observer, so a fast reply still reaches setUpObserver.
        mCourseStatisticsViewModel.getBadgeBreakDown(courseId)
        setUpObserver()
    }

    private fun setUpObserver() {
        mCourseStatisticsViewModel.courseBadgeBreakDownLiveData.observe(this) {
            findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            if (it != null && it.success) {
                // The adapter holds this same list instance, so replacing its contents and then
                // notifying is enough to show new rows.
                allBadgeList.clear()
                allBadgeList.addAll(it.badgeBreakDownData.badges)
                adpBadgeList.notifyDataSetChanged()
                findViewById<RecyclerView>(R.id.rvBadgeList).visibility = View.VISIBLE
            } else {
                // For a null response, the dialog gets a null message.
                AppUtil.showDialogAppTheme(this, getString(R.string.txt_message), it?.message, getString(R.string.txt_ok), false)
            }
        }

        mCourseStatisticsViewModel.errorCodeLiveData.observe(this) {
            findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            AppUtil.showDialogAppTheme(this, getString(R.string.txt_failed), it?.message, getString(R.string.txt_ok), false)
        }

    }

    private fun initUi() {
        try {
            setUpToolBar(getString(R.string.txt_badges))
            findViewById<RecyclerView>(R.id.rvBadgeList).layoutManager = LinearLayoutManager(this)
            adpBadgeList =
                AdapterBadgeList(applicationContext, allBadgeList, object : AdapterBadgeList.OnItemClickListener {
                    // Row clicks pass the list of earners, but this handler does nothing with
                    // them.
                    override fun onItemClick(allBadgesEarnByList: ArrayList<CourseBadgeBreakDown.BadgeBreakDownResp.BadgesEarnByList>) {
                    }
                })
            findViewById<RecyclerView>(R.id.rvBadgeList).adapter = adpBadgeList

        } catch (exception: Exception) {
            // Any failure while building the list is only printed, and the activity stays open.
            exception.printStackTrace()
        }
    }


}
