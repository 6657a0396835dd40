/*
 * Requests a journey by id and splits the response into LiveData for the map route, trip issues,
 * date fields and street view images. A response code other than 200 posts only the error message.
 */
package com.telrilor.library.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.telrilor.library.model.response.roaddata.TripDetailData
import com.telrilor.library.repository.TripDetailRepository

class TripDetailViewModel(application: Application) : BaseViewModel(application) {

    private val repository = TripDetailRepository(noInternetCallback)
    val latLngListLiveData = MutableLiveData<List<Pair<LatLng, Int>>>()
    val tripIssuesLiveData = MutableLiveData<List<Int>>()
    val tripDetailsLiveData = MutableLiveData<Map<String, String>>()
    val streetViewImageLiveData = MutableLiveData<List<TripDetailData.StreetViewImagesElement>>()

    fun getJourneyDetail(
        uttId: Int?,
        colorMap: Map<Int, Int>,
    ) = repository.getJourneyDetail(uttId) {
        // Each route point becomes a LatLng paired with the color for its issue code; for example,
        // utrIssue 2 with colorMap {2 to c} gives c. Every issue code must be a key in colorMap,
        // or the !! throws.
        val latLngList = mutableListOf<Pair<LatLng, Int>>()
        if (it.responseCode == 200) {
            it.data?.routes?.let { data ->
                data.forEach { item ->
                    latLngList.add(
                        Pair(
                            LatLng(item.utrLatitude, item.utrLongitude),
                            colorMap[item.utrIssue]!!
                        )
                    )
                }
            }

            // Missing date fields become empty strings, so the map always has all three keys.
            tripDetailsLiveData.value = mutableMapOf<String, String>().apply {
                put("date", it.data?.date ?: "")
                put("journey_date", it.data?.journeyDate ?: "")
                put("time", it.data?.time ?: "")
            }
            // Issues and images are posted only when present, so a null field keeps the previous
            // value. The route list is posted last and is empty when there are no routes.
            it.data?.tripIssues?.let { issues -> tripIssuesLiveData.value = issues }
            it.data?.streetViewImages?.let { streetImages ->
                streetViewImageLiveData.value = streetImages
            }
            latLngListLiveData.value = latLngList
        } else {
            errorMessageLiveData.value = it.errorMessage
        }
    }
}
