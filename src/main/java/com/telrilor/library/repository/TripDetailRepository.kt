package com.telrilor.library.repository

import com.telrilor.library.model.RepoResponse
import com.telrilor.library.model.response.roaddata.TripDetailData
import com.telrilor.library.network.APIClient
import com.telrilor.library.network.NoConnectivityException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TripDetailRepository(val noInternetCallback:()->Unit) {

    /**
     * Function to get telematics Data through API.
     * UttId will be passed.
     * Observable will be called and call subscribed by mainthread will be
     * returned in call back.
     * */

    fun getJourneyDetail(uttId: Int?,callback: (RepoResponse<TripDetailData.TripDetailElement>) -> Unit) {

        // A null uttId sends no request, and callback never runs.
        uttId?.let {

            // Results arrive on the main thread. When success is false, callback gets null data
            // with the response message.
            APIClient.getApiServices()
                .getTelelmaticTripDetail(uttId = it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ tripDetailData ->

                    if (tripDetailData.success) {
                        callback(RepoResponse(tripDetailData.data, tripDetailData.responseCode))
                    } else {
                        callback(
                            RepoResponse(
                                null,
                                tripDetailData.responseCode,
                                tripDetailData.message
                            )
                        )
                    }
                }, {
                    // Any stream error reaches callback as code 500 with the throwable's message;
                    // a NoConnectivityException also reaches noInternetCallback.
                    callback(RepoResponse(null, 500, it.localizedMessage ?: ""))
                    try {
                        if (it is NoConnectivityException) {
                            noInternetCallback.invoke()
                        }
                        it.printStackTrace()
                    } catch (ee: Exception) {
                        ee.printStackTrace()
                    }
                })
        }
    }
}
