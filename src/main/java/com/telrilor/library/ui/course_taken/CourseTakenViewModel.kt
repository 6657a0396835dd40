/*
 * Runs the three course-taken requests through CourseTakenRepository and posts each result to its
 * own LiveData for the screens to observe. Each method passes an ApiCallBack whose onSuccess
 * stores the response, so a later call replaces the earlier value. Every failure, whatever its
 * request, goes to the one shared errorCodeLiveData. Values are set with setValue, so the
 * repository must call back on the main thread.
 */
package com.telrilor.library.ui.course_taken

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.response.CourseDataResponse
import com.telrilor.library.model.response.CourseSummaryResp
import com.telrilor.library.model.response.CoursesTaken
import com.telrilor.library.network.ApiCallBack
import com.telrilor.library.repository.CourseTakenRepository

class CourseTakenViewModel(application: Application) : AndroidViewModel(application) {
    private val courseTakenRepository: CourseTakenRepository

    val courseSummaryRespLiveData: MutableLiveData<CourseSummaryResp> = MutableLiveData()
    val courseTakenRespLiveData: MutableLiveData<CoursesTaken> = MutableLiveData()
    /**
     * Shared by all three requests, so an observer cannot tell from this alone which call failed;
     * a null error is stored as it is.
     */
    val errorCodeLiveData: MutableLiveData<ApiError> = MutableLiveData()
    val courseTakenDetailRespLiveData: MutableLiveData<CourseDataResponse> = MutableLiveData()

    init {
        // Created once per ViewModel with the application context, so it lasts across
        // configuration changes along with the ViewModel.
        courseTakenRepository = CourseTakenRepository(application)
    }

    fun getCourseSummary() {
        courseTakenRepository.getCourseSummaryInfo(object :
            ApiCallBack<CourseSummaryResp> {
            override fun onSuccess(data: CourseSummaryResp) {
                courseSummaryRespLiveData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }
        })
    }

    fun getCourseTaken() {
        courseTakenRepository.getCourseTaken(object :
            ApiCallBack<CoursesTaken> {
            override fun onSuccess(data: CoursesTaken) {
                courseTakenRespLiveData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }
        })
    }

    /**
     * courseId is passed through as it is, and the result goes to courseTakenDetailRespLiveData,
     * separate from the list and summary results.
     */
    fun getCourseTakenDetail(courseId: String) {
        courseTakenRepository.getCourseTakenDetails(courseId, object :
            ApiCallBack<CourseDataResponse> {
            override fun onSuccess(data: CourseDataResponse) {
                courseTakenDetailRespLiveData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }
        })
    }

}
