/*
 * Drives the waiting screen's resend countdown by writing into the view model's waitingRequestFlow
 * on each one-second tick and again when the countdown ends.
 */
package com.webank.ui.account.screen.changeoffer.confirmationoffers

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.update

/**
 * Counts down ten seconds, then allows the request to be resent.
 */
class CountDownTimerEmail(private val viewModel: ConfirmationOfferViewModel) : CountDownTimer(
    TimeUnit.SECONDS.toMillis(10), TimeUnit.SECONDS.toMillis(1)
) {
    /**
     * Adds one after truncating to whole seconds, so 9,500 ms left shows 10 and 400 ms left shows
     * 1.
     */
    override fun onTick(milliSecondsUntilFinished: Long) {
        viewModel.waitingRequestFlow.update { waitingRequest ->
            waitingRequest.copy(
                resendRequestTimerSeconds = TimeUnit.MILLISECONDS.toSeconds(milliSecondsUntilFinished).toInt() + 1
            )
        }
    }

    /**
     * Only the resend flag changes here; the seconds value keeps whatever the last tick wrote.
     */
    override fun onFinish() {
        viewModel.waitingRequestFlow.update { waitingRequest ->
            waitingRequest.copy(
                canResendRequest = true
            )
        }
    }
}
