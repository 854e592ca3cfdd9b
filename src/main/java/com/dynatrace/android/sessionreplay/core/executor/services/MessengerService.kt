/*
 * Bound service that turns incoming Messenger messages into lifecycle stop calls. Each bind wraps
 * an IncomingHandler on the main looper, which maps the message's what value to a stop with the
 * matching StopCleanConfig.
 */
package com.dynatrace.android.sessionreplay.core.executor.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger

import com.dynatrace.android.sessionreplay.core.manager.LifecycleHandler
import com.dynatrace.android.sessionreplay.core.manager.SessionReplayManager
import com.dynatrace.android.sessionreplay.core.manager.StopCleanConfig

internal class MessengerService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        // Every bind builds a new Messenger and handler, and each one points at the shared
        // SessionReplayManager state machine.
        val messenger = Messenger(IncomingHandler(SessionReplayManager.lifecycleStateMachine))
        return messenger.binder
    }

    class IncomingHandler(
        private val lifecycleHandler: LifecycleHandler
    ) : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            // Example: what 2 calls stop(ALL), what 1 calls stop(CURRENT), and any other value
            // goes to the base Handler.
            when (msg.what) {
                MessengerCode.STOP_EMERGENCY.code -> {
                    lifecycleHandler.stop(StopCleanConfig.ALL)
                }
                MessengerCode.STOP_CURRENT.code -> {
                    lifecycleHandler.stop(StopCleanConfig.CURRENT)
                }
                else -> super.handleMessage(msg)
            }
        }
    }
}
