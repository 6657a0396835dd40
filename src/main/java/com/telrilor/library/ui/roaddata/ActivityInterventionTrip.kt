/*
 * Hosts the trip detail screen by adding one FragmentInterventionTripDetail into the root
 * container. Callers open it through either start overload, passing a bare trip id or a
 * serializable trip element. The fragment only receives the resolved id.
 */
package com.telrilor.library.ui.roaddata

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.telrilor.library.R
import com.telrilor.library.databinding.ActivityRoadDataTripBinding
import com.telrilor.library.model.response.roaddata.InterventionTripDetailData
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.ui.roaddata.intervention.FragmentInterventionTripDetail

class ActivityInterventionTrip : ActivityBase() {

    companion object {
        const val TAG = "ActivityInterventionTrip"

        fun start(activity: Activity, tripId: Int) {
            val intent = Intent(activity, ActivityInterventionTrip::class.java)
            intent.putExtra("TripId", tripId)
            activity.startActivity(intent)
        }

        fun start(activity: Activity, data: InterventionTripDetailData.TripDetailElement) {
            val intent = Intent(activity, ActivityInterventionTrip::class.java)
            intent.putExtra("TripData", data)
            activity.startActivity(intent)
        }
    }

    private val binding: ActivityRoadDataTripBinding by lazy { ActivityRoadDataTripBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        callFragment()
    }

    override fun initData() {
        setUpToolBar(getString(R.string.txt_journey_detail))
    }

    private fun callFragment() {
        // After a configuration change the fragment manager restores the fragment it already had,
        // so returning here avoids stacking a second copy.
        if (supportFragmentManager.findFragmentById(R.id.rootContainer) != null) return
        val tripData = intent.getSerializableExtra("TripData") as? InterventionTripDetailData.TripDetailElement
        // The "TripId" extra takes priority. If it is absent, the id of the "TripData" element is
        // used, and -1 if neither is present. For example, starting with an element whose tripId
        // is 42 gives 42.
        val fragment = FragmentInterventionTripDetail.createInstance(intent.getIntExtra("TripId", tripData?.tripId ?: -1))
        supportFragmentManager.beginTransaction().apply {
            add(R.id.rootContainer, fragment)
            // This commit is allowed even after the activity state has been saved, but the
            // transaction can then be lost if the activity is restored.
            commitAllowingStateLoss()
        }
    }

}
