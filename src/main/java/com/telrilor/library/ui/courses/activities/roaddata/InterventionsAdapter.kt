/*
 * Supplies the pages for a ViewPager2. The page count comes from the caller, and each position
 * gets a new FragmentMonthlyIntervention with a filter key: position 0 gets the pending key and
 * position 1 the completed key.
 */
package com.telrilor.library.ui.courses.activities.roaddata

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telrilor.library.ui.roaddata.intervention.FragmentMonthlyIntervention

class InterventionsAdapter(fm: FragmentActivity, private var totalTabs: Int) : FragmentStateAdapter(fm) {

    override fun getItemCount(): Int {
        return totalTabs
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FragmentMonthlyIntervention.newInstance("interventionPending")
            1 -> FragmentMonthlyIntervention.newInstance("interventionCompleted")
            else -> {
                FragmentMonthlyIntervention.newInstance("interventionPending")
            }
        }
    }

}
