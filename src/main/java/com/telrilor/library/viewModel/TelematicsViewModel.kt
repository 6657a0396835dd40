/*
 * Fetches telematics data through a repository callback and publishes the result or error as
 * LiveData. getTelematicsData posts the whole response on success and the ApiError, possibly null,
 * on failure. getDataFor picks one series from the held chart data by a SCORE_PER_* constant and
 * posts it to performanceChartLiveData.
 */
package com.telrilor.library.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.response.telematics.TelematicsPerformanceChartResponse
import com.telrilor.library.model.response.telematics.TelematicsPerformanceGraphItem
import com.telrilor.library.model.response.telematics.TelematicsPerformanceResponse
import com.telrilor.library.model.response.telematics.TelematicsResponse
import com.telrilor.library.network.ApiCallBack
import com.telrilor.library.repository.TelematicsRepository

class TelematicsViewModel(application: Application) : BaseViewModel(application) {

    private val repository = TelematicsRepository(application.baseContext)

    val telematicsLiveData = MutableLiveData<TelematicsResponse>()
    val performanceLiveData = MutableLiveData<TelematicsPerformanceResponse.TelematicsPerformanceData>()
    val performanceChartLiveData = MutableLiveData<List<TelematicsPerformanceGraphItem>>()

    val errorCodeLiveData = MutableLiveData<ApiError>()

    private var chartData: TelematicsPerformanceChartResponse.ChartData? = null

    fun getTelematicsData() {

        repository.getTelematicsData(object : ApiCallBack<TelematicsResponse> {

            override fun onError(error: ApiError?) {
                // The error parameter is nullable, so observers may receive null here.
                errorCodeLiveData.value = error
            }

            override fun onSuccess(data: TelematicsResponse) {
                telematicsLiveData.value = data
            }

        })
    }

    fun getDataFor(chartFor: Int) {
        val data = chartData?.data
        // Without chart data nothing is posted. A chartFor outside 0 to 2 matches no branch and
        // leaves the chart unchanged. For example, 1 posts scoresPerWeek.
        if (data != null) when (chartFor) {
            SCORE_PER_DAY -> performanceChartLiveData.value = data.scoresPerDay
            SCORE_PER_WEEK -> performanceChartLiveData.value = data.scoresPerWeek
            SCORE_PER_MONTH -> performanceChartLiveData.value = data.scoresPerMonth
        }
    }

    companion object {
        const val TAG = "TelematicsViewModel"
        /**
         * Selector values for getDataFor; they must stay distinct.
         */
        const val SCORE_PER_DAY = 0
        const val SCORE_PER_WEEK = 1
        const val SCORE_PER_MONTH = 2
    }
}
