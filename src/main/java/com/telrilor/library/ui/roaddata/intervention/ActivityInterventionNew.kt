/*
 * Shows one intervention's details for a month as a two-page swipeable view with tabs. The screen
 * is launched through start with an intervention id and a month name. initData puts the id on the
 * shared ViewModel, requests the trip details and observes the results. Each trip list that
 * arrives rebuilds the pager with a summary page first. The second page is a single trip's detail
 * when exactly one trip comes back, or the trips list otherwise. initUI builds the toolbar title
 * from the month name.
 */
package com.telrilor.library.ui.roaddata.intervention

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.telrilor.library.R
import com.telrilor.library.databinding.ActivityInterventionNewBinding
import com.telrilor.library.model.response.roaddata.InterventionTripDetailData
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.viewModel.InterventionViewModel

class ActivityInterventionNew : ActivityBase() {
    companion object {
        const val TAG = "ActivityMonthlyIntervention"

        /**
         * The extra keys "monthName" and "interventionId" must match the keys that initData and
         * initUI read back.
         */
        fun start(context: Context, interventionId: Int, monthName: String) {
            val intent = Intent(context, ActivityInterventionNew::class.java)
            intent.putExtra("monthName", monthName)
            intent.putExtra("interventionId", interventionId)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityInterventionNewBinding by lazy {
        ActivityInterventionNewBinding.inflate(layoutInflater)
    }

    /**
     * The ViewModel is scoped to this activity, so the id and month set here stay on the same
     * instance the observers read from.
     */
    private val viewModel: InterventionViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[InterventionViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initData runs before initUI, so the detail request is already under way before the
        // toolbar title is built.
        initData()
        initUI()
    }

    override fun initData() {
        super.initData()
        if (intent != null) {
            // If the extra is missing, the id is -1 and the request is still made with that value.
            viewModel.interventionId = intent.getIntExtra("interventionId", -1)
            viewModel.getInterventionTripDetails()
        }
        // Both observers are tied to this activity's lifecycle, so they receive updates only while
        // it is active.
        viewModel.interventionTripDetailsLiveData.observe(this, tripsObserver)
        viewModel.noInternetLiveData.observe(this, noInternetObserver)
    }

    private fun initUI() {
        try {
            // If the extra is absent, the month keeps whatever value the ViewModel already holds.
            intent.getStringExtra("monthName")?.let {
                viewModel.month = it
            }
            // The month fills the format string resource; any exception from formatting or toolbar
            // setup is printed instead of crashing the activity.
            val toolbarTitle = String.format(
                getString(R.string.txt_month_intervetion),
                viewModel.month
            )
            setUpToolBar(toolbarTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each emission builds a new page list and adapter, so the summary is at position 0. For
     * example, one trip with tripId 12 gives the pages [summary, trip detail for 12], while three
     * trips give [summary, trips list].
     */
    private val tripsObserver =
        Observer<List<InterventionTripDetailData.TripDetailElement>> { list ->
            val fragmentList =
                mutableListOf<Fragment>(FragmentInterventionSummary())
            val adapter = InterventionAdapter(this, fragmentList)
            binding.vpIntervention.adapter = adapter
            if (list.size == 1) {
                val trip =
                    FragmentInterventionTripDetail.createInstance(list[0].tripId)
                // addFragment appends the page at index 1 and tells the pager about that
                // insertion.
                adapter.addFragment(trip)
            } else {
                adapter.addFragment(FragmentInterventionTrips())
            }
            // Passing true for autoRefresh makes the mediator rebuild the tabs when the adapter
            // changes; each tab position matches its page index.
            TabLayoutMediator(
                binding.tabLayout,
                binding.vpIntervention,
                true,
            ) { tab, position ->
                when (position) {
                    0 -> {
                        tab.setCustomView(R.layout.item_tab_view)
                        tab.customView?.findViewById<TextView>(R.id.tvTabTitle)
                            ?.let {
                                it.text = resources.getString(R.string.txt_summary)
                            }
                        tab.customView?.findViewById<ImageView>(R.id.ivTabIcon)
                            ?.let {
                                it.setImageResource(R.drawable.ic_summary_active)
                            }
                    }
                    // Tab 1 carries the trips-with-issues label and warning icon, whether it holds
                    // one trip or the list.
                    1 -> {
                        tab.setCustomView(R.layout.item_tab_view)
                        tab.customView?.findViewById<TextView>(R.id.tvTabTitle)
                            ?.let {
                                it.text = resources.getString(R.string.txt_trip_with_issues)
                            }
                        tab.customView?.findViewById<ImageView>(R.id.ivTabIcon)
                            ?.let {
                                it.setImageResource(R.drawable.ic_warning_circle)
                            }
                    }
                }
            }.attach()
        }

    /**
     * Pages come from a mutable list passed in by the caller and grown by addFragment;
     * createFragment returns the stored instance rather than building a new one.
     */
    inner class InterventionAdapter(
        activity: FragmentActivity,
        private val fragmentsList: MutableList<Fragment>
    ) : FragmentStateAdapter(activity) {

        // Summary page plus either a single trip detail or the trips list
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return fragmentsList[position]
        }

        fun addFragment(fragment: Fragment) {
            fragmentsList.add(fragment)
            // The position passed is the index of the element just appended.
            notifyItemInserted(fragmentsList.size - 1)
        }
    }
}
