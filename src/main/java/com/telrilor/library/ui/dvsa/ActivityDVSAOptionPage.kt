/*
 * Shows a hub of DVSA options plus a horizontal vehicle-type picker, with data coming through two
 * view models and LiveData observers. onCreate builds the view models, asks for hub data for the
 * stored default vehicle type and registers observers, then wires the views and asks for master
 * data. Master data fills the vehicle picker. Picking a vehicle fetches new hub options and sends
 * the vehicle to the server, whose success response is stored as the default. Tapping an option
 * sets flags on ActivityCourseHubTypeList's class before starting it.
 */
package com.telrilor.library.ui.dvsa

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.adapters.dvsa.AdapterDvsaVehicleType
import com.telrilor.library.adapters.dvsa.AdapterMyDvsaOptions
import com.telrilor.library.model.response.DvsaVehicleFilter
import com.telrilor.library.model.response.MyDvsaOptions
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.ui.courses.CoursesViewModel
import com.telrilor.library.ui.courses.activities.ActivityCourseHubTypeList
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.utils.ClientName
import com.telrilor.library.utils.LibFile
import com.telrilor.library.utils.getMakeInt
import com.telrilor.library.utils.getMakeBoolean

/**
 * Both view models and the client name are set in onCreate, so later callbacks and observers can
 * use them without null checks.
 */
class ActivityDVSAOptionPage : ActivityBase() {
    internal lateinit var mDVSAOptionViewModel: DVSAOptionViewModel
    private var myDvsaOptionList = MyDvsaOptions()
    private lateinit var mCoursesViewModel: CoursesViewModel
    private lateinit var adapterVehicleType: AdapterDvsaVehicleType
    private lateinit var clientName: ClientName

    /**
     * An option is recognised only by its title matching a localized string, so an option with any
     * other title does nothing when tapped.
     */
    val dvsaOptionListener = object : AdapterMyDvsaOptions.MyDvsaOptionListener {
        override fun onDvsaOptionClicked(selectedOption: MyDvsaOptions.MyDvsaHubData.DvsaDATA) {
            if (selectedOption.title == getString(R.string.txt_dvsa_theory_que)) {
                // These setters are called on ActivityCourseHubTypeList's class, not on an
                // instance, and they run before startActivity so the values are in place when the
                // next screen starts.
                ActivityCourseHubTypeList.setShowHazardPerception(false)
                ActivityCourseHubTypeList.setHubType(1)

                startActivity(
                    Intent(
                        this@ActivityDVSAOptionPage,
                        ActivityCourseHubTypeList::class.java
                    ).putExtra("clientNane",clientName)
                )
                setRightToLeftActivityAnimation()
            } else if (selectedOption.title == getString(R.string.txt_hazard_perception)) {
                ActivityCourseHubTypeList.setShowHazardPerception(true)
                ActivityCourseHubTypeList.setHubType(1)
                startActivity(
                    Intent(
                        this@ActivityDVSAOptionPage,
                        ActivityCourseHubTypeList::class.java
                    )
                )
                setRightToLeftActivityAnimation()
            }
        }
    }

    /**
     * Created with an empty list during field initialization; real options arrive later through
     * updateList in the dvsaHubLiveData observer.
     */
    private val myDvsaOptionAdapter = AdapterMyDvsaOptions(this, arrayListOf(), dvsaOptionListener)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dvsa_option_page)
        setUpViewModel()
        initUi()
        // This runs after initUi, so the vehicle RecyclerView already has its horizontal layout
        // manager when the masterData observer sets its adapter.
        mCoursesViewModel.fetchMasterData()

    }

    private fun setUpViewModel() {
        mDVSAOptionViewModel = ViewModelProvider(
            this@ActivityDVSAOptionPage,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[DVSAOptionViewModel::class.java]

        mCoursesViewModel = ViewModelProvider(
            this@ActivityDVSAOptionPage,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[CoursesViewModel::class.java]

        mDVSAOptionViewModel.getDvsaHubData(
            LibFile.getInstance(this@ActivityDVSAOptionPage)?.userDefaultVehicleType ?: 0
        )

        // Observers are registered here, during onCreate. LiveData delivers values only once the
        // activity is started, so every observer sees clientName already assigned.
        setUpObserver()
    }

    private fun initUi() {
        try {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            // The safe call leaves the picker without a layout manager if the layout lacks this
            // view.
            findViewById<RecyclerView>(R.id.rvDvsaVehicleType)?.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

            val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.rvDvsaRedirectionHub).layoutManager = mLayoutManager
            findViewById<RecyclerView>(R.id.rvDvsaRedirectionHub).adapter = myDvsaOptionAdapter

            findViewById<MaterialButton>(R.id.btnGetStarted).setOnClickListener {
                ActivityCourseHubTypeList.setShowHazardPerception(false)
                ActivityCourseHubTypeList.setHubType(1)
                startActivity(Intent(this, ActivityCourseHubTypeList::class.java))
                setRightToLeftActivityAnimation()
                // Unlike an option tap, Get Started also closes this page, so Back from the next
                // screen does not return here.
                finish()
            }

            findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUpObserver() {
        // Both view-model requests report failures here, so one dialog serves either request. The
        // message may be null.
        mDVSAOptionViewModel.errorCodeLiveData.observe(this) {
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message,
                getString(R.string.txt_ok),
                false
            )
        }
        mDVSAOptionViewModel.drivingSkillData.observe(this) {
            if (it.get("success").getMakeBoolean()) {
                val data = it.getJSONObject("data")
                val vehicleId = data.get("vehicle_type_id").getMakeInt()
                // Writes through TelriLor.libFile, while the first hub request reads through
                // LibFile.getInstance.
                TelriLor.libFile?.userDefaultVehicleType = vehicleId
            }
        }

        clientName = intent.getSerializableExtra("clientNane") as ClientName

        mDVSAOptionViewModel.dvsaHubLiveData.observe(this) {
            if (it.success){
                myDvsaOptionList = it
                // This client only gets the first two hub options
                if(clientName==ClientName.TOTAL_DRIVE){
                    // minOf guards short lists. With 5 options the adapter gets items 0 and 1, and
                    // with 1 option it gets just that one instead of hitting an out-of-range
                    // subList.
                    myDvsaOptionAdapter.updateList(myDvsaOptionList.data.list.subList(0,minOf(2,myDvsaOptionList.data.list.size)))
                }else{
                    myDvsaOptionAdapter.updateList(myDvsaOptionList.data.list)
                }
            }else{
                // A response that returns with success false gets the same dialog as a network
                // error.
                AppUtil.showDialogAppTheme(
                    this,
                    getString(R.string.txt_failed),
                    it?.message,
                    getString(R.string.txt_ok),
                    false
                )
            }

        }

        mCoursesViewModel.masterData.observe(this) {
            // Stores master info first, then maps each vehicle type to a filter entry for the
            // picker.
            TelriLor.libFile?.setMasterInfo(it?.masterData!!, this)
            val alVehicleFilter = arrayListOf<DvsaVehicleFilter>()
            for (vehicleType in it.masterData.vehicleInfo.alVehicleType) {
                alVehicleFilter.add(
                    DvsaVehicleFilter(
                        vehicleType.name,
                        vehicleType.vtIconDvsa,
                        vehicleType.id.getMakeInt(),
                        vehicleType.id.getMakeInt() == (TelriLor.libFile?.defaultVehicleType_2).getMakeInt()
                    )
                )
            }

            // Each masterData emission builds a new adapter and replaces the old one.
            adapterVehicleType = AdapterDvsaVehicleType(this, alVehicleFilter,
                object : AdapterDvsaVehicleType.IFilterAdapterListener {
                    override fun onFilterSelected(vehicleFilter: DvsaVehicleFilter, position: Int) {
                        // Picking a vehicle fetches hub data again, and the dvsaHubLiveData
                        // observer then replaces the option list. The choice is also sent as the
                        // user's vehicle, which the drivingSkillData observer stores as default.
                        mDVSAOptionViewModel.getDvsaHubData(vehicleFilter.id)
                        setVehicleType(vehicleFilter.id)
                    }
                })
            findViewById<RecyclerView>(R.id.rvDvsaVehicleType)?.adapter = adapterVehicleType
        }
    }

    /**
     * The result comes back through drivingSkillData, or through errorCodeLiveData on failure.
     */
    private fun setVehicleType(vehicleId: Int) {
        mDVSAOptionViewModel.getDrivingSkillData(vehicleId)
    }
}
