/*
 * Runs a 300-second session countdown that, on timeout or early expiry, marks the session inactive
 * and emits a landing-screen navigation event. A timer starts only after resumeTimer sets
 * sessionActive true, and resetSession restarts only an active one.
 */
package com.webank.utils.session

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.webank.core.NavigationEvent
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class SessionTimerHandlerImpl @Inject constructor() : SessionTimerHandler {

    /**
     * Conflated, so trySend never fails for lack of space, and an unread event is replaced by a
     * newer one.
     */
    private val navigationChannel = Channel<NavigationEvent>(Channel.CONFLATED)
    private val navigationEvents = navigationChannel.receiveAsFlow()
    val sessionActive = MutableLiveData(false)
    private var timer: CountDownTimer? = null

    override fun expireSession() {
        if (sessionActive.value == false) return
        // Calling onFinish directly makes early expiry post false and navigate exactly as a
        // natural timeout does.
        timer?.onFinish()
        timer?.cancel()
    }

    override fun resetSession() {
        timer?.cancel()
        startTimer()
    }

    override fun getNavigationEvents() = navigationEvents

    override fun pauseTimer() {
        sessionActive.postValue(false)
        timer?.cancel()
    }

    private fun startTimer() {
        if (sessionActive.value == true) {
            timer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(SESSION_TIMEOUT_SEC), 1000L) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    sessionActive.postValue(false)
                    navigationChannel.trySend(NavigationEvent.LandingScreen)
                }
            }

            timer?.start()
        }
    }

    override fun resumeTimer() {
        // Set synchronously, not posted, so the check in startTimer already sees true.
        sessionActive.value = true
        timer?.cancel()
        startTimer()
    }

    companion object {
        private const val SESSION_TIMEOUT_SEC = 300L
    }
}
