/*
 * Shows one detail page per finished course in a swipeable pager, starting on the course the
 * caller chose, with left and right arrows that step between pages. The course list and the chosen
 * index come from the companion object, which callers fill before starting this activity.
 * setUpViewPager filters that list into onlyPassFailCourseTaken, builds one fragment per kept
 * course, and then works out which page to open and which arrows to show. A page listener keeps
 * currentPosition and the arrow visibility up to date.
 */
package com.telrilor.library.ui.course_taken

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.model.response.CoursesTaken
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.databinding.ActivityCourseTakenDetailsBinding

class ActivityCourseTakenDetails : ActivityBase() {
    private val binding: ActivityCourseTakenDetailsBinding by lazy { ActivityCourseTakenDetailsBinding.inflate(layoutInflater) }

    /**
     * Holds the index of the page now shown, which is set on setup and on every page change.
     */
    var currentPosition: Int = 0
    lateinit var onlyPassFailCourseTaken: ArrayList<CoursesTaken.Courses>

    /**
     * Shared static state set from outside before launch, and it stays set across instances of
     * this activity; selectedCourseIndex indexes alCourseTaken, not the filtered list.
     */
    companion object {
        var selectedCourseIndex: Int = 0
        var alCourseTaken: ArrayList<CoursesTaken.Courses> = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
    }

    override fun initData() {
        super.initData()
        // The filtered list is rebuilt from empty on each creation, so the pager never holds
        // duplicates from an earlier run.
        onlyPassFailCourseTaken = ArrayList()
    }

    private fun initUi() {
        try {
            TelriLor.brandingPreference?.setPrimaryBackgroundColor(binding.llMain, false)
            setUpToolBar(getString(R.string.txt_course_taker))
            binding.ivLeft.setOnClickListener {
                binding.vpCourseTaken.currentItem = binding.vpCourseTaken.currentItem - 1
            }
            binding.ivRight.setOnClickListener {
                binding.vpCourseTaken.currentItem = binding.vpCourseTaken.currentItem + 1
            }
            setUpViewPager()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadNextCourse() {
        binding.vpCourseTaken.currentItem = binding.vpCourseTaken.currentItem + 1
    }

    fun loadPreviousCourse() {
        binding.vpCourseTaken.currentItem = binding.vpCourseTaken.currentItem - 1
    }

    private fun setUpViewPager() {
        val adapter = AdapterCourses(supportFragmentManager)
        // An index outside alCourseTaken throws here, and the exception is caught and logged by
        // initUi.
        val courseSelected = alCourseTaken[selectedCourseIndex]
        alCourseTaken.forEach { c ->
            // Only completed courses whose status is not "0" and whose exam type is not 2 are shown
            if (c.status != "0" && c.completedDate.isNullOrBlank().not() && c.coursedata.courseExamType != 2) {
                onlyPassFailCourseTaken.add(c)
                // Passing the course through Gson and back gives each fragment its own copy, so a
                // fragment changing its course does not change the shared list entry.
                val json = Gson().toJson(c)
                val courseCloned = Gson().fromJson(json, CoursesTaken.Courses::class.java)
                adapter.addFragment(FragmentCourseTakenDetails.createInstance(courseCloned))
            }
        }
        // indexOf compares by equals against the filtered list; for example, if the selected
        // course was filtered out, this gives -1.
        val currentIndex = onlyPassFailCourseTaken.indexOf(courseSelected)
        binding.vpCourseTaken.adapter = adapter
        binding.vpCourseTaken.currentItem = currentIndex
        currentPosition = binding.vpCourseTaken.currentItem

        // The listener is added after the first page is set, so it does not fire for that first
        // page; the checks after it set the arrows for the opening page.
        binding.vpCourseTaken.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                if (position == 0) {
                    binding.ivLeft.visibility = View.GONE
                } else {
                    binding.ivLeft.visibility = View.VISIBLE
                }
                // For example, with 3 kept courses, landing on position 2 hides the right arrow
                // and position 0 hides the left one.
                if (position == onlyPassFailCourseTaken.size - 1) {
                    binding.ivRight.visibility = View.GONE
                } else {
                    binding.ivRight.visibility = View.VISIBLE
                }
            }
        })
        // This mirrors onPageSelected for the opening page; for example, opening at index 0 of 3
        // hides only the left arrow.
        if (currentIndex == 0) {
            binding.ivLeft.visibility = View.GONE
        }
        if (currentIndex == onlyPassFailCourseTaken.size - 1) {
            binding.ivRight.visibility = View.GONE
        }
    }

    /**
     * Serves the fragments in the order they were added; getItem returns the instances built
     * beforehand instead of creating new ones.
     */
    class AdapterCourses(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {

        private val fragmentList = ArrayList<Fragment>()

        override fun getCount(): Int = fragmentList.size

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }

        override fun getItem(position: Int): Fragment = fragmentList[position]
    }
}
