/*
 * Listens for the system broadcast sent when system dialogs close and turns its "reason" extra
 * into home or recents callbacks. register creates and registers a single receiver on the given
 * context. Later calls do nothing while that receiver is held.
 */
package com.dynatrace.android.sessionreplay.tracking.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

// Handles only home and recents navigation reported by the closing of system dialogs
internal class NavigationWatcher(private val context: Context, private val callback: NavigationCallbackImpl) {

    private var receiver: NavigationReceiver? = null
    private val intentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)

    fun register() {
        if (receiver == null) {
            receiver = NavigationReceiver(callback = callback)
            // From API level TIRAMISU on, the receiver is registered with RECEIVER_NOT_EXPORTED.
            // Older versions use the overload without flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    receiver,
                    intentFilter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else context.registerReceiver(receiver, intentFilter)
        }
    }

    private class NavigationReceiver(private val callback: NavigationCallback) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra("reason")
                // A missing reason, or any reason other than homekey or recentapps, is ignored.
                if (reason != null) {
                    if (reason == "homekey") {
                        callback.onHomePressed()
                    } else if (reason == "recentapps") {
                        callback.onRecentsPressed()
                    }
                }
            }
        }
    }
}
