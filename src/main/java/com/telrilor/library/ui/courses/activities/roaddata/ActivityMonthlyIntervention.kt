/*
 * Shows one month's intervention status, with a tab layout and a pager holding pending and
 * completed lists. start passes the month name as an extra. initData copies it into the view model
 * and observes the status LiveData, and initUI builds the toolbar title from viewModel.month, so
 * initData must run first. The data load is requested only after the observer is registered, and
 * the tabs and pager stay in step through a listener on each.
 */
package com.telrilor.library.ui.courses.activities.roaddata

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.telrilor.library.R
import com.telrilor.library.databinding.ActivityMonthlyInterventionBinding
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.ui.roaddata.intervention.ActivityInterventionTypesDescription
import com.telrilor.library.viewModel.InterventionViewModel

class ActivityMonthlyIntervention : ActivityBase() {

    private val binding: ActivityMonthlyInterventionBinding by lazy {
        ActivityMonthlyInterventionBinding.inflate(layoutInflater)
    }

    companion object {
        const val TAG = "ActivityMonthlyIntervention"
        /**
         * The new-task flag lets this be called with a non-Activity context such as an application
         * context.
         */
        fun start(context: Context, monthName: String) {
            val intent = Intent(context, ActivityMonthlyIntervention::class.java)
            intent.putExtra("monthName", monthName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * The view model is scoped to this activity, so it survives configuration changes. Its first
     * access happens in initData.
     */
    private val viewModel: InterventionViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(InterventionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Order matters: the title built in initUI reads viewModel.month, which initData sets from
        // the extra.
        initData()
        initUI()

        // load monthly intervention data
        viewModel.getMonthlyInterventionsData()
    }

    override fun initData() {
        super.initData()

        // get monthName
        intent.getStringExtra("monthName")?.let { viewModel.month = it }

        // update UI with data
        viewModel.interventionLiveData.observe(this) {
            // An empty status string is shown as "No Intervention" instead of a blank field.
            binding.tvValueCalendarMonth.text =
                if (it.interventionStatus.isEmpty()) "No Intervention" else it.interventionStatus
            // Type 1 and any unknown value give green, 2 gives orange and 3 gives red. Only type 2
            // changes the two text colours, setting them to black.
            it.interventionType.let { interventionType ->
                if (interventionType == 1) {
                    // green
                    binding.rlInterventionStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_green))
                } else if (interventionType == 2) {
                    // orange
                    binding.tvCalendarMonth.setTextColor(ContextCompat.getColor(this, R.color.black))
                    binding.tvValueCalendarMonth.setTextColor(ContextCompat.getColor(this, R.color.black))
                    binding.rlInterventionStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_intervention_orange))
                } else if (interventionType == 3) {
                    // red
                    binding.rlInterventionStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_red_4))
                } else {
                    // green
                    binding.rlInterventionStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_green))
                }
            }
            // The template is filled with completed and then total, so 3 and 5 fill its two
            // placeholders in that order.
            binding.tvInterventionsCompleted.text = String.format(getString(R.string.txt_completed_intervention), it.interventionCompleted, it.interventionTotal)
           }
    }

    private fun initUI() {
        val monthName = String.format(getString(R.string.txt_month_intervetion), viewModel.month)
        setUpToolBar(monthName, com.telrilor.library.R.drawable.icon_help_1 ) {
            startActivity(Intent(this, ActivityInterventionTypesDescription::class.java))
        }

        // The page count is taken from the number of tabs declared in the layout, so each tab has
        // exactly one page.
        val adapter = InterventionsAdapter(this, binding.tabView.tabCount)
        binding.viewPagerInterventions.adapter = adapter

        // Choosing a tab moves the pager to that tab's position.
        binding.tabView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPagerInterventions.currentItem = tab.position
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // not in use
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
                // not in use
            }
        })

        // Swiping the pager selects the matching tab, which mirrors the tab listener above.
        binding.viewPagerInterventions.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabView.selectTab(
                    binding.tabView.getTabAt(
                        position
                    )
                )
            }
        })
    }

}
