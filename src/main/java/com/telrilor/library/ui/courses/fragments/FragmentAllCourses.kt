/*
 * Shows a server-loaded list of courses with a search box that filters it through the adapter.
 * initData reads the arguments from createInstance into fields. Observers on the activity-scoped
 * CoursesViewModel then overwrite those fields as shared selections change. getAllCourses calls
 * the popular or the regular endpoint. setCourseList expands locked courses, applies the status
 * filter into alCourse, copies the result into alCoursesSearch and scrolls to a position the
 * adapter chooses. A fetch runs on a reload signal, on an OK result from the details screen, or at
 * the next onResume after the companion handler receives message 0.
 */
package com.telrilor.library.ui.courses.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.adapters.courses.AdapterNewCourse
import com.telrilor.library.constants.EnumConstants
import com.telrilor.library.databinding.FragmentAllCoursesBinding
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.response.CourseData
import com.telrilor.library.model.response.CourseList
import com.telrilor.library.model.response.CourseListing
import com.telrilor.library.network.APIClient
import com.telrilor.library.repository.BaseRepository
import com.telrilor.library.ui.FragmentBase
import com.telrilor.library.ui.courses.CoursesViewModel
import com.telrilor.library.ui.courses.activities.ActivityCourseDetails
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.utils.makeBoolean
import com.telrilor.library.utils.makeInt
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FragmentAllCourses : FragmentBase() {
    private lateinit var binding: FragmentAllCoursesBinding
    private lateinit var adpNewCourse: AdapterNewCourse
    /**
     * Copy of alCourse made after each load; the adapter gets both lists, and showHideSearchView
     * clears the search text only when this one is non-empty.
     */
    private lateinit var alCoursesSearch: ArrayList<CourseData>
    /**
     * List the adapter displays; setCourseList clears and refills it in place, so the adapter
     * keeps working on the same instance.
     */
    private lateinit var alCourse: ArrayList<CourseData>

    private var coursesExamType = 0
    private var isMostPopularCourse = false
    private var selectedCategoryId = 0
    private var applyHideFilter = false
    private var vehicleType = 0
    /**
     * Holds an ordinal of EnumConstants.CourseFilter, which setCourseList compares with the
     * Complete and Incomplete ordinals.
     */
    private var courseFilterType = EnumConstants.CourseFilter.All.ordinal
    private lateinit var telriLorCoursesViewModel : CoursesViewModel
    /**
     * Last requested search visibility; equal values from either observer are ignored, so the text
     * is not cleared twice.
     */
    private var lastSearchVisibility = false
    private var isFromRoadPerception = false
    private var courseTypeId : Int = 0
    private var courseContentType = 0
    private var hubTypeValue = 0
    /**
     * This instance's own handler, kept so onDestroyView can tell whether the companion handler
     * still refers to it.
     */
    private var fragmentHandler: Handler? = null

    companion object {
        /**
         * Puts each parameter in the argument bundle under the key initData reads back;
         * isFromRoadPerception is stored as "isRoadPerception" and hubType as "hubType".
         */
        fun createInstance (
            courseExamType : Int,
            isMostPopularCourse : Boolean,
            categoryId : Int,
            applyHideFilter : Boolean,
            isFromRoadPerception: Boolean =false,
            vehicleType : Int =0,
            courseFilterType: Int = EnumConstants.CourseFilter.All.ordinal,
            courseTypeId: Int,
            courseContentType: Int = 0,
            hubType: Int
        ): FragmentAllCourses {
            val fragment = FragmentAllCourses()
            val args = Bundle()
            args.putSerializable("courseExamType", courseExamType)
            args.putSerializable("isMostPopularCourse", isMostPopularCourse)
            args.putSerializable("categoryId", categoryId)
            args.putSerializable("applyHideFilter", applyHideFilter)
            args.putSerializable("vehicleType", vehicleType)
            args.putSerializable("courseFilterType", courseFilterType)
            args.putSerializable("isRoadPerception",isFromRoadPerception)
            args.putSerializable("courseTypeId", courseTypeId)
            args.putSerializable("courseContentType",courseContentType)
            args.putSerializable("hubType", hubType)
            fragment.arguments = args
            return fragment
        }

        /**
         * Shared across instances and reassigned by whichever instance last created its view, so a
         * message 0 sent here only reaches that one.
         */
        var handler: Handler? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAllCoursesBinding.inflate(inflater, container, false)
        layoutView = binding.root

        // initData must run first, because initUi passes alCourse, alCoursesSearch and
        // isMostPopularCourse to the adapter and these lateinit lists are created in initData.
        initData()
        initUi()
        // The no-argument Handler binds to the looper of the calling thread, here the main thread.
        // Message 0 only sets a flag, so the fetch waits until onResume; other message codes are
        // ignored.
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 0) {
                    updateRequired = true
                }
            }
        }
        fragmentHandler = handler
        return layoutView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops queued messages so a pending 0 never reaches a fragment without a view.
        fragmentHandler?.removeCallbacksAndMessages(null)
        // Clears the shared reference only if it is still this instance's, so a newer instance's
        // handler is not lost.
        if (handler === fragmentHandler) handler = null
        fragmentHandler = null
    }

    private fun callAPI()
    {
        getAllCourses()
    }
    /**
     * Set by message 0 and consumed in onResume; it is reset before the call, so one message leads
     * to one fetch.
     */
    private var updateRequired:Boolean=false

    override fun onResume() {
        super.onResume()
        if (updateRequired)
        {
            updateRequired=false
            callAPI()
        }

    }

    override fun initData() {
        super.initData()

        alCourse = ArrayList()
        alCoursesSearch = ArrayList()
        coursesExamType = requireArguments().getInt("courseExamType").makeInt
        isMostPopularCourse = requireArguments().getBoolean("isMostPopularCourse").makeBoolean
        selectedCategoryId = requireArguments().getInt("categoryId").makeInt
        applyHideFilter = requireArguments().getBoolean("applyHideFilter").makeBoolean
        vehicleType = requireArguments().getInt("vehicleType").makeInt
        // A vehicle type of 0 means none was passed, so the library default is used. This throws
        // if TelriLor.libFile is null.
        if (vehicleType == 0){ vehicleType = TelriLor.libFile?.defaultVehicleType_2!!}
        courseFilterType = requireArguments().getInt("courseFilterType").makeInt
        isFromRoadPerception = requireArguments().getBoolean("isRoadPerception").makeBoolean
        courseTypeId = requireArguments().getInt("courseTypeId")
        courseContentType = requireArguments().getInt("courseContentType").makeInt
        hubTypeValue = requireArguments().getInt("hubType").makeInt

        // The ViewModel is scoped to the activity, so its values are shared with other screens of
        // that activity.
        activity?.let { activity ->
            telriLorCoursesViewModel = ViewModelProvider(activity).get(CoursesViewModel::class.java)
            telriLorCoursesViewModel.searchTelrilorCourse.observe(viewLifecycleOwner){
                showHideSearchView(it)
            }
            telriLorCoursesViewModel.getCoursePosition().observe(viewLifecycleOwner){
                showHideSearchView(it)
            }
            // This observer and the next three only update fields and start no fetch; new values
            // apply at the next getAllCourses call. A value already held is delivered once the
            // view starts, which replaces the argument value.
            telriLorCoursesViewModel.selectedCategoryIdLiveData.observe(viewLifecycleOwner) {
                selectedCategoryId = it
            }
            telriLorCoursesViewModel.selectedVehicleTypeLiveData.observe(viewLifecycleOwner) {
                vehicleType = it
            }
            telriLorCoursesViewModel.applyHideFilterLiveData.observe(viewLifecycleOwner) {
                applyHideFilter = it
            }
            telriLorCoursesViewModel.selectedCourseStatusLiveData.observe(viewLifecycleOwner) {
                courseFilterType = it
            }
            // Each emission refetches; LiveData also hands its current value to a new observer, so
            // a recreated view fetches again if a value was already posted.
            telriLorCoursesViewModel.reloadViewPagerLiveData.observe(viewLifecycleOwner){
                callAPI()
            }

        }
    }

    /**
     * When hiding, the text is cleared only if the box was shown and results exist; clearing fires
     * onTextChanged with an empty string, which resets the adapter filter. Hiding also closes the
     * keyboard.
     */
    private fun showHideSearchView(isVisible : Boolean) {
        if (lastSearchVisibility != isVisible) {
            lastSearchVisibility = isVisible
            if (!isVisible) {
                if (binding.rlSearch.isVisible) {
                    if (alCoursesSearch.isNotEmpty()) {
                        binding.etSearch.setText("")
                    }
                }
            }
            if (isVisible) {
                binding.rlSearch.visibility = View.VISIBLE
            } else {
                binding.rlSearch.visibility = View.GONE
                hideSoftKeyboard()
            }
        }
    }

    private fun initUi() {
        try {
            TelriLor.brandingPreference?.setPrimaryBackgroundColor(binding.llMain, false)
            TelriLor.brandingPreference?.setSecondaryProgressColor(binding.progressBar)

            activity?.let { activity ->
                binding.rvNewCourse.layoutManager = LinearLayoutManager(activity)
                // The adapter gets the shown list, the search copy and the popular flag, along
                // with the callbacks below.
                adpNewCourse = AdapterNewCourse(activity, alCourse,alCoursesSearch,isMostPopularCourse, object : AdapterNewCourse.OnItemClickListener
                {
                    override fun onLockCourseClick(item: CourseData) {
                    }
                    // If tvNoDataMsg is already shown because nothing loaded, this does nothing,
                    // so the two messages never show together; otherwise the no-course message
                    // appears when the filter result is null or empty.
                    override fun onNoCourseFound(alFilterCourses: ArrayList<CourseData>?) {
                        if (binding.tvNoDataMsg.isVisible){

                        }else{
                            binding.tvNoCourseMsg.visibility =
                                if (!alFilterCourses.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }

                    }

                    override fun onItemClick(item: CourseData) {
                        // Items with restrictButShow equal to 1 ignore taps.
                        if(item.restrictButShow != 1){
                            // Both branches do the same thing: the course and hub type go through
                            // class-level fields of ActivityCourseDetails, set before the launch,
                            // instead of intent extras.
                            if (item.userCourseTaken == 1){
                                ActivityCourseDetails.courseData = item
                                ActivityCourseDetails.hubTypeValue = hubTypeValue
                                goToCourseDetailsScreen(resultLauncher)
                            }else{
                                ActivityCourseDetails.courseData = item
                                ActivityCourseDetails.hubTypeValue = hubTypeValue
                                goToCourseDetailsScreen(resultLauncher)
                            }
                        }
                    }
                })
                binding.rvNewCourse.adapter = adpNewCourse

                binding.etSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // On focus, the activity window is set to keep the soft keyboard visible.
                        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    }
                }
                binding.etSearch.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {}
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Reads the whole field instead of s and lowercases it with the default
                        // locale; every change, including the empty text set by
                        // showHideSearchView, filters again.
                        val searchText = binding.etSearch.text.toString().lowercase(Locale.getDefault())
                        adpNewCourse.filter(searchText)
                    }
                })
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. Only RESULT_OK refetches; any other result leaves the list
     * unchanged.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            Log.e("vebs", "I am in result ok")
            callAPI()
        }
    }

    /**
     * Shows the progress bar, then picks the endpoint by isMostPopularCourse. Both endpoints take
     * category, vehicle type, hub type and content type in that order. Error paths hide the bar
     * here; on success setCourseList hides it.
     */
    private fun getAllCourses() {
        binding.progressBar.visibility = View.VISIBLE


        // Debug output is printed only when coursesExamType is 4.
        if (coursesExamType == 4)
        {
            println("getAllCourses: ------------------------------------------------------------------")
            println("getAllCourses: coursesExamType:$coursesExamType")
            println("getAllCourses: selectedCategoryId:$selectedCategoryId")
            println("getAllCourses: vehicle type is $vehicleType")
            println("getAllCourses: isMostPopularCourse is $isMostPopularCourse")
            println("getAllCourses: courseTypeId is $courseTypeId")
            println("getAllCourses: courseContentType is $courseContentType")
            println("getAllCourses: courHubType is $hubTypeValue")
        }


        if (isMostPopularCourse) {
            APIClient.getApiServices().getPopularCourses(selectedCategoryId,vehicleType,hubTypeValue,courseContentType).enqueue(
                object : Callback<CourseListing> {
                    override fun onResponse(call: Call<CourseListing>, response: Response<CourseListing>) {

                        if (response.isSuccessful) {
                            // The popular response nests its courses one level deeper, under
                            // courseData.alCourses.
                            response.body()?.let { setCourseList(it.courseData.alCourses) }
                        } else {
                            binding.progressBar.visibility = View.GONE
                            // If parsing gives no error or no message, the bar is hidden but no
                            // dialog appears.
                            val apiError: ApiError? = ApiError.parseError(response)
                            apiError?.message?.let {
                                activity?.let { activity -> AppUtil.showDialogAppTheme(activity, getString(R.string.txt_failed), it, getString(R.string.txt_ok), false) }
                            }
                        }
                    }

                    override fun onFailure(call: Call<CourseListing>, t: Throwable) {
                        binding.progressBar.visibility = View.GONE
                        // A local error with the client error code and a generic message is built,
                        // since a transport failure has no server body; the dialog appears only
                        // while an activity is attached.
                        val apiError = ApiError()
                        apiError.code = BaseRepository.clientErrorCode
                        apiError.message = context?.getString(R.string.txt_request_failed).toString()
                        activity?.let { activity -> AppUtil.showDialogAppTheme(activity, getString(R.string.txt_failed),
                            apiError.message, getString(R.string.txt_ok), false) }
                    }
                }
            )
        } else {
            APIClient.getApiServices().getCourses(selectedCategoryId,vehicleType,hubTypeValue,courseContentType).enqueue(
                object : Callback<CourseList> {
                    override fun onResponse(call: Call<CourseList>, response: Response<CourseList>) {
                        if (response.isSuccessful) {
                            // The regular response holds the course list directly in alCourses.
                            response.body()?.let { setCourseList(it.alCourses) }
                        } else {
                            binding.progressBar.visibility = View.GONE
                            var apiError: ApiError? = null
                            apiError = ApiError.parseError(response)
                            apiError?.message?.let {
                                activity?.let { activity ->
                                    AppUtil.showDialogAppTheme(
                                        activity, getString(R.string.txt_failed), it, getString(R.string.txt_ok), false
                                    )
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<CourseList>, t: Throwable) {
                        binding.progressBar.visibility = View.GONE
                        val apiError = ApiError()
                        apiError.code = BaseRepository.clientErrorCode
                        apiError.message = context?.getString(R.string.txt_request_failed).toString()
                        activity?.let {
                                activity ->
                            AppUtil.showDialogAppTheme(activity, getString(R.string.txt_failed),
                                apiError.message, getString(R.string.txt_ok), false)
                        }
                    }
                }
            )
        }
    }

    /**
     * Example: with status All, the hide filter off and not from road perception, a response of
     * locked A and unlocked B becomes 52 copies of A and then B, 53 rows, all shown and copied
     * into alCoursesSearch.
     */
    private fun setCourseList(alCoursesData: ArrayList<CourseData>) {
        alCourse.clear()
        alCoursesSearch.clear()
        val finalAlCoursesData = ArrayList<CourseData>()
        for (courseData in alCoursesData) {
            // A locked course is expanded into one copy per DVSA index
            if (!isFromRoadPerception && courseData.courseIsLock == 1) {
                // The range 1 until 53 yields indices 1 to 52, so each locked course becomes 52
                // copies, each with its own courseDSVAIndex.
                for (i in 1 until 53) {
                    val duplicateCourseData = courseData.copy()
                    duplicateCourseData.courseDSVAIndex = i
                    finalAlCoursesData.add(duplicateCourseData)
                }
            } else {
                finalAlCoursesData.add(courseData)
            }
        }
        // With the hide filter off and a status other than Incomplete, Complete keeps only courses
        // with isAllowReview 1 and any other status keeps all. With the hide filter on or status
        // Incomplete, only isAllowReview 0 is kept.
        if (!applyHideFilter && courseFilterType != EnumConstants.CourseFilter.Incomplete.ordinal) {
            if(courseFilterType == EnumConstants.CourseFilter.Complete.ordinal){
                for (courseData in finalAlCoursesData) {
                    if (courseData.isAllowReview==1) {
                        alCourse.add(courseData)
                    }
                }
            }else{
                alCourse.addAll(finalAlCoursesData)
            }

        } else {
            for (modelCoursesData in finalAlCoursesData) {
                if (modelCoursesData.isAllowReview==0) {
                    alCourse.add(modelCoursesData)
                }
            }
        }
        // The search copy is refilled after filtering, so searching only narrows the
        // status-filtered set.
        alCoursesSearch.addAll(alCourse)
        adpNewCourse.notifyDataSetChanged()
        // tvNoDataMsg follows the filtered list, and onNoCourseFound checks it before it shows its
        // own message.
        if (alCourse.isNotEmpty()) {
            binding.tvNoDataMsg.visibility = View.GONE
        } else {
            binding.tvNoDataMsg.visibility = View.VISIBLE
        }
        binding.progressBar.visibility = View.GONE
        // Waits 1000 ms for the new rows to lay out, then smooth-scrolls so the adapter's
        // getDVSAIndexPos row snaps to the top. It returns early if the fragment no longer has a
        // context.
        Handler(Looper.getMainLooper()).postDelayed({
            if (context == null ) return@postDelayed
            val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            smoothScroller.targetPosition = adpNewCourse.getDVSAIndexPos()
            binding.rvNewCourse.layoutManager?.startSmoothScroll(smoothScroller)
        }, 1000)
    }

}
