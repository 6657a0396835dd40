/*
 * Shows the trips of an intervention as a vertical list fed by the activity's
 * InterventionViewModel, and opens ActivityInterventionTrip with a trip's id when a row is tapped.
 * onCreateView inflates the binding, then onViewCreated runs initData before initUI, because
 * initUI attaches the adapter that initData builds. Trip lists arrive through
 * interventionTripDetailsLiveData; each one hides the progress bar and goes to the adapter, while
 * no-internet events go to noInternetObserver.
 */
package com.telrilor.library.ui.roaddata.intervention

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrilor.library.adapters.roaddata.telematics.AdapterInterventionTrips
import com.telrilor.library.adapters.roaddata.telematics.CommonClickListener
import com.telrilor.library.databinding.FragmentInterventionTripsBinding
import com.telrilor.library.model.response.roaddata.InterventionTripDetailData.TripDetailElement
import com.telrilor.library.ui.FragmentBase
import com.telrilor.library.ui.roaddata.ActivityInterventionTrip
import com.telrilor.library.viewModel.InterventionViewModel

class FragmentInterventionTrips : FragmentBase() {
    private lateinit var adapterInterventionTrips: AdapterInterventionTrips
    private lateinit var binding: FragmentInterventionTripsBinding
    private lateinit var viewModel: InterventionViewModel


    companion object {
        const val TAG: String = "FragmentInterventionSummary"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentInterventionTripsBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initUI()
    }


    override fun initData() {
        super.initData()
        // Inside run, this is the hosting activity, so the view model is scoped to the activity
        // and shared with whatever else the activity hosts; nothing in this block runs when the
        // fragment has no activity.
        activity?.run {
            viewModel = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            )[InterventionViewModel::class.java]
            // The adapter starts with an empty list, and its rows come only from tripsObserver.
            adapterInterventionTrips = AdapterInterventionTrips(
                this,
                ArrayList(),
                object : CommonClickListener<TripDetailElement> {
                    override fun onItemClicked(data: TripDetailElement) {
                        ActivityInterventionTrip.start(requireActivity(), data.tripId)
                    }
                }
            )
            // The fragment's view is the lifecycle owner, so delivery follows this fragment's view,
            // not the activity's lifecycle.
            viewModel.interventionTripDetailsLiveData.observe(this@FragmentInterventionTrips.viewLifecycleOwner, tripsObserver)
            viewModel.noInternetLiveData.observe(this@FragmentInterventionTrips.viewLifecycleOwner, noInternetObserver)
        }
    }


    /**
     * Created when the fragment is constructed but only run after initData registers it, by which
     * time binding exists; each emission passes the whole emitted list to the adapter.
     */
    private val tripsObserver: Observer<List<TripDetailElement>> =
        Observer { list: List<TripDetailElement> ->
            binding.progress.visibility = View.GONE
            adapterInterventionTrips.updateList(list)
        }


    private fun initUI() {
        binding.rvInterventions.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvInterventions.adapter = adapterInterventionTrips
    }
}
