package com.telrilor.library.customview.countdowntimer

import android.os.CountDownTimer

/**
 * A countdown of millisInFuture that calls onTimerTick every interval, from the start, and
 * onTimerFinish at the end. stopTimer cancels it, so no later tick or finish follows.
 */
abstract class CustomCountDownTimer(
    private val millisInFuture: Long,
    private val interval: Long
) : CustomCountDownListener {

    private var countDownTimer: CountDownTimer? = null

    fun startTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisInFuture, interval) {
            override fun onTick(millisUntilFinished: Long) = onTimerTick(millisUntilFinished)
            override fun onFinish() = onTimerFinish()
        }.start()
    }

    fun stopTimer() {
        countDownTimer?.cancel()
    }
}
