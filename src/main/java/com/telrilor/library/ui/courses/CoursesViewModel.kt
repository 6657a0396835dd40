/*
 * Holds the course screen's state as LiveData and runs the repository requests whose results fill
 * it. Each request method passes an ApiCallBack to CoursesRepository or CourseTakenRepository. On
 * success the callback sets the matching LiveData, and on error it sets the shared
 * errorCodeLiveData, so one observer sees failures from all of them. Filter choices are kept both
 * as plain fields and as separate LiveData, and nothing here keeps the two in step. The search bar
 * and course position flags are private fields that callers read through getter methods and change
 * through their setter methods.
 */
package com.telrilor.library.ui.courses

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.telrilor.library.constants.EnumConstants
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.request.CourseListRequest
import com.telrilor.library.model.response.CourseCategory
import com.telrilor.library.model.response.CourseDataResponse
import com.telrilor.library.model.response.CourseList
import com.telrilor.library.model.response.CourseListing
import com.telrilor.library.model.response.CoursesInvestHeaderBanner
import com.telrilor.library.model.response.Master
import com.telrilor.library.network.ApiCallBack
import com.telrilor.library.repository.CourseTakenRepository
import com.telrilor.library.repository.CoursesRepository

class CoursesViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Both repositories are built from the Application rather than an Activity, so keeping them in
     * this ViewModel does not hold on to any screen.
     */
    private val courseRepository: CoursesRepository = CoursesRepository(application)
    private val courseTakenRepository: CourseTakenRepository =
        CourseTakenRepository(application)


    //Live data for master list
    val masterData = MutableLiveData<Master>()

    //Live data for course list
    val coursesLiveData = MutableLiveData<CourseList>()
    val popularCoursesLiveData = MutableLiveData<CourseListing>()


    //Live data for error code
    val errorCodeLiveData = MutableLiveData<ApiError>()
    val updateCourseModeSettingLiveData = MutableLiveData<JsonObject>()

    val updateQuizModeLiveData = MutableLiveData<JsonObject>()
    val courseDetailRespLiveData = MutableLiveData<CourseDataResponse>()


    //Live data for search text field

    private var showSearchBarLiveData = MutableLiveData<Boolean>()
    private var showSearchBarDVSALiveData = MutableLiveData<Boolean>()
    var reloadViewPagerLiveData = MutableLiveData<Boolean>()

    //select values
    var selectedCategoryId: Int = 0
    var selectedVehicleType: Int = 0
    /**
     * The status is stored as an EnumConstants.CourseFilter ordinal, so it starts at the index of
     * All and must be compared against ordinals.
     */
    var selectedCourseStatus: Int = EnumConstants.CourseFilter.All.ordinal
    var applyHideFilter: Boolean = false
    var alCategory: ArrayList<CourseCategory.Category> = ArrayList()


    //set select course id category live data
    var selectedCategoryIdLiveData = MutableLiveData<Int>()
    var selectedVehicleTypeLiveData = MutableLiveData<Int>()
    var selectedCourseStatusLiveData = MutableLiveData<Int>()
    var applyHideFilterLiveData = MutableLiveData<Boolean>()

    private val currentCourse =MutableLiveData<Boolean>()
    fun setCoursePosition(show: Boolean) {
        // Assigning value calls LiveData.setValue, which must happen on the main thread.
        currentCourse.value = show
    }

    fun getCoursePosition() = currentCourse

    fun getSearchBarLiveData() = showSearchBarLiveData

    fun getSearchBarDVSALiveData() = showSearchBarDVSALiveData
     var searchTelrilorCourse = MutableLiveData<Boolean>()


    /**
     * @param showSearchBar
     * Updates the search bar visibility flag.
     */
    fun updateSearchBarFlag(showSearchBar: Boolean) {
        showSearchBarLiveData.value = showSearchBar
    }

    fun updateSearchBarDVSAFlag(showSearchBar: Boolean) {
        showSearchBarDVSALiveData.value = showSearchBar
    }



  val investInBanners = MutableLiveData<CoursesInvestHeaderBanner>()



    fun getInvestBanners() {
        // The callbacks assign LiveData with setValue, so the repository must call onSuccess and
        // onError on the main thread.
        courseRepository.getInvestBanner(object : ApiCallBack<CoursesInvestHeaderBanner> {
            override fun onSuccess(data: CoursesInvestHeaderBanner) {
                investInBanners.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }
        })
    }

    fun fetchMasterData() {
        courseRepository.getMasterData(object : ApiCallBack<Master> {
            override fun onSuccess(data: Master) {
                masterData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }
        })
    }

    fun getCourseList(courseListRequest: CourseListRequest) {
    }

    /**
     * The JSON reply is passed on unchanged, and observers of updateCourseModeSettingLiveData
     * interpret it.
     */
    fun updateCourseModeSetting(userId: String, modelOption: Int) {
        courseRepository.updateCourseModeSetting(
            userId,
            modelOption,
            object : ApiCallBack<JsonObject> {
                override fun onSuccess(data: JsonObject) {
                    updateCourseModeSettingLiveData.value = data
                }

                override fun onError(error: ApiError?) {
                    errorCodeLiveData.value = error
                }
            })
    }

    /**
     * This follows the same pattern as updateCourseModeSetting but posts to
     * updateQuizModeLiveData, so the two update results never overwrite each other.
     */
    fun updateQuizModeStatus(courseId: String, status: String) {
        courseRepository.updateQuizModeStatus(
            courseId,
            status,
            object : ApiCallBack<JsonObject> {
                override fun onSuccess(data: JsonObject) {
                    updateQuizModeLiveData.value = data
                }

                override fun onError(error: ApiError?) {
                    errorCodeLiveData.value = error
                }
            })
    }

    /**
     * This is the only request here that goes through CourseTakenRepository, and its result lands
     * in courseDetailRespLiveData.
     */
    fun getCourseTakenDetail(courseId: String) {
        courseTakenRepository.getCourseTakenDetails(
            courseId,
            object : ApiCallBack<CourseDataResponse> {
                override fun onSuccess(data: CourseDataResponse) {
                    courseDetailRespLiveData.value = data
                }

                override fun onError(error: ApiError?) {
                    errorCodeLiveData.value = error
                }
            })
    }
}
