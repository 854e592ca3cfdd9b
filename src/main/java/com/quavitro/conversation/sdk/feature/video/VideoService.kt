/*
 * Runs video calls as an unbound Android service. onStartCommand builds a VideoController from
 * credentials carried in the start intent. onCreate starts two collectors on the shared event bus
 * that stop the service when a call ends or the agent disconnects. Their jobs are filed under this
 * class's name so that release can cancel them. The companion flag records whether the service is
 * active.
 */
package com.quavitro.conversation.sdk.feature.video

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.EventBusLookup
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.cancelJobs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance

internal class VideoService : Service() {

    /**
     * Stays null until onStartCommand finds credentials, and stays null if they are missing, which
     * is why release uses a safe call.
     */
    private var controller: VideoController? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        logForObject(this, Logger.Level.VERBOSE, "onCreate", null)

        // Jobs are stored per owner class name so that cancelJobs() can stop them on release
        val callEndedOwner = VideoService::class.java.name
        val callEndedJob: Job = QuaviTroSDK.eventBusScope {
            EventBus.sharedEvents
                .filterIsInstance<VideoEvent.CallEnded>()
                .collect {
                    stopSelf()
                }
        }
        // Both owner keys hold the same class name, so the first collector creates the list and
        // the second is appended to it, leaving both jobs under one key.
        if (EventBus.jobs[callEndedOwner] == null) {
            EventBus.jobs[callEndedOwner] = mutableListOf(callEndedJob)
        } else {
            EventBusLookup.getEvent<MutableList<Job>>(callEndedOwner).add(callEndedJob)
        }

        val agentDisconnectedOwner = VideoService::class.java.name
        val agentDisconnectedJob: Job = QuaviTroSDK.eventBusScope {
            EventBus.sharedEvents
                .filterIsInstance<VideoEvent.AgentDisconnected>()
                .collect {
                    stopSelf()
                }
        }
        if (EventBus.jobs[agentDisconnectedOwner] == null) {
            EventBus.jobs[agentDisconnectedOwner] = mutableListOf(agentDisconnectedJob)
        } else {
            EventBusLookup.getEvent<MutableList<Job>>(agentDisconnectedOwner).add(agentDisconnectedJob)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logForObject(this, Logger.Level.VERBOSE, "onDestroy", null)
        release()
    }

    override fun onStartCommand(
        intent: Intent,
        flags: Int,
        startId: Int
    ): Int {
        logForObject(this, Logger.Level.VERBOSE, "onStartCommand", null)
        // isRunning is set true on both branches, even after stopSelf for missing credentials, and
        // is only cleared in release.
        intent.getParcelableExtra<VideoCredentials>(VIDEO_CREDENTIALS_EXTRA)?.let {
            controller = VideoController(context = this, videoCredentials = it)
        } ?: run {
            logForObject(this, Logger.Level.ERROR, "The video credentials are null", null)
            stopSelf()
        }
        isRunning = true
        // Android will not recreate the service after killing it, so a later restart never arrives
        // with a null intent.
        return START_NOT_STICKY
    }

    private fun release() {
        logForObject(this, Logger.Level.VERBOSE, "release", null)

        isRunning = false
        controller?.release()
        this.cancelJobs()
    }

    /**
     * Clearing the app's task triggers release here as well as from onDestroy.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        logForObject(this, Logger.Level.VERBOSE, "onTaskRemoved", null)

        release()
    }

    companion object {
        const val VIDEO_CREDENTIALS_EXTRA = "VideoService.VIDEO_CREDENTIALS_EXTRA"

        /**
         * Process-wide, so other code can check the service's state without binding.
         */
        var isRunning: Boolean = false
    }

}
