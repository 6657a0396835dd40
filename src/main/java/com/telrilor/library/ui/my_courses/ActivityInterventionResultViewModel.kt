/*
 * Loads the review feedback for a course through the repository and hands the outcome to the
 * screen through two LiveData streams. A successful response goes to activityDetailLiveData, while
 * a server-reported failure or an HTTP or IO error goes to errorLiveData.
 */
package com.telrilor.library.ui.my_courses

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telrilor.library.model.AppData
import com.telrilor.library.model.response.CourseFeedback
import com.telrilor.library.utils.debugMessage
import com.telrilor.library.viewModel.RoadPerceptionRepository
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

class ActivityInterventionResultViewModel(application: Application) :
    AndroidViewModel(application) {

    private val roadCodeActivityRepository = RoadPerceptionRepository(application)

    val errorLiveData = MutableLiveData<String>()
    val activityDetailLiveData = MutableLiveData<CourseFeedback>()
    val appData: AppData = roadCodeActivityRepository.appData

    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared;
     * postValue lets results be published off the main thread.
     */
    fun getReviewStatus(ucCourseId: String, showAll: Int) {
        viewModelScope.launch {
            try {
                val resM = roadCodeActivityRepository.getReviewStatus(ucCourseId, showAll = showAll)
                if (resM.success) {
                    activityDetailLiveData.postValue(resM)
                } else errorLiveData.postValue(resM.message)
            } catch (e: HttpException) {
                getApplication<Application>().debugMessage(e.localizedMessage)
                errorLiveData.postValue(e.localizedMessage)
                // An empty CourseFeedback is also posted so the screen's observer hides its
                // spinner, though a failure reported by the server posts no such value.
                activityDetailLiveData.postValue(CourseFeedback())
            } catch (e: IOException) {
                getApplication<Application>().debugMessage(e.localizedMessage)
                errorLiveData.postValue(e.localizedMessage)
                activityDetailLiveData.postValue(CourseFeedback())
            }
        }
    }
}
