/*
 * Shows a single statistics fragment under a titled toolbar. onCreate sets the inflated layout,
 * then runs the base class initData, then initUI, which sets the toolbar title and attaches the
 * fragment to the root container.
 */
package com.telrilor.library.ui.courses.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.telrilor.library.R
import com.telrilor.library.databinding.ActivityTelematicsBinding
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.ui.courses.fragments.FragmentTelematicsStats

class ActivityTelematics : ActivityBase() {

    private val binding: ActivityTelematicsBinding by lazy {
        ActivityTelematicsBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ActivityTelematics::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initData()
        initUI()
    }

    private fun initUI() {
        setUpToolBar(getString(R.string.txt_my_telematics), 0)
        callFragment()
    }

    private fun callFragment() {
        // When the activity is recreated, the fragment manager has already restored the earlier
        // fragment, so returning here avoids stacking a second copy on top of it.
        if (supportFragmentManager.findFragmentById(R.id.rootContainer) != null) return
        val transaction = supportFragmentManager.beginTransaction()
        // This adds a new fragment only when the container does not already hold one.
        transaction.add(R.id.rootContainer, FragmentTelematicsStats())
        // This commits even after state has been saved, so the add may be lost instead of throwing
        // an exception.
        transaction.commitAllowingStateLoss()
    }


}
