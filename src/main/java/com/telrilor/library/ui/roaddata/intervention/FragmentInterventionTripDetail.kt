/*
 * Shows one trip's details: its route on a map as coloured line segments with start and end
 * markers, a list of trip issues, the trip date and time, and a preview of street images.
 * onViewCreated first builds the view model, location client and issues adapter, then asks for the
 * map, then attaches LiveData observers. When the map is ready, the trip id from the arguments
 * goes to the view model with a colour table. The view model's results come back through the
 * observers and are drawn here. Location permission is requested with code 1012 and handled in
 * onRequestPermissionsResult.
 */
package com.telrilor.library.ui.roaddata.intervention

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.telrilor.adapters.roaddata.telematics.AdapterTripIssues
import com.telrilor.library.R
import com.telrilor.library.adapters.roaddata.ActivityStreetImageFullScreen
import com.telrilor.library.adapters.roaddata.telematics.CommonClickListener
import com.telrilor.library.constants.EnumConstants
import com.telrilor.library.databinding.FragmentJourneyDetailBinding
import com.telrilor.library.ui.FragmentBase
import com.telrilor.library.utils.loadImage
import com.telrilor.library.viewModel.TripDetailViewModel

/**
 * Implements OnMapReadyCallback so that the map becoming ready is what starts loading the trip;
 * observers are registered in the same onViewCreated call that requests the map.
 */
class FragmentInterventionTripDetail : FragmentBase(), OnMapReadyCallback {

    private lateinit var binding: FragmentJourneyDetailBinding
    private lateinit var tripDetailViewModel: TripDetailViewModel
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Stays null until onMapReady; every map call uses a safe call, so drawing attempted before
     * then does nothing.
     */
    private var googleMap: GoogleMap? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    /**
     * Keeps -1 unless onMapReady finds a "TripId" argument.
     */
    private var tripId: Int = -1
    private lateinit var adapterTripIssues: AdapterTripIssues
    /**
     * Keys 0, 1 and 2 map to dark green, yellow and red colour ints; onMapReady builds the same
     * table again for the view model.
     */
    private var colorMap: MutableMap<Int, Int>? = null

    companion object {
        const val TAG = "FragmentInterventionSummary"
        /**
         * The trip id is stored under "TripId", the exact key onMapReady checks and reads with
         * getInt.
         */
        fun createInstance(tripId: Int): FragmentInterventionTripDetail {
            val fragment = FragmentInterventionTripDetail()
            val bundle = Bundle()
            bundle.putSerializable("TripId", tripId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root gets no layout params from the parent at
        // this point.
        binding = FragmentJourneyDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initData sets the lateinit view model and adapter that setObservers
        // and onMapReady read, and reading a lateinit field before it is set throws
        // UninitializedPropertyAccessException.
        initData()
        initUI()
        setObservers()
    }

    /**
     * All setup runs inside activity?.let, so it needs an attached activity; with none, the
     * lateinit fields stay unset.
     */
    override fun initData() {
        super.initData()
        activity?.let { act ->
            colorMap = mutableMapOf(
                Pair(
                    0, ContextCompat.getColor(
                        act,
                        R.color.color_dark_green
                    )
                ),
                Pair(
                    1, ContextCompat.getColor(
                    act, R.color.color_yellow_bg
                )),
                Pair(
                    2, ContextCompat.getColor(
                    act, R.color.color_red
                ))
            )
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(act)
            // Asks for high-accuracy fixes about every 10 000 ms and accepts them no more often
            // than every 5 000 ms; loadLocations uses it.
            locationRequest = LocationRequest.create()
                .setInterval(10000)
                .setFastestInterval(5000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            // Scoped to this fragment, so the view model is shared by all observers here and lives
            // as long as the fragment's ViewModelStore.
            tripDetailViewModel = ViewModelProvider(
                this, ViewModelProvider.AndroidViewModelFactory.getInstance(act.application)
            ).get(TripDetailViewModel::class.java)

            // Starts with an empty list; the tripIssues observer fills it through updateList.
            adapterTripIssues = AdapterTripIssues(context = act,
                list = arrayListOf(), listener = object: CommonClickListener<Int>{
                    override fun onItemClicked(data: Int) {
                        // Item clicks are not handled on this screen
                    }
                })
        }
    }

    private fun setObservers() {
        activity?.let { act ->
            tripDetailViewModel.latLngListLiveData.observe(viewLifecycleOwner, latLngListObserver)
            tripDetailViewModel.tripIssuesLiveData.observe(viewLifecycleOwner) {
                // The layout manager and adapter are set again on every emission; the list scrolls
                // horizontally.
                binding.rvTripIssues.layoutManager = LinearLayoutManager(
                    act, LinearLayoutManager.HORIZONTAL, false
                )
                binding.rvTripIssues.adapter = adapterTripIssues
                // An empty emission only swaps which view is visible; the adapter keeps its
                // previous items while hidden.
                if (it.isNotEmpty()) {
                    binding.rvTripIssues.visibility = View.VISIBLE
                    binding.tvNoIssuesLabel.visibility = View.GONE
                    adapterTripIssues.updateList(it)
                } else {
                    binding.rvTripIssues.visibility = View.GONE
                    binding.tvNoIssuesLabel.visibility = View.VISIBLE
                }
            }
            tripDetailViewModel.tripDetailsLiveData.observe(viewLifecycleOwner) {
                // Reads the "date" and "time" entries into "<date> (<time>)"; a missing key
                // becomes the text "null" through string concatenation.
                binding.tvDate.text = it["date"] + " (" + it["time"] + ")"
            }
            tripDetailViewModel.streetViewImageLiveData.observe(viewLifecycleOwner) {
                if (it.isEmpty()) {
                    binding.clStreetImageView.visibility = View.GONE
                } else {
                    binding.clStreetImageView.visibility = View.VISIBLE
                    // Shows how many images there are beyond the preview, e.g. 4 images give "+3".
                    // With one image the count text is cleared.
                    if (it.size > 1) {
                        binding.tvCount.text = "+${it.size - 1}"
                    } else {
                        binding.tvCount.text = ""
                    }
                    // Only the first image is loaded as the preview.
                    context?.loadImage(
                        it[0].issueImage,
                        binding.ivMapImage,
                        false
                    )
                    // The listener captures this emission's list, so a click opens the images from
                    // the latest emission that set it.
                    binding.clStreetImageView.setOnClickListener(object: View.OnClickListener{
                        override fun onClick(v: View?) {
                            // Copies the list into a new ArrayList in the static streetViewList
                            // before starting the full-screen activity.
                            ActivityStreetImageFullScreen.streetViewList = ArrayList(it)
                            ActivityStreetImageFullScreen.start(activity = act)
                        }
                    })
                }
            }
        }
    }

    private fun initUI() {
        // If the fragment under R.id.mapView is missing or not a SupportMapFragment, the cast
        // throws and the exception is only printed. The map is then never requested and no trip
        // data is loaded.
        try {
            activity?.let {
                mapFragment =
                    childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
                mapFragment.getMapAsync(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns on the zoom and my-location buttons, then requests the journey only when the arguments
     * hold "TripId"; getInt falls back to -1.
     */
    override fun onMapReady(p0: GoogleMap) {
        googleMap = p0
        googleMap?.uiSettings?.isZoomControlsEnabled = true
        googleMap?.uiSettings?.isMyLocationButtonEnabled = true
        activity?.let { act ->
            if (arguments != null && arguments?.containsKey("TripId") == true) {
                tripId = arguments?.getInt("TripId", -1)!!
                // Passes keys 0, 1 and 2 mapped to colour ints. The second value of each pair the
                // view model emits is later used directly as a polyline colour.
                tripDetailViewModel.getJourneyDetail(tripId, mutableMapOf(
                    Pair(
                        0, ContextCompat.getColor(
                            act,
                            R.color.color_dark_green
                        )
                    ),
                    Pair(
                        1, ContextCompat.getColor(
                            act, R.color.color_yellow_bg
                        )),
                    Pair(
                        2, ContextCompat.getColor(
                            act, R.color.color_red
                        ))
                ))
            }
        }
    }

    /**
     * With both location permissions granted, this shows the my-location layer and, once the
     * last-location task succeeds, starts updates on the main looper into locationCallback.
     * Otherwise it requests both permissions with code 1012, which onRequestPermissionsResult
     * matches.
     */
    private fun loadLocations() {
        activity?.let { act ->
            if (ActivityCompat.checkSelfPermission(
                    act, android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    act, android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                //show current user's location
                googleMap?.isMyLocationEnabled = true
                fusedLocationClient.lastLocation.addOnCompleteListener(act) { task ->
                    if (task.isSuccessful) {
                        fusedLocationClient.requestLocationUpdates(
                            locationRequest, locationCallback, Looper.getMainLooper()
                        )
                    }
                }
            } else {
                ActivityCompat.requestPermissions(
                    act, arrayOf(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ), 1012
                )
            }
        }
    }

    /**
     * Both buttons get the same listener, so the listener must tell them apart by the button id it
     * receives.
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton(resources.getString(R.string.txt_ok), okListener)
            .setNegativeButton(resources.getString(R.string.txt_cancel), okListener)
            .create()
            .show()
    }

    /**
     * Runs on the main looper for each batch of fixes; it takes only the newest fix and does
     * nothing when that is null.
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            val currentLocation = locationResult.lastLocation
            if (currentLocation != null) {
                val currentLatLong = LatLng(currentLocation.latitude, currentLocation.longitude)
                val markerOptions = MarkerOptions()
                markerOptions.title("Current Location").position(currentLatLong)
            }
        }
    }

    /**
     * Without an icon the map's default marker is used. Each call also centres the camera on the
     * point at zoom 12.
     */
    private fun addMarkerOnMap(
        placeName: String, latitude: Double, longitude: Double, icon: Bitmap? = null
    ) {
        val latLng = LatLng(latitude, longitude)
        val markerOptions = MarkerOptions()
        markerOptions.title(placeName).position(latLng)
        if (icon != null) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon))
        }
        googleMap?.addMarker(markerOptions)

        val cameraPosition = CameraPosition.Builder().target(latLng).zoom(12f).build()
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    //Call observer for processed latitudes, longitudes and color codes
    private val latLngListObserver = Observer<List<Pair<LatLng, Int>>> {
        if (it.isNotEmpty()) {
            val options = BitmapFactory.Options()
            options.outHeight = 24
            options.outWidth = 24
            val builder = LatLngBounds.builder()
            val polyPoints = mutableListOf<LatLng>()
            // The starting run colour, compared against each pair's second value.
            var currentColor = EnumConstants.TripRouteColor.NoIssues.id
            it.forEachIndexed { pos, data ->
                if (pos == 0) {
                    addMarkerOnMap(
                        "home", data.first.latitude, data.first.longitude,
                        Bitmap.createScaledBitmap(
                            BitmapFactory.decodeResource(
                                resources, R.drawable.icon_trip_start_black, options
                            ), 80, 100, false
                        )
                    )
                }
                if (pos == it.size - 1) {
                    addMarkerOnMap(
                        "destination",
                        data.first.latitude,
                        data.first.longitude,
                        Bitmap.createScaledBitmap(
                            BitmapFactory.decodeResource(
                                resources, R.drawable.icon_trip_end_black, options
                            ), 80, 100, false
                        )
                    )
                }
                // Every point widens the bounds, so the final camera fits the whole route.
                builder.include(data.first)
                if (data.second == currentColor) {
                    polyPoints.add(data.first)
                } else {
                    polyPoints.add(data.first)
                    googleMap?.addPolyline(
                        PolylineOptions()
                            .addAll(polyPoints)
                            .color(currentColor)
                            .width(10f)
                    )
                    currentColor = data.second
                    polyPoints.clear()
                    polyPoints.add(data.first)
                }
            }
            // Draws the last run, which the loop never draws because it only draws on a colour
            // change.
            googleMap?.addPolyline(
                PolylineOptions()
                    .addAll(polyPoints)
                    .color(currentColor)
                    .width(10f)
            )
            val bounds = builder.build()
            // Fits the bounds with 20 pixels of padding.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 20)
            googleMap?.moveCamera(cameraUpdate)
            googleMap?.animateCamera(cameraUpdate, 1000, null)
        }
    }

    /**
     * The map starts with both permissions marked granted and is then overwritten by the actual
     * results. A request with empty grantResults, such as an interrupted one, is ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        activity?.let { act ->
            if (requestCode == 1012) {
                val perms = HashMap<String, Int>()
                perms[Manifest.permission.ACCESS_FINE_LOCATION] =
                    PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.ACCESS_COARSE_LOCATION] =
                    PackageManager.PERMISSION_GRANTED
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
                    if (perms[Manifest.permission.ACCESS_FINE_LOCATION] == PackageManager.PERMISSION_GRANTED && perms[Manifest.permission.ACCESS_COARSE_LOCATION] == PackageManager.PERMISSION_GRANTED) {
                        // Asks for the map again and starts location loading once it is ready.
                        mapFragment.getMapAsync(OnMapReadyCallback { map ->
                            googleMap = map
                            loadLocations()
                        })
                    } else {
                        // If the system says a rationale should be shown, a dialog offers OK to
                        // retry loadLocations and Cancel to finish the activity; otherwise only a
                        // denial message appears.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                act, Manifest.permission.ACCESS_FINE_LOCATION
                            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                                act, Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        ) {
                            showDialogOK(resources.getString(R.string.txt_permisssion_required),
                                { _, text ->
                                    when (text) {
                                        DialogInterface.BUTTON_POSITIVE -> loadLocations()
                                        DialogInterface.BUTTON_NEGATIVE -> act.finish()
                                    }
                                })
                        } else showSnackBar(
                            (resources.getString(
                                R.string.txt_permission_denied
                            ))
                        )
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun showSnackBar(mainTextStringId: String) {
        // Takes text that is already resolved, not a resource id, and shows it as a long Toast.
        Toast.makeText(activity, mainTextStringId, Toast.LENGTH_LONG).show()
    }
}
