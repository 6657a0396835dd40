/*
 * Feeds a tab pager: position 0 gives a course summary, 1 the courses-taken list, and any other
 * position another summary. The page count is whatever totalTabs the caller passes.
 */
package com.telrilor.library.ui.course_taken

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.telrilor.library.ui.courses.fragments.FragmentCourseSummary

class MyAdapter(fm: FragmentManager, totalTabs: Int, ) :
    FragmentPagerAdapter(fm) {
    private var totalTabs = 0
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> FragmentCourseSummary.createInstance()
            1 -> FragmentCoursesTaken.createInstance()
            else -> FragmentCourseSummary.createInstance()
        }
    }

    override fun getCount(): Int {
        return totalTabs
    }

    /**
     * Copies the constructor argument into the field that getCount returns.
     */
    init {
        this.totalTabs = totalTabs
    }
}
