/*
 * Callbacks for a countdown timer's ticks and its finish.
 */
package com.telrilor.library.customview.countdowntimer

interface CustomCountDownListener {
    fun onTimerTick(timeRemaining: Long)
    fun onTimerFinish()
}
