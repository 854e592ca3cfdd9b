/*
 * Counts down 60 seconds in 1-second steps, ignores each tick, and on finishing calls
 * refreshSignButton on the TimerInterface its owner assigned.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp

import android.os.CountDownTimer
import javax.inject.Inject

class OptCountDownTimer @Inject constructor() :
    CountDownTimer(60000, 1000) {

    lateinit var timerInterface: TimerInterface

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        timerInterface.refreshSignButton()
    }
}
