/*
 * Hosts a course screen with a collapsing app bar, a row of header tabs and a ViewPager of course
 * lists, all built from the hub type, content type and banner list passed as arguments. After the
 * view is laid out, init picks the content types to show, maps each one to a banner name and
 * builds the tabs. Pages are added only when the shared CoursesViewModel's reload flag emits true.
 * Tab clicks and page swipes both go through setViewOfSelection, which highlights one tab and
 * loads its banner into the header.
 */
package com.telrilor.library.ui.courses.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.databinding.FragmentTelrilorCoursesDynamicBinding
import com.telrilor.library.databinding.ItemCourseHeaderBinding
import com.telrilor.library.model.response.CoursesInvestHeaderBanner
import com.telrilor.library.ui.FragmentBase
import com.telrilor.library.ui.courses.CoursesViewModel
import com.telrilor.library.utils.Validator
import com.telrilor.library.utils.loadImage
import com.telrilor.library.utils.makeBoolean
import com.telrilor.library.utils.makeInt
import com.telrilor.library.utils.makeString

class FragmentTelrilorCourseDynamic : FragmentBase() {
    private lateinit var binding: FragmentTelrilorCoursesDynamicBinding
    /**
     * Last collapsed state pushed to the view model, so the listener publishes only when the state
     * changes.
     */
    private var isShow: Boolean = false
    private var courseTypeId: Int = 0
    private var coursesExamType: Int = 0
    private lateinit var telriLorCoursesViewModel: CoursesViewModel
    /**
     * Banner list read back from arguments, scanned by getHeaderBannerData.
     */
    private var headerBanners = ArrayList<CoursesInvestHeaderBanner.CourseHeaderBannerData>()
    private var courseContentType: Int = 1
    private var courseContentTypes: ArrayList<String> = arrayListOf()
    private val courseHeaderViewList = arrayListOf<TextView>()
    /**
     * Maps each content type to the banner name for its tab, with "" when no banner matches; it
     * must be filled before any getValue lookup in getHeaderText.
     */
    private val courseHeaderContentTypes = HashMap<Int, String>()
    /**
     * Page index last selected, set again after every page is added so the highlight survives
     * adapter rebuilds.
     */
    private var currentSelectedTab: Int = 0
    private var isRoadPerception: Boolean = false
    private lateinit var courseAdapter: AdapterCourse
    private lateinit var contentTypes: ArrayList<Int>
    private var hubTypeValue: Int = 0

    private val appBarListener =
        AppBarLayout.OnOffsetChangedListener { appbar: AppBarLayout, verticalOffset: Int ->
            val isVisible = (appbar.totalScrollRange + verticalOffset) == 0
            if (isShow != isVisible) {
                isShow = isVisible
                telriLorCoursesViewModel.searchTelrilorCourse.value = isShow
            }
        }

    // Content types shown as tabs for the current hub type and course content type
    private fun getHubContentType(): ArrayList<Int> {
        val hubContentTypes = arrayListOf<Int>()
        when (hubTypeValue) {
            0 -> when (courseContentType) {
                0 -> {
                    if (courseContentTypes.contains(0.makeString)) hubContentTypes.add(0)
                    if (courseContentTypes.contains(0.makeString)) hubContentTypes.add(0)
                }
                1 -> {
                    if (courseContentTypes.contains(1.makeString)) hubContentTypes.add(1)
                    if (courseContentTypes.contains(1.makeString)) hubContentTypes.add(1)
                }
                2 -> {
                    if (courseContentTypes.contains(2.makeString)) hubContentTypes.add(2)
                    if (courseContentTypes.contains(2.makeString)) hubContentTypes.add(2)
                }
            }
            // For hub type 1, each course content type maps to an ordered subset of tab types,
            // kept only if the argument list holds its string form: 0 gives 5, 0, 1; 1 gives 3, 2;
            // 2 gives 4. A missing string simply drops that tab.
            1 -> when (courseContentType) {
                0 -> {
                    if (courseContentTypes.contains(5.makeString)) hubContentTypes.add(5)
                    if (courseContentTypes.contains(0.makeString)) hubContentTypes.add(0)
                    if (courseContentTypes.contains(1.makeString)) hubContentTypes.add(1)
                }
                1 -> {
                    if (courseContentTypes.contains(3.makeString)) hubContentTypes.add(3)
                    if (courseContentTypes.contains(2.makeString)) hubContentTypes.add(2)
                }
                2 -> if (courseContentTypes.contains(4.makeString)) hubContentTypes.add(4)
            }
            else -> when (courseContentType) {
                0 -> {
                    if (courseContentTypes.contains(0.makeString)) hubContentTypes.add(0)
                    if (courseContentTypes.contains(0.makeString)) hubContentTypes.add(0)
                }
            }
        }
        return hubContentTypes
    }

    companion object {
        /**
         * Packs every value into the arguments Bundle so the fragment can be rebuilt by the
         * system; onCreate reads it back under the same keys.
         */
        fun createInstance(
            coursesExamType: Int,
            headerBannerData: ArrayList<CoursesInvestHeaderBanner.CourseHeaderBannerData>,
            courseTypeId: Int,
            courseContentType: Int = 1,
            isRoadPerception: Boolean = false,
            hubType: Int,
            courseContentTypes: ArrayList<String>,
        ): FragmentTelrilorCourseDynamic {
            val fragmentCrs = FragmentTelrilorCourseDynamic()
            val bundle = Bundle()
            bundle.putSerializable("courseExamType", coursesExamType)
            bundle.putSerializable("headerBannerURL", headerBannerData)
            bundle.putSerializable("courseTypeId", courseTypeId)
            bundle.putSerializable("courseContentType", courseContentType)
            bundle.putSerializable("isRoadPerception", isRoadPerception)
            bundle.putSerializable("hubType", hubType)
            bundle.putSerializable("courseContentTypes", courseContentTypes)
            fragmentCrs.arguments = bundle
            return fragmentCrs
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            coursesExamType = bundle.getInt("courseExamType").makeInt
            courseTypeId = bundle.getInt("courseTypeId").makeInt
            courseContentType =
                bundle.getInt("courseContentType").makeInt
            isRoadPerception = bundle.getBoolean("isRoadPerception").makeBoolean
            headerBanners = bundle
                .getSerializable("headerBannerURL") as ArrayList<CoursesInvestHeaderBanner.CourseHeaderBannerData>
            hubTypeValue = bundle.getInt("hubType").makeInt
            // With no list, getHubContentType finds no matches, so no tabs or pages are created.
            courseContentTypes = bundle.getStringArrayList("courseContentTypes") ?: arrayListOf()
        }
        activity?.let {
            // Scoped to the activity so this fragment shares the reload flag, search flag and
            // filters with other fragments of the same activity.
            telriLorCoursesViewModel = ViewModelProvider(it).get(CoursesViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentTelrilorCoursesDynamicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Deferred until the view is attached. init must run before addListener, because the
        // reload observer uses courseAdapter, a lateinit field set in init.
        view.post {
            init()
            addListener()
        }
    }

    private fun init() {
        contentTypes = getHubContentType()
        courseAdapter = AdapterCourse(childFragmentManager)
        binding.vpCourses.adapter = courseAdapter
        // Keeps every page alive instead of recreating the lists while swiping.
        binding.vpCourses.offscreenPageLimit = contentTypes.size
        binding.llMain.visibility = View.VISIBLE
        // Must run before getHeaderText, whose getValue calls throw for any content type not yet
        // in the map.
        getHeaderBannerData(contentTypes)
        getHeaderText(contentTypes)
        setHasOptionsMenu(true)
        setTheme()
    }

    private fun getHeaderText(contentTypes: ArrayList<Int>) {
        binding.llTabHeader.removeAllViews()
        courseHeaderViewList.clear()
        contentTypes.forEach {
            when (hubTypeValue) {
                1 -> {
                    // Hub type 1 gets one tab per content type, titled by type; 1 and 2 share the
                    // mock tests title, and 4 or any other type falls to practice courses.
                    createTabs(when (it) {
                        0 -> getString(R.string.txt_quick_courses)
                        1 -> getString(R.string.txt_mock_tests)
                        2 -> getString(R.string.txt_mock_tests)
                        3 -> getString(R.string.txt_case_studies)
                        5 -> getString(R.string.txt_practice_topics)
                        else -> getString(R.string.txt_practice_courses)
                    }, courseHeaderContentTypes.getValue(it))
                }
                0 -> {
                    createTabs(getString(R.string.txt_all_courses), courseHeaderContentTypes.getValue(it))

                    // Hub type 0 builds exactly two tabs from the first content type's banner and
                    // returns, ignoring later types. Other hub types build no tabs.
                    createTabs(getString(R.string.txt_popular), courseHeaderContentTypes.getValue(it))
                    return
                }
            }
        }
    }

    private fun createTabs(title: String, banner: String) {
        // This local binding shadows the fragment's own; this.binding below refers to the fragment
        // layout.
        val binding = ItemCourseHeaderBinding.inflate(layoutInflater)
        binding.tvTabName.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)

        binding.tvTabName.text = title
        // Every new tab starts selected; the first setViewOfSelection call clears all but one.
        binding.tvTabName.isSelected = true
        courseHeaderViewList.add(binding.tvTabName)

        // Runs for each tab, so after building the header shows the last tab's banner until a
        // selection is made.
        context.loadImage(banner, this.binding.header)
        binding.tvTabName.setOnClickListener {
            // The index is looked up at click time from the shared list, so it matches the tab's
            // current position after a rebuild.
            setViewOfSelection(courseHeaderViewList.indexOf(binding.tvTabName))
            this.binding.vpCourses.currentItem = courseHeaderViewList.indexOf(binding.tvTabName)
        }
        this.binding.llTabHeader.addView(binding.root)
    }

    private fun getHeaderBannerData(contentTypes: ArrayList<Int>) {
        // A matching banner (same hub type and content type) stores its name and stops the scan.
        // Until then each non-matching banner writes "". Every content type starts with "", so a
        // key is always written.
        contentTypes.forEach {
            courseHeaderContentTypes[it] = ""
            for (headerBanner in headerBanners) {
                when (hubTypeValue) {
                    headerBanner.hubType -> {
                        when (it) {
                            headerBanner.hubContentType -> {
                                courseHeaderContentTypes[it] = headerBanner.bannerName
                                break
                            }
                        }
                    }
                }
                courseHeaderContentTypes[it] = ""
            }
        }
    }

    private fun addListener() {
        binding.appbar?.addOnOffsetChangedListener(appBarListener)
        telriLorCoursesViewModel.reloadViewPagerLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // The adapter is emptied without notifying; setupViewPager notifies after each
                // add.
                courseAdapter.clear()
                getHubContentType().forEach { hubContentType ->
                    when (hubTypeValue) {
                        0 -> {
                            setupViewPager(false, hubContentType)
                            setupViewPager(true, hubContentType)
                            // Hub type 0 adds an all-courses page and a popular page for the first
                            // content type only, then leaves the observer, matching the two tabs
                            // from getHeaderText.
                            return@observe
                        }
                        1 -> {
                            setupViewPager(false, hubContentType)
                            // Returning from forEach only skips to the next type, so hub type 1
                            // gets one page per content type. Other hub types add no pages.
                            return@forEach
                        }
                    }
                }
            }
        }

        binding.vpCourses.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentSelectedTab = position
                setViewOfSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun setViewOfSelection(position: Int) {
        var i = 0
        // i counts tabs so exactly one, the one at position, is highlighted and loads its banner;
        // position must also be a valid index into contentTypes.
        courseHeaderViewList.forEach { view ->
            if (i++ == position) {
                // A content type with no matching banner passes "" to loadImage.
                context.loadImage(courseHeaderContentTypes[contentTypes[position]], binding.header)
                optionSelected(view, true)
            } else {
                optionSelected(view, false)
            }
        }
    }

    /**
     * Applies a resource color first, then lets branding override it when a preference is set.
     * Without an activity only isSelected changes.
     */
    private fun optionSelected(view: TextView?, isSelected: Boolean) {
        view?.let {
            view.isSelected = isSelected
            activity?.let { activity ->
                if (isSelected) {
                    view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                    TelriLor.brandingPreference?.setPrimaryBackgroundColor(view, false)
                } else {
                    view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent))
                    TelriLor.brandingPreference?.setSecondaryBackgroundColor(view, false)
                }
            }
        }
    }

    /**
     * True when the app bar is drawn in its lifted state.
     */
    fun getCurrentAppBar(): Boolean = binding.appbar.isLifted.makeBoolean

    private fun setTheme() {
        try {
            activity?.let { fragmentActivity ->
                TelriLor.brandingPreference?.setPrimaryBackgroundColor(binding.llMain, false)
                TelriLor.brandingPreference?.setSecondaryBackgroundColor(binding.collapseToolbar, false)

                // The scrim color is the toolbar color shown when collapsed; it is set only when
                // platform branding applies and the client color passes hex validation, otherwise
                // the layout's scrim stays.
                if (checkPlatformBranding()) {
                    if (Validator.validateHexColor(
                            TelriLor.libFile?.getUserClientInfo(fragmentActivity)?.clientSecondaryBrandColor
                        )
                    ) {
                        binding.collapseToolbar?.setContentScrimColor(
                            Color.parseColor(
                                TelriLor.libFile?.getUserClientInfo(
                                    fragmentActivity
                                )?.clientSecondaryBrandColor
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure is printed and ignored, leaving whichever colors were already applied.
            e.printStackTrace()
        }
    }

    private fun setupViewPager(isMostPopular: Boolean, contentType: Int) {
        // Filters are read from the view model at the moment the page is created, so later filter
        // changes reach pages only through another reload.
        val categoryId = telriLorCoursesViewModel.selectedCategoryId
        val applyHideFilter = telriLorCoursesViewModel.applyHideFilter
        val selectedVehicleType = telriLorCoursesViewModel.selectedVehicleType
        courseAdapter.addFragment(
            FragmentAllCourses.createInstance(
                coursesExamType,
                isMostPopular,
                categoryId,
                applyHideFilter,
                isRoadPerception,
                selectedVehicleType,
                telriLorCoursesViewModel.selectedCourseStatus,
                courseTypeId,
                contentType,
                hubTypeValue
            )
        )

        courseAdapter.notifyDataSetChanged()
        // Reapplies the saved tab highlight and banner, since each add may run before or after the
        // user picked a tab.
        setViewOfSelection(currentSelectedTab)
    }

    /**
     * Serves pages from a plain list in insertion order; page positions match the order of
     * addFragment calls.
     */
    inner class AdapterCourse(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment) {
            mFragmentList.add(fragment)
        }

        fun clear() {
            mFragmentList.clear()
        }
    }
}
