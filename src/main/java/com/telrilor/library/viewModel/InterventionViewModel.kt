/*
 * Loads intervention data and publishes it through LiveData for observers. Monthly triggers are
 * fetched by month name and page. Details and trip details are fetched for interventionId, which
 * must be set first because its default of -1 makes those calls do nothing. Each repository
 * callback either posts its data or copies the error text into the inherited errorMessageLiveData.
 * Course details use a separate repository and return through a caller-supplied callback instead
 * of LiveData.
 */
package com.telrilor.library.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.telrilor.library.model.response.CourseData
import com.telrilor.library.model.response.roaddata.InterventionDetailResponse
import com.telrilor.library.model.response.roaddata.InterventionTriggerResponse
import com.telrilor.library.model.response.roaddata.InterventionTripDetailData
import com.telrilor.library.repository.CoursesRepository
import com.telrilor.library.repository.InterventionRepository
import com.telrilor.library.utils.makeString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InterventionViewModel(application: Application) : BaseViewModel(application) {

    private val repository = InterventionRepository(noInternetCallback)
    private val courseRepository = CoursesRepository(application)

    val courseLiveData = MutableLiveData<List<InterventionDetailResponse.CoursePerformanceElement>>()
    val interventionLiveData = MutableLiveData<InterventionTriggerResponse.InterventionTriggerData>()
    val interventionDetailsLiveData = MutableLiveData<InterventionDetailResponse.InterventionDetailsData>()
    val interventionTripDetailsLiveData = MutableLiveData<List<InterventionTripDetailData.TripDetailElement>>()

    fun getMonthlyInterventionsData(page: Int = 1) =
        repository.getInterventionData(month, page) {
            if (it.data != null) {
                interventionLiveData.value = it.data!!
            } else {
                errorMessageLiveData.value = it.errorMessage
            }
        }

    fun getInterventionDetails() {
        // -1 marks an unset id: no request is made and no LiveData changes.
        if (interventionId != -1) {
            repository.getInterventionDetails(interventionId) {
                if (it.data != null) {
                    with(interventionDetailsLiveData) { value = it.data!! }
                    courseLiveData.value = it.data!!.coursePerformanceList
                } else {
                    errorMessageLiveData.value = it.errorMessage
                }
            }
        }
    }

    fun loadCourseDetails(
        courseId: Int,
        callback: (CourseData) -> Unit,
        interventionId: Int? = null
    ) = courseRepository.getCourseDetails(
        courseId.makeString,
        callback = { data, isSuccess, message ->
            if (isSuccess) {
                if (data != null) {
                    callback(data)
                }
            } else {
                errorMessageLiveData.value = message
            }
        },
        // called when there is no internet connection
        noInternetException = { noInternetLiveData.value = Unit },
        interventionId = interventionId
    )

    fun getInterventionTripDetails() {
        if (interventionId != -1) {
            repository.getInterventionTripDetails(interventionId) {
                if (it.success) {
                    interventionTripDetailsLiveData.value = it.data
                } else {
                    errorMessageLiveData.value = it.message
                }
            }
        }
    }

    /**
     * Full standalone month name for today in the device locale, for example "March" in English,
     * fixed when the view model is created.
     */
    var month: String = SimpleDateFormat("LLLL", Locale.getDefault()).format(Date())

    var interventionId = -1

    companion object {
        const val TAG = "InterventionViewModel"
    }
}
