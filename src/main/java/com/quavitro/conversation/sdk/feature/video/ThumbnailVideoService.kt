/*
 * Shows the customer's video call thumbnail through a `ThumbnailVideoView` while the call goes on
 * outside the video screen. `onCreate` builds the view and registers two event-bus collectors that
 * stop the service when the call ends or the agent disconnects. `onStartCommand` then reads the
 * credentials and optional settings from the intent and tells the view to load both video streams.
 * Tapping the view reopens the chatbox and video activities with those values and stops the
 * service. `onDestroy` removes the view from its window manager and cancels the registered jobs.
 */
package com.quavitro.conversation.sdk.feature.video

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.track
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.cancelJobs
import com.quavitro.conversation.sdk.utility.send
import kotlinx.coroutines.flow.filterIsInstance

/**
 * `Service` displaying the [ThumbnailVideoView] to allow the customer to see its video call thumbnail.
 */
internal class ThumbnailVideoService : Service() {

    companion object {
        private const val defaultCode = 0

        const val VIDEO_CREDENTIALS_EXTRA = "ThumbnailVideoService.VIDEO_CREDENTIALS_EXTRA"
        const val VIDEO_SETTINGS_EXTRA = "ThumbnailVideoService.VIDEO_SETTINGS_EXTRA"

        /**
         * Starts the chatbox first and the video activity second, so the video screen ends up on
         * top. Both need `FLAG_ACTIVITY_NEW_TASK` because the context is a service, not an
         * activity.
         */
        private fun launchVideoScreen(context: Context, service: ThumbnailVideoService) {
            Intent(context, ChatboxActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                context.startActivity(it)
            }

            // Relies on `onStartCommand` having stored credentials before the first tap; otherwise
            // this throws.
            val credentials = service.credentials!!
            val settings = service.settings
            Intent(context, VideoActivity::class.java).apply {
                putExtra("VideoActivity.VIDEO_CREDENTIALS_EXTRA", credentials)
                putExtra("VideoActivity.VIDEO_SETTINGS_EXTRA", settings)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                context.startActivity(it)
            }

            track(TrackedEvent.Chatbox.Video.Displayed)

            // Stopping here leads to `onDestroy`, which removes the thumbnail once the full screen
            // has taken over.
            service.stopSelf()
        }

    }

    internal var credentials: VideoCredentials? = null

    /**
     * Fallback used when the starting intent carries no settings.
     */
    private var settings = VideoSettings(
        true,
        true,
        CameraCapturerCompat.Source.FRONT_CAMERA
    )

    private var thumbnailView: ThumbnailVideoView? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        logForObject(this, Logger.Level.VERBOSE, "onCreate", null)
        thumbnailView = ThumbnailVideoView(this) {
            launchVideoScreen(this, this)
        }

        // Stop the service when the call ends
        val callEndedName = ThumbnailVideoService::class.java.name
        val callEndedJob = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<VideoEvent.CallEnded>().collect {
                this@ThumbnailVideoService.stopSelf()
            }
        }
        // Jobs are grouped in lists under a name key. A new job is appended rather than replacing
        // the list, so earlier jobs for the same name stay reachable.
        val jobs = EventBus.jobs
        if (jobs[callEndedName] == null) {
            jobs[callEndedName] = mutableListOf(callEndedJob)
        } else {
            jobs[callEndedName]!!.add(callEndedJob)
        }

        // Stop the service when the agent disconnects
        val agentDisconnectedName = ThumbnailVideoService::class.java.name
        val agentDisconnectedJob = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<VideoEvent.AgentDisconnected>().collect {
                this@ThumbnailVideoService.stopSelf()
            }
        }
        if (jobs[agentDisconnectedName] == null) {
            jobs[agentDisconnectedName] = mutableListOf(agentDisconnectedJob)
        } else {
            jobs[agentDisconnectedName]!!.add(agentDisconnectedJob)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logForObject(this, Logger.Level.VERBOSE, "onDestroy", null)
        thumbnailView?.let { view ->
            logForObject(view, Logger.Level.VERBOSE, "release", null)
            // The view was shown through this window manager, so it must be removed explicitly or
            // it would outlive the service.
            view.windowManager.removeView(view)
        }
        cancelJobs()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logForObject(this, Logger.Level.VERBOSE, "onStartCommand", null)

        // A restart by the system after the process died carries no intent, so there is no call
        // to show.
        if (intent == null) {
            stopSelf()
            return Service.START_NOT_STICKY
        }

        // A start without credentials fails immediately instead of showing a thumbnail that could
        // not be opened later.
        credentials = intent.getParcelableExtra<VideoCredentials>(VIDEO_CREDENTIALS_EXTRA)
            ?: throw NullPointerException("The credentials are null")

        // Absent settings leave the current value in place, which is either the default or the
        // settings from an earlier start.
        intent.getParcelableExtra<VideoSettings?>(VIDEO_SETTINGS_EXTRA)?.let {
            settings = it
        }
        // `onCreate` always runs before this, so the view exists unless construction failed.
        thumbnailView?.let { view ->
            logForObject(view, Logger.Level.VERBOSE, "startVideo", null)
            val binding = view.binding
            view.send(
                VideoEvent.Load(
                    remoteVideo = binding.quavitroSdkThumbnailVideoRemote,
                    localVideo = binding.quavitroSdkThumbnailVideoLocal,
                    videoSettings = settings
                )
            )
        }

        // Returns the base class's default start mode, and a restart of that kind is what the
        // null-intent branch handles.
        return super.onStartCommand(intent, flags, startId)
    }
}
