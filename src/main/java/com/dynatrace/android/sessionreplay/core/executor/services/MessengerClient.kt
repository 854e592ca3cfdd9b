/*
 * Holds the Messenger of a bound service: the connection callbacks store or clear it together with
 * the connected flag, which SessionStopHandler checks before sending.
 */
package com.dynatrace.android.sessionreplay.core.executor.services

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger

class MessengerClient {

    var messenger: Messenger? = null
    var connected = false

    /**
     * Passed to bindService and unbindService by the job service that owns this client.
     */
    val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            messenger = Messenger(service)
            connected = true
        }

        override fun onServiceDisconnected(className: ComponentName) {
            messenger = null
            connected = false
        }
    }
}
