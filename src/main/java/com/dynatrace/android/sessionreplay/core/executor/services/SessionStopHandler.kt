/*
 * Sends stop codes to MessengerService through the MessengerClient that the job service installs,
 * and on an emergency stop also marks that job service as stopped.
 */
package com.dynatrace.android.sessionreplay.core.executor.services

import android.os.Message
import android.os.RemoteException

import com.dynatrace.android.logging.DTLogger

class SessionStopHandler() {
    var stoppableTask: StoppableTask? = null
    var messengerClient: MessengerClient? = null

    fun sendStopMessage(code: MessengerCode) {

        // The local stop runs even when nothing is bound, so queued tasks are blocked whether or
        // not the message is sent.
        if (code == MessengerCode.STOP_EMERGENCY) {
            stoppableTask?.stop()
        }

        // Without a connected client, the message is dropped.
        if (messengerClient == null || messengerClient?.connected == false) {
            return
        }

        val message: Message = Message.obtain(null, code.code, 0, 0)

        try {
            messengerClient?.messenger?.send(message)
        } catch (e: RemoteException) {
            e.localizedMessage?.let { DTLogger.logError("MessengerClient $it") }
        }
    }
}
