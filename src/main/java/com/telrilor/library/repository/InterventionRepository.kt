package com.telrilor.library.repository

import com.telrilor.library.model.RepoResponse
import com.telrilor.library.model.response.roaddata.InterventionDetailResponse
import com.telrilor.library.model.response.roaddata.InterventionTriggerResponse
import com.telrilor.library.model.response.roaddata.InterventionTripDetailData
import com.telrilor.library.network.APIClient
import com.telrilor.library.network.NoConnectivityException
import com.telrilor.model.roaddata.InterventionDetailRequest
import com.telrilor.model.roaddata.InterventionRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Requests run on the io scheduler and results come back on the main thread, so callbacks can
 * touch UI. A NoConnectivityException also triggers noInternetCallback.
 */
class InterventionRepository(val noInternetCallback:()->Unit) {
    companion object {
        const val TAG = "InterventionRepository"
    }

    /**
     * Function to get intervention data through API.
     * Data will be as per the month passed as a string.
     * Observable will be called and call subscribed by mainthread will be
     * returned in call back.
     * */
    fun getInterventionData(month: String, page: Int = 1, callback: (RepoResponse<InterventionTriggerResponse.InterventionTriggerData>) -> Unit) {
        // The month string is sent unchanged. Page defaults to 1 for the first
        // page.
        val interventionRequest = InterventionRequest(month = month, page = page)
        APIClient.getApiServices()
                .getInterventionData(interventionRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe ({ interventionResponse ->

                    if (interventionResponse.success) {
                        // responseCode is passed on in both branches. Data is null whenever
                        // success is false.
                        callback(
                                RepoResponse(
                                        interventionResponse.data,
                                        interventionResponse.responseCode
                                )
                        )
                    } else {
                        callback(
                                RepoResponse(
                                        null,
                                        interventionResponse.responseCode,
                                        interventionResponse.message
                                )
                        )
                    }
                },  {
                    // Any stream error is reported as code 500, with an empty message when the
                    // throwable has none, so callers get a result even when offline.
                    callback(
                            RepoResponse(
                                    null,
                                    500,
                                    it.localizedMessage?:""
                            )
                    )
                    // The result callback has already run by this point. A throw from
                    // noInternetCallback is caught here so it does not escape the error handler.
                    try{
                        if(it is NoConnectivityException){
                            noInternetCallback.invoke()
                        }
                        it.printStackTrace()
                    } catch(ee: Exception){
                        ee.printStackTrace()
                    }
                })
    }

    /**
     * Function to get intervention detail data through API.
     * InterventionId will be passed
     * Observable will be called and call subscribed by mainthread will be
     * returned in call back.
     * */
    fun getInterventionDetails(interventionId: Int, callback: (RepoResponse<InterventionDetailResponse.InterventionDetailsData>) -> Unit) {
        val interventionDetailRequest = InterventionDetailRequest(interventionId)
        APIClient.getApiServices()
                .getInterventionDetails(interventionDetailRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe ({ interventionDetailResponse ->

                    if (interventionDetailResponse.success) {
                        callback(
                                RepoResponse(
                                        interventionDetailResponse.data,
                                        interventionDetailResponse.responseCode
                                )
                        )
                    } else {
                        callback(
                                RepoResponse(
                                        null,
                                        interventionDetailResponse.responseCode,
                                        interventionDetailResponse.message
                                )
                        )
                    }
                },  {
                    // This maps errors the same way as getInterventionData: failures become code
                    // 500, and callback runs before noInternetCallback.
                    callback(
                            RepoResponse(
                                    null,
                                    500,
                                    it.localizedMessage?:""
                            )
                    )
                    try{
                        if(it is NoConnectivityException){
                            noInternetCallback.invoke()
                        }
                        it.printStackTrace()
                    } catch(ee: Exception){
                        ee.printStackTrace()
                    }
                })
    }

    /**
     * Function to get intervention trip detail data through API.
     * InterventionId will be passed which will be common for fetching intervention
     * details and trip details. Observable will be called and call subscribed by mainthread will
     * be returned in call back.
     * */
    fun getInterventionTripDetails(interventionId: Int, callback: (InterventionTripDetailData)->Unit) {
        // This reuses the InterventionDetailRequest built for the details call, keyed by the same
        // id.
        val interventionDetailRequest = InterventionDetailRequest(interventionId)
        APIClient.getApiServices()
            .getInterventionTripDetails(interventionDetailRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe ({ interventionTripDetailData->
                callback(interventionTripDetailData)
            },{
                // Failures reach callback as an unsuccessful payload with the throwable's message,
                // then noInternetCallback as in the other two calls. A received payload is passed
                // on without a success check.
                callback(InterventionTripDetailData().apply { message = it.localizedMessage ?: "" })
                try{
                    if(it is NoConnectivityException){
                        noInternetCallback.invoke()
                    }
                    it.printStackTrace()
                } catch(ee: Exception){
                    ee.printStackTrace()
                }
            })
    }

}
