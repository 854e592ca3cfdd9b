/*
 * Connects a Twilio Video room to the SDK's event bus in both directions. Room and participant
 * callbacks keep the remote track fields current and post VideoEvent values through send.
 * Coroutines started in init collect camera, mic and track events from EventBus.sharedEvents. Work
 * that touches views, such as loading the views, toggling the camera or mic, and attaching remote
 * video, is passed to uiSdkScope as action objects that get this controller and so can reach its
 * internal fields. release stops audio routing, disconnects the room, frees the local tracks and
 * cancels the collectors.
 */
package com.quavitro.conversation.sdk.feature.video

import android.content.Context
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.cancelJobs
import com.quavitro.conversation.sdk.utility.send
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.VideoTextureView
import com.twilio.video.VideoTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

internal class VideoController(internal val context: Context, internal val videoCredentials: VideoCredentials) :
    Room.Listener, RemoteParticipant.Listener {
    internal var room: Room? = null
    internal var localAudioTrack: LocalAudioTrack? = null
    internal var localVideoTrack: LocalVideoTrack? = null
    private var videoTrack: VideoTrack? = null
    internal var remoteVideoTrack: VideoTrack? = null
    /**
     * Assigned in onAudioTrackSubscribed and cleared to null in onAudioTrackUnsubscribed, so it
     * holds only the currently subscribed remote audio.
     */
    internal var remoteAudioTrack: RemoteAudioTrack? = null
    /**
     * Set both when the first participant is found in onConnected and whenever
     * onParticipantConnected fires, so a later participant replaces an earlier one.
     */
    internal var remoteParticipant: RemoteParticipant? = null
    /**
     * Started in init with an AudioDeviceSelector for this controller, deactivated on a connect
     * failure or a disconnect, and stopped in release.
     */
    internal val audioSwitch = AudioSwitch(context)
    internal var remoteView: VideoTextureView? = null
    internal var localView: VideoTextureView? = null
    /**
     * Stays null when no camera is found, because the constructor's NullPointerException is caught
     * in init, so every user of this field has to handle null.
     */
    internal var cameraCapturer: CameraCapturerCompat? = null
    /**
     * Holds the delayed handling started by onParticipantDisconnected, so that a participant who
     * returns before it finishes can cancel it.
     */
    private var disconnectJob: Job? = null

    init {
        logForObject(Logger.Level.VERBOSE, "init", null)
        // Each event of the call reaches the controller through its own collector
        launch { loadEventsCollector() }
        launch { collectCameraEnable() }
        launch { collectCameraDisable() }
        launch { collectMicEnable() }
        launch { MicDisableFlow(EventBus.sharedEvents).collect(MicDisableHandler(this@VideoController)) }
        launch { switchCameraEventsCollector() }
        launch { collectRemovedLocalTracks() }

        // Only a NullPointerException is caught here; any other exception from the camera
        // constructor propagates out of init and stops the controller from being built.
        try {
            cameraCapturer = CameraCapturerCompat(context)
        } catch (npe: NullPointerException) {
            logForObject(Logger.Level.WARNING, "Can't find any camera", npe)
        }

        // Audio routing starts only after all the collectors above are launched and after the
        // camera attempt.
        audioSwitch.start(AudioDeviceSelector(this))
    }

    /**
     * Each job goes into a list keyed by the class name rather than by the instance, so jobs from
     * every VideoController share one list in EventBus.jobs.
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit) {
        EventBus.jobs.getOrPut(this::class.java.name) { mutableListOf() }.add(QuaviTroSDK.eventBusScope(block))
    }

    internal fun load(
        remoteVideoTextureView: VideoTextureView?,
        localVideoTextureView: VideoTextureView?,
        videoSettings: VideoSettings
    ) {
        // Both views are required; if either is null the load request is dropped without any log
        // or event.
        if (remoteVideoTextureView != null && localVideoTextureView != null) {
            QuaviTroSDK.uiSdkScope(LoadVideoAction(this, localVideoTextureView, remoteVideoTextureView, videoSettings))
        }
    }

    /**
     * Runs EnableCameraAction on the UI scope and returns whatever uiSdkScope returns; enableMic
     * below works the same way with EnableMicAction.
     */
    internal fun enableCamera(enable: Boolean) = QuaviTroSDK.uiSdkScope(EnableCameraAction(this, enable))

    internal fun enableMic(enable: Boolean) = QuaviTroSDK.uiSdkScope(EnableMicAction(this, enable))

    private fun unmuteMicrophone() {
        logForObject(Logger.Level.VERBOSE, "unmuteMicrophone", null)
        localAudioTrack?.enable(true)
    }

    private fun muteMicrophone() {
        logForObject(Logger.Level.VERBOSE, "muteMicrophone", null)
        localAudioTrack?.enable(false)
    }

    private fun muteCamera() {
        logForObject(Logger.Level.VERBOSE, "muteCamera", null)
        localVideoTrack?.enable(false)
    }

    private fun unmuteCamera() {
        logForObject(Logger.Level.VERBOSE, "unmuteCamera", null)
        localVideoTrack?.enable(true)
    }

    private fun addRemoteParticipantVideo(remoteVideoTrack: RemoteVideoTrack) {
        // Attaching remote video happens on the UI scope because the action works with the texture
        // views.
        QuaviTroSDK.uiSdkScope(AddRemoteParticipantVideoAction(this, remoteVideoTrack))
    }

    private fun removeParticipantVideo(remoteVideoTrack: RemoteVideoTrack) {
        // Detaching runs on the UI scope and removes the sink only if remoteView was set; if it is
        // null, the track is left as it is.
        QuaviTroSDK.uiSdkScope {
            remoteView?.let { remoteVideoTrack.removeSink(it) }
        }
    }

    fun release() {
        logForObject(Logger.Level.VERBOSE, "release", null)

        // Teardown runs in this order: stop audio routing, disconnect the room, release both local
        // tracks, then cancel the collector jobs. None of the fields is reset to null afterwards.
        audioSwitch.stop()

        room?.disconnect()
        localAudioTrack?.release()
        localVideoTrack?.release()
        cancelJobs()
    }

    override fun onAudioTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        logForObject(Logger.Level.VERBOSE, "onAudioTrackDisabled", null)
        // The remote mic state is mirrored to the bus: disabled sends DisableRemoteMic, and the
        // enable callback below sends EnableRemoteMic.
        send(VideoEvent.DisableRemoteMic())
    }

    override fun onAudioTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        logForObject(Logger.Level.VERBOSE, "onAudioTrackEnabled", null)
        send(VideoEvent.EnableRemoteMic())
    }

    override fun onAudioTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        logForObject(Logger.Level.VERBOSE, "onAudioTrackPublished", null)
    }

    override fun onAudioTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
        logForObject(Logger.Level.VERBOSE, "onAudioTrackSubscribed", null)
        this.remoteAudioTrack = remoteAudioTrack
        // Only a track that arrives disabled is announced here; a track that arrives enabled sends
        // no event until its state changes.
        remoteAudioTrack.run {
            if (!isEnabled) {
                send(VideoEvent.DisableRemoteMic())
            }
        }
    }

    override fun onAudioTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        twilioException: TwilioException
    ) {
        logForObject(Logger.Level.VERBOSE, "onAudioTrackSubscriptionFailed", null)
    }

    override fun onAudioTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        logForObject(Logger.Level.VERBOSE, "onAudioTrackUnpublished", null)
    }

    override fun onAudioTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
        logForObject(Logger.Level.VERBOSE, "onAudioTrackUnsubscribed", null)
        this.remoteAudioTrack = null
    }

    override fun onConnectFailure(room: Room, twilioException: TwilioException) {
        logForObject(Logger.Level.VERBOSE, "onConnectFailure", null)
        // A failed connection releases audio routing in the same way as a normal disconnect.
        audioSwitch.deactivate()
    }

    override fun onConnected(room: Room) {
        logForObject(Logger.Level.VERBOSE, "onConnected", null)
        // Only the first remote participant is used. For example, with two participants already in
        // the room, only the first gets this listener and is stored. With none, nothing in this
        // block runs and only VisitorConnected is sent.
        room.remoteParticipants.firstOrNull()?.let { participant ->

            logForObject(Logger.Level.VERBOSE, "addRemoteParticipant", null)

            // Video is attached only when the first video publication is already subscribed and
            // its track is not null. Otherwise attaching waits for onVideoTrackSubscribed.
            participant.remoteVideoTracks.firstOrNull()?.also { remoteVideoPublication ->
                if (remoteVideoPublication.isTrackSubscribed) {
                    remoteVideoPublication.remoteVideoTrack?.let { remoteVideoTrack ->
                        addRemoteParticipantVideo(remoteVideoTrack)
                    }
                }
            }

            // After this, the participant's audio, video and data track callbacks arrive at this
            // controller.
            participant.setListener(this)
            remoteParticipant = participant
            send(VideoEvent.AgentConnected())
        }

        // VisitorConnected is sent whether or not a participant was found, and it comes after
        // AgentConnected when one was.
        send(VideoEvent.VisitorConnected())
    }

    override fun onDataTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
        logForObject(Logger.Level.VERBOSE, "onDataTrackPublished", null)
    }

    override fun onDataTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
        logForObject(Logger.Level.VERBOSE, "onDataTrackSubscribed", null)
    }

    override fun onDataTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        twilioException: TwilioException
    ) {
        logForObject(Logger.Level.VERBOSE, "onDataTrackSubscriptionFailed", null)
    }

    override fun onDataTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
        logForObject(Logger.Level.VERBOSE, "onDataTrackUnpublished", null)
    }

    override fun onDataTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
        logForObject(Logger.Level.VERBOSE, "onDataTrackUnsubscribed", null)
    }

    override fun onDisconnected(room: Room, twilioException: TwilioException?) {
        logForObject(Logger.Level.VERBOSE, "onDisconnected", null)
        // Called for both clean and error disconnects, since the exception may be null.
        audioSwitch.deactivate()
    }

    override fun onParticipantConnected(room: Room, participant: RemoteParticipant) {
        logForObject(Logger.Level.VERBOSE, "onParticipantConnected", null)

        // The participant is back: drop the pending disconnect handling
        disconnectJob?.let {
            if (!it.isCancelled) {
                it.cancel(null)
                disconnectJob = null
            }
        }

        logForObject(Logger.Level.VERBOSE, "addRemoteParticipant", null)
        // Uses the same attach rule as onConnected: only the first video publication, and only
        // when it is already subscribed.
        participant.remoteVideoTracks.firstOrNull()?.also { remoteVideoPublication ->
            if (remoteVideoPublication.isTrackSubscribed) {
                remoteVideoPublication.remoteVideoTrack?.let { remoteVideoTrack ->
                    addRemoteParticipantVideo(remoteVideoTrack)
                }
            }
        }

        participant.setListener(this)
        remoteParticipant = participant
        send(VideoEvent.AgentConnected())
    }

    override fun onParticipantDisconnected(room: Room, participant: RemoteParticipant) {
        logForObject(Logger.Level.VERBOSE, "onParticipantDisconnected", null)
        // Starts a new job on the IO scope and stores it in disconnectJob, replacing any job
        // stored before. It runs participantDisconnectedDelay unless onParticipantConnected
        // cancels it first.
        disconnectJob = QuaviTroSDK.ioSdkScope {
            participantDisconnectedDelay(participant)
        }
    }

    override fun onReconnected(room: Room) {
        logForObject(Logger.Level.VERBOSE, "onReconnected", null)
    }

    override fun onReconnecting(room: Room, twilioException: TwilioException) {
        logForObject(Logger.Level.VERBOSE, "onReconnecting", null)
    }

    /**
     * Recording start and stop are ignored without logging.
     */
    override fun onRecordingStarted(room: Room) = Unit

    override fun onRecordingStopped(room: Room) = Unit

    override fun onVideoTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        logForObject(Logger.Level.VERBOSE, "onVideoTrackDisabled", null)
        // The remote camera state is mirrored to the bus: disabled sends DisableRemoteCamera, and
        // the enable callback below sends EnableRemoteCamera.
        send(VideoEvent.DisableRemoteCamera())
    }

    override fun onVideoTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        logForObject(Logger.Level.VERBOSE, "onVideoTrackEnabled", null)
        send(VideoEvent.EnableRemoteCamera())
    }

    override fun onVideoTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        logForObject(Logger.Level.VERBOSE, "onVideoTrackPublished", null)
    }

    override fun onVideoTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        logForObject(Logger.Level.VERBOSE, "onVideoTrackSubscribed", null)
        // The track is always attached first; the event then depends on its state. An enabled
        // track sends SubscribeVideoTrack and a disabled one sends DisableRemoteCamera, so the UI
        // can show the paused state while the sink is in place.
        addRemoteParticipantVideo(remoteVideoTrack)
        send(
            if (remoteVideoTrack.isEnabled) {
                VideoEvent.SubscribeVideoTrack()
            } else {
                VideoEvent.DisableRemoteCamera()
            }
        )
    }

    override fun onVideoTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        twilioException: TwilioException
    ) {
        logForObject(Logger.Level.VERBOSE, "onVideoTrackSubscriptionFailed", null)
    }

    override fun onVideoTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        logForObject(Logger.Level.VERBOSE, "onVideoTrackUnpublished", null)
    }

    override fun onVideoTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        logForObject(Logger.Level.VERBOSE, "onVideoTrackUnsubscribed", null)
        // The track is detached from remoteView before UnsubscribeVideoTrack is sent. The detach
        // itself runs later on the UI scope, so the event may be handled before the sink is
        // removed.
        removeParticipantVideo(remoteVideoTrack)
        send(VideoEvent.UnsubscribeVideoTrack())
    }

    companion object
}
