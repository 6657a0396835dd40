package com.telrilor.library.ui.courses.activities

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.constants.AppConstants
import com.telrilor.library.databinding.ActivityCourseHubTypeListBinding
import com.telrilor.library.databinding.ItemCourseTabBinding
import com.telrilor.library.model.response.CoursesInvestHeaderBanner
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.ui.courses.CoursesViewModel
import com.telrilor.library.ui.courses.fragments.FragmentTelrilorCourseDynamic
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.utils.ClientName

/**
 * The course hub: one tab per hub content type of the user's subscription, each page a
 * FragmentTelrilorCourseDynamic. The companion values are set by the screen that opens it.
 */
class ActivityCourseHubTypeList : ActivityBase() {

    companion object {
        // 0 TelriLor driver hub, 1 learner driver hub, 2 trivia hub
        @JvmField
        var hubType: Int = 1

        // 1 multiple choice courses, 2 hazard perception courses
        @JvmField
        var coursesExamType: Int = 1

        // Opens the hazard perception tab first; read once, then reset
        private var showHazardPerception = false

        fun setHubType(type: Int) {
            hubType = type
        }

        fun setShowHazardPerception(show: Boolean) {
            showHazardPerception = show
        }
    }

    private val binding by lazy { ActivityCourseHubTypeListBinding.inflate(layoutInflater) }
    private lateinit var coursesViewModel: CoursesViewModel
    private var clientName: ClientName? = null
    private val tabs = ArrayList<ItemCourseTabBinding>()
    private val tabContentTypes = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        clientName = intent.getSerializableExtra(AppConstants.CLIENT_NAME) as? ClientName
        coursesViewModel = ViewModelProvider(this)[CoursesViewModel::class.java]
        coursesViewModel.investInBanners.observe(this) { banners ->
            setUpTabs(banners.headerBannerData)
        }
        coursesViewModel.errorCodeLiveData.observe(this) { error ->
            AppUtil.showDialogAppTheme(
                this, getString(R.string.txt_failed), error?.message,
                getString(R.string.txt_ok), false
            )
        }
        coursesViewModel.getInvestBanners()
    }

    /**
     * The subscription's content types of the current hub, as strings.
     */
    private fun getCourseContentTypes(): ArrayList<String> {
        val courseType = TelriLor.libFile?.getSubscriptionInfo(this)?.prodCourseType
        return when (hubType) {
            0 -> courseType?.telrilorDriverHub
            1 -> courseType?.learnerDriverHub
            else -> courseType?.triviaHub
        } ?: arrayListOf()
    }

    private fun setUpTabs(banners: ArrayList<CoursesInvestHeaderBanner.CourseHeaderBannerData>) {
        val courseContentTypes = getCourseContentTypes()
        // Each tab's content type, its title, and the subscription types that fill its pages
        val candidates = if (hubType == 1) listOf(
            Triple(0, R.string.txt_dvsa_theory_que, listOf("5", "0", "1")),
            Triple(1, R.string.txt_hazard_perception, listOf("3", "2")),
            Triple(2, R.string.txt_road_signs, listOf("4"))
        ) else listOf(
            Triple(0, R.string.txt_road_knowledge, listOf("0")),
            Triple(1, R.string.txt_road_perception, listOf("1")),
            Triple(2, R.string.txt_road_signs, listOf("2"))
        )
        binding.llTabs.removeAllViews()
        tabs.clear()
        tabContentTypes.clear()
        val adapter = HubPagerAdapter(supportFragmentManager)
        candidates.filter { (_, _, types) -> types.any { courseContentTypes.contains(it) } }
            .forEach { (contentType, title, _) ->
                val tab = ItemCourseTabBinding.inflate(layoutInflater, binding.llTabs, true)
                tab.tvTabTitle.text = getString(title)
                val position = tabs.size
                tab.root.setOnClickListener { binding.viewPager.currentItem = position }
                tabs.add(tab)
                tabContentTypes.add(contentType)
                adapter.fragments.add(
                    FragmentTelrilorCourseDynamic.createInstance(
                        coursesExamType, banners, 0, contentType, contentType == 1, hubType,
                        courseContentTypes
                    )
                )
            }
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = tabs.size.coerceAtLeast(1)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        val first = if (showHazardPerception) tabContentTypes.indexOf(1).coerceAtLeast(0) else 0
        showHazardPerception = false
        binding.viewPager.currentItem = first
        selectTab(first)
        coursesViewModel.reloadViewPagerLiveData.value = true
    }

    private fun selectTab(position: Int) {
        tabs.forEachIndexed { index, tab ->
            val selected = index == position
            tab.root.isSelected = selected
            tab.ivSelection.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            if (selected) TelriLor.brandingPreference?.setPrimaryBackgroundColor(tab.root, false)
            else TelriLor.brandingPreference?.setSecondaryBackgroundColor(tab.root, false)
        }
    }

    private class HubPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val fragments = ArrayList<Fragment>()
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size
    }
}
