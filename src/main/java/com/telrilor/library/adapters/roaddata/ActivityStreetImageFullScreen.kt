/*
 * Shows street view images full screen as swipeable pages, with a close button that finishes the
 * activity. The images come from the companion's shared streetViewList, which callers must fill
 * before calling start because the intent carries no extras. onCreate sets the bound layout, then
 * init makes the window full screen, wires the close button and builds the pager adapter over that
 * list.
 */
package com.telrilor.library.adapters.roaddata

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.telrilor.library.databinding.ActivityStreetImageFullScreenBinding
import com.telrilor.library.model.response.roaddata.TripDetailData.StreetViewImagesElement
import com.telrilor.library.ui.ActivityBase

class ActivityStreetImageFullScreen : ActivityBase() {

    companion object {
        const val TAG = "ActivityStreetImageFullScreen"

        /**
         * The adapter keeps this same list object, so assigning a new list here after the page
         * opens does not change what is shown.
         */
        var streetViewList = ArrayList<StreetViewImagesElement>()

        fun start(activity: Activity) {
            val intent = Intent(activity, ActivityStreetImageFullScreen::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Lazy, so inflation waits until onCreate first reads the binding and layoutInflater is ready.
     */
    private val binding by lazy { ActivityStreetImageFullScreenBinding.inflate(layoutInflater) }

    private lateinit var streetViewAdapter: AdapterStreetImage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        init()
    }

    private fun init() {
        makeFullScreenActivity()
        binding.apply {
            ivClose.setOnClickListener {
                finish()
            }
        }

        setUpMediaAdapter()
    }

    private fun setUpMediaAdapter() {

        streetViewAdapter = AdapterStreetImage(this@ActivityStreetImageFullScreen, streetViewList)
        // Keeps every page except the current one loaded: 5 images give a limit of 4, while 0 or 1
        // image gives a value that is not positive and falls back to the default.
        binding.vpMedia.apply {
            adapter = streetViewAdapter
            bringToFront()
            // ViewPager2 only accepts a positive limit or the default marker
            offscreenPageLimit = (streetViewList.size - 1).takeIf { it > 0 }
                ?: ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        }
        setCurrentItem()
    }


    private fun setCurrentItem() {
        binding.vpMedia.registerOnPageChangeCallback(pageListener)
    }


    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
        }
    }

}
