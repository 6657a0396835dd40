/*
 * Turns DVSAOptionRepository callbacks into LiveData. A successful fetch publishes to its own
 * LiveData, and a failed fetch publishes to the shared errorCodeLiveData. Values are assigned
 * directly, which LiveData allows only on the main thread.
 */
package com.telrilor.library.ui.dvsa

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.response.MyDvsaOptions
import com.telrilor.library.network.ApiCallBack
import com.telrilor.library.repository.DVSAOptionRepository
import org.json.JSONObject

class DVSAOptionViewModel(application: Application) : AndroidViewModel(application) {

    private val dvsaOptionRepository = DVSAOptionRepository(application)


    /**
     * Holds the latest hub response. It is replaced on every successful getDvsaHubData call.
     */
    val dvsaHubLiveData = MutableLiveData<MyDvsaOptions>()

    /**
     * Shared by both requests, so an observer cannot tell which request failed.
     */
    val errorCodeLiveData = MutableLiveData<ApiError>()
    /**
     * Holds the raw JSON response to the vehicle update. The activity reads its success and
     * data.vehicle_type_id fields.
     */
    val drivingSkillData = MutableLiveData<JSONObject>()

    /**
     * Sends the chosen vehicle id to the repository. Nothing is cached here, so each call makes a
     * new request.
     */
    fun getDrivingSkillData(vehicleId: Int) {
        dvsaOptionRepository.getDrivingSkillData(vehicleId, object : ApiCallBack<JSONObject> {
            override fun onSuccess(data: JSONObject) {
                drivingSkillData.value = data!!
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

        })
    }

    /**
     * Calls made in quick succession can finish in any order, and the last one to finish sets the
     * value.
     */
    fun getDvsaHubData(vehicleType: Int) {
        dvsaOptionRepository.getDvsaHubData(vehicleType, object : ApiCallBack<MyDvsaOptions> {
            override fun onSuccess(data: MyDvsaOptions) {
                dvsaHubLiveData.value = data!!
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }
        })
    }
}
