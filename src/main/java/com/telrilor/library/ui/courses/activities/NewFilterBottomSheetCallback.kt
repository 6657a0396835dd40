/*
 * Closes the filter dialog as soon as its bottom sheet settles in the collapsed or hidden state.
 */
package com.telrilor.library.ui.courses.activities

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class NewFilterBottomSheetCallback(private val dialog: BottomSheetDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // A collapsed sheet dismisses the dialog instead of staying at peek height. Expanded,
            // dragging and settling states leave it open.
            BottomSheetBehavior.STATE_COLLAPSED ,BottomSheetBehavior.STATE_HIDDEN-> dialog.dismiss()
        }
    }

}
