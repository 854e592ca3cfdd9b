package com.dynatrace.android.sessionreplay.core.manager

import com.dynatrace.android.sessionreplay.core.executor.services.MessengerCode
import com.dynatrace.android.sessionreplay.core.executor.services.SessionStopHandler

/**
 * Responsible for stopping the current SR session. At the moment it uses two different messages:
 *  - [MessengerCode.STOP_CURRENT] for stopping the current session
 *  - [MessengerCode.STOP_EMERGENCY] for stopping because of a crash.
 */
class SessionStopper(private val sessionStopHandler: SessionStopHandler) {

    /**
     * Sends exactly one stop message per call, and only crashEvent decides which one.
     */
    fun stopSession(crashEvent: Boolean) {
        if (crashEvent) {
            sessionStopHandler.sendStopMessage(MessengerCode.STOP_EMERGENCY)
        } else {
            sessionStopHandler.sendStopMessage(MessengerCode.STOP_CURRENT)
        }
    }
}
