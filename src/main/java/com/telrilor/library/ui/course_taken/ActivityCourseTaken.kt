package com.telrilor.library.ui.course_taken

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.ui.ActivityBase
import kotlinx.android.synthetic.main.activity_courses_taken.*

class ActivityCourseTaken : ActivityBase() {
    // Defaults below apply when the launching intent omits the extra.
    private var isFromTest: Boolean = false
    private var courseId: String = ""
    private var courseExamType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_courses_taken)
        initData()
        initUi()
    }

    override fun initData() {
        super.initData()
        courseId = intent.getStringExtra("COURSE_ID") ?: ""
        isFromTest = intent.getBooleanExtra("IS_FROM_TEST", false)
        courseExamType = intent.getIntExtra("COURSE_EXAM_TYPE", 1)
    }


    private fun initUi() {
        try {
            // Any exception during setup is printed and the remaining steps are skipped.
            setUpToolBar(getString(R.string.txt_course_taker))
            tabView.setSelectedTabIndicatorColor(TelriLor.brandingPreference?.getTransparentPrimaryColor()!!)
            tabView.tabGravity = TabLayout.GRAVITY_FILL


            val adapter =
                MyAdapter(supportFragmentManager, tab_count = tabView.tabCount)
            viewPager.adapter = adapter
            // This listener and the tab listener below keep tabs and pager in step in both
            // directions.
            viewPager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    tabView
                )
            )
            tabView.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewPager.currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            // Opening from a test lands on the second page; otherwise on the first.
            viewPager.currentItem = if (!isFromTest) 0 else 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
