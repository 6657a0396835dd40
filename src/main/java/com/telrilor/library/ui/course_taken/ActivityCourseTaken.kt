/*
 * Shows the courses-taken screen as a tab strip linked to a view pager, opened on the first page
 * by default or on the second when the launching intent flags that it came from a test. Intent
 * extras are read in initData before initUi builds the pager, because the starting page depends on
 * them.
 */
package com.telrilor.library.ui.course_taken

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.databinding.ActivityCoursesTakenBinding

class ActivityCourseTaken : ActivityBase() {
    private val binding: ActivityCoursesTakenBinding by lazy { ActivityCoursesTakenBinding.inflate(layoutInflater) }
    private var isFromTest: Boolean = false
    private var courseId: String = ""
    private var courseExamType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
    }

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty string, so courseId is never null.
        courseId = intent.getStringExtra("COURSE_ID") ?: ""
        isFromTest = intent.getBooleanExtra("IS_FROM_TEST", false)
        courseExamType = intent.getIntExtra("COURSE_EXAM_TYPE", 1)
    }


    private fun initUi() {
        try {
            setUpToolBar(getString(R.string.txt_course_taker))
            // If brandingPreference is null, the !! throws, and the catch below logs it and skips
            // all the tab and pager setup that follows.
            binding.tabView.setSelectedTabIndicatorColor(TelriLor.brandingPreference?.getTransparentPrimaryColor()!!)
            binding.tabView.tabGravity = TabLayout.GRAVITY_FILL


            val adapter =
                MyAdapter(supportFragmentManager, totalTabs = binding.tabView.tabCount)
            binding.viewPager.adapter = adapter
            // This listener moves the tab indicator when the user swipes the pager, and the tab
            // listener below moves the pager when a tab is tapped, so the two stay in step either
            // way.
            binding.viewPager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    binding.tabView
                )
            )
            binding.tabView.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    binding.viewPager.currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            // For example, IS_FROM_TEST set to true opens page index 1, and false or missing opens
            // index 0.
            binding.viewPager.currentItem = if (!isFromTest) 0 else 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
