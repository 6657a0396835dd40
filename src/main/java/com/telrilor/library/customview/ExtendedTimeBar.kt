package com.telrilor.library.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar

class ExtendedTimeBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DefaultTimeBar(context, attrs, defStyleAttr) {

    // the enabled state last requested by callers
    private var enabled = false

    // when true, keeps the bar disabled whatever enabled state is requested
    private var forceDisabled = false

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        super.setEnabled(enabled && !forceDisabled)
    }

    fun setForceDisabled(forceDisabled: Boolean) {
        this.forceDisabled = forceDisabled
        // Re-applies the last requested state so the new force flag takes effect now, and
        // un-forcing restores what callers asked for.
        setEnabled(enabled) // update the enable/disable state
    }
}
