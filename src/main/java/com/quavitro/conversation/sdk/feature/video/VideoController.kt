package com.quavitro.conversation.sdk.feature.video

import android.content.Context
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.utility.cancelJobs
import com.quavitro.conversation.sdk.utility.on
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
import kotlinx.coroutines.Job

/**
 * Bridges the SDK's video events to a Twilio Room. It also listens to the room and to its remote
 * participant, turning their callbacks back into VideoEvents.
 */
internal class VideoController(private val context: Context, private val credentials: VideoCredentials) :
    Room.Listener, RemoteParticipant.Listener {
    private var room: Room? = null
    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null
    private var videoTrack: VideoTrack? = null
    private var remoteAudioTrack: RemoteAudioTrack? = null
    private val audioSwitch = AudioSwitch(context)
    private var remoteVideoView: VideoTextureView? = null
    private var localVideoView: VideoTextureView? = null
    private var cameraCapturer: CameraCapturerCompat? = null
    private var disconnectJob: Job? = null

    init {
        logForObject(Logger.Level.VERBOSE, "init", null)
        on<VideoEvent.RequestVideoCall> {
            videoRequested()
        }
        on<VideoEvent.ToggleLocalAudio> {
            if (it.muted) {
                muteMicrophone()
            } else {
                unmuteMicrophone()
            }
        }

        on<VideoEvent.ToggleLocalCamera> {
            if (it.isOn) {
                unmuteCamera()
            } else {
                muteCamera()
            }
        }
        on<VideoEvent.ToggleSpeaker> {
            if (it.isOn) {
                speakerEnable()
            } else {
                speakerDisable()
            }
        }

        on<VideoEvent.EndVideoCall> {
            release()
        }

        on<LifecycleEvent.Background> {
            localVideoTrack?.enable(false)
        }

        on<LifecycleEvent.Foreground> {
            localVideoTrack?.enable(true)
        }

        // A device without a camera makes this throw. cameraCapturer then stays null, and
        // videoRequested creates no local video track.
        try {
            cameraCapturer = CameraCapturerCompat(context)
        } catch (npe: NullPointerException) {
            logForObject(Logger.Level.WARNING, "Can't find any camera", npe)
        }

        // Starts listening for audio device changes. The callback only logs the list and the
        // current selection.
        audioSwitch.start { audioDevices, selectedAudioDevice ->
            logForObject(
                Logger.Level.VERBOSE,
                "audioDevices: ${audioDevices.map { it.name }}, selected: ${selectedAudioDevice?.name}",
                null
            )
        }
    }

    private fun speakerEnable() {
        logForObject(Logger.Level.VERBOSE, "speakerEnable", null)
        // Audio routing is activated before a device is selected, so the choice applies at once.
        audioSwitch.activate()
        // Takes the first speakerphone in the list. enabledVerbose reports whether one was found.
        val speakerDevice = audioSwitch.availableAudioDevices.find { it is AudioDevice.Speakerphone }
        audioSwitch.selectDevice(speakerDevice)
        send(VideoEvent.OnMicrophoneChange(enabledVerbose = speakerDevice != null, emptyList(), true))
    }

    private fun speakerDisable() {
        logForObject(Logger.Level.VERBOSE, "speakerDisable", null)
        audioSwitch.activate()
        // Takes whichever comes first in the list, the earpiece or a Bluetooth headset.
        val earpieceDevice = audioSwitch.availableAudioDevices.find {
            it is AudioDevice.Earpiece || it is AudioDevice.BluetoothHeadset
        }
        audioSwitch.selectDevice(earpieceDevice)
        send(
            VideoEvent.OnMicrophoneChange(
                enabledVerbose = earpieceDevice == null,
                availableMicrophones = emptyList(),
                muted = true
            )
        )
    }

    private fun videoRequested() {
        logForObject(Logger.Level.VERBOSE, "videoRequested", null)
        // Tracks are created once and reused on later requests. If create returns null, no event
        // is sent and the next request tries again.
        with(localAudioTrack) {
            if (this == null) {
                val audioTrack = LocalAudioTrack.create(context, true)
                localAudioTrack = audioTrack
                audioTrack?.let { send(VideoEvent.LocalAudio(it)) }
            }
        }

        with(localVideoTrack) {
            if (this == null) {
                // Without a camera capturer there is no local video track and no LocalCamera
                // event.
                val videoTrack = cameraCapturer?.let { LocalVideoTrack.create(context, true, it) }
                this@VideoController.localVideoTrack = videoTrack
                // videoTrack always holds the same track as localVideoTrack.
                this@VideoController.videoTrack = videoTrack
                videoTrack?.let { send(VideoEvent.LocalCamera(it)) }
            }
        }

        // Audio routing is activated after the local tracks exist.
        audioSwitch.activate()
    }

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
        // Sinks are attached on the UI scope. When no remote view is set, the track gets no sink.
        QuaviTroSDK.uiSdkScope {
            remoteVideoView?.let { remoteVideoTrack.addSink(it) }
        }
    }

    private fun removeParticipantVideo(remoteVideoTrack: RemoteVideoTrack) {
        QuaviTroSDK.uiSdkScope {
            remoteVideoView?.let { remoteVideoTrack.removeSink(it) }
        }
    }

    /**
     * Stops audio routing first, then leaves the room, releases the local tracks and cancels the
     * pending jobs.
     */
    fun release() {
        logForObject(Logger.Level.VERBOSE, "release", null)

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
        // The reference is kept until onAudioTrackUnsubscribed clears it.
        this.remoteAudioTrack = remoteAudioTrack
        remoteAudioTrack.run {
            // The track can arrive already disabled. Reporting it here lets the UI start in the
            // right state.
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
        // Audio routing activated by videoRequested is undone when the connection fails.
        audioSwitch.deactivate()
    }

    override fun onConnected(room: Room) {
        logForObject(Logger.Level.VERBOSE, "onConnected", null)
        // Only the first remote participant is handled. With none, AgentConnected is not sent, but
        // VisitorConnected always is.
        room.remoteParticipants.firstOrNull()?.let { participant ->

            logForObject(Logger.Level.VERBOSE, "addRemoteParticipant", null)

            // Only the first video publication is used, and only if it is already subscribed.
            // Otherwise onVideoTrackSubscribed attaches it later.
            participant.remoteVideoTracks.firstOrNull()?.also { remoteVideoPublication ->
                if (remoteVideoPublication.isTrackSubscribed) {
                    remoteVideoPublication.remoteVideoTrack?.let { remoteVideoTrack ->
                        addRemoteParticipantVideo(remoteVideoTrack)
                    }
                }
            }

            // Without this listener the participant's track callbacks would not reach this
            // controller.
            participant.setListener(this)
            send(VideoEvent.AgentConnected())
        }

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
        // Audio routing is released whenever the room disconnects, with or without an error.
        audioSwitch.deactivate()
    }

    override fun onParticipantConnected(room: Room, participant: RemoteParticipant) {
        logForObject(Logger.Level.VERBOSE, "onParticipantConnected", null)

        // The participant is back: drop the pending disconnect handling
        disconnectJob?.let {
            // disconnectJob is cleared only when a live job is cancelled here.
            if (!it.isCancelled) {
                it.cancel(null)
                disconnectJob = null
            }
        }

        logForObject(Logger.Level.VERBOSE, "addRemoteParticipant", null)
        // The same attach steps as in onConnected, for a participant who joins after the room is
        // up.
        participant.remoteVideoTracks.firstOrNull()?.also { remoteVideoPublication ->
            if (remoteVideoPublication.isTrackSubscribed) {
                remoteVideoPublication.remoteVideoTrack?.let { remoteVideoTrack ->
                    addRemoteParticipantVideo(remoteVideoTrack)
                }
            }
        }

        participant.setListener(this)
        send(VideoEvent.AgentConnected())
    }

    override fun onParticipantDisconnected(room: Room, participant: RemoteParticipant) {
        logForObject(Logger.Level.VERBOSE, "onParticipantDisconnected", null)
        // Removal runs as a job so that onParticipantConnected can cancel it if the participant
        // comes back. The sink itself is removed on the UI scope.
        disconnectJob = QuaviTroSDK.ioSdkScope {
            participant.remoteVideoTracks.firstOrNull()?.remoteVideoTrack?.let { remoteVideoTrack ->
                removeParticipantVideo(remoteVideoTrack)
            }
        }
    }

    override fun onReconnected(room: Room) {
        logForObject(Logger.Level.VERBOSE, "onReconnected", null)
    }

    override fun onReconnecting(room: Room, twilioException: TwilioException) {
        logForObject(Logger.Level.VERBOSE, "onReconnecting", null)
    }

    /**
     * Recording events are ignored.
     */
    override fun onRecordingStarted(room: Room) = Unit

    override fun onRecordingStopped(room: Room) = Unit

    override fun onVideoTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        logForObject(Logger.Level.VERBOSE, "onVideoTrackDisabled", null)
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
        addRemoteParticipantVideo(remoteVideoTrack)
        // The event depends on whether the remote camera is on at the moment of subscription.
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
        // The sink is detached before listeners are told the track is gone.
        removeParticipantVideo(remoteVideoTrack)
        send(VideoEvent.UnsubscribeVideoTrack())
    }

    companion object
}
