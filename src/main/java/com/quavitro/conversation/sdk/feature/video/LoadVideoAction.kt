/*
 * Binds new local and remote views to the video session, reusing the controller's room or
 * connecting to a new one. With a room, it detaches tracks from the old views and recreates a
 * missing local video track. When remote participants exist, it also re-attaches the remote track
 * and replays the remote camera and mic states as events. Without a room, it creates local tracks
 * and connects with the controller's credentials. Both paths then show the local preview and apply
 * the camera, mic and camera-source settings.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.utility.send
import com.twilio.video.ConnectOptions
import com.twilio.video.Video
import com.twilio.video.VideoTextureView
import kotlinx.coroutines.CoroutineScope

internal class LoadVideoAction(
    private val controller: VideoController,
    private val localView: VideoTextureView,
    private val remoteView: VideoTextureView,
    private val settings: VideoSettings
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.logForObject(Logger.Level.VERBOSE, "load", null)

        // A stored room means connect ran before, so only views and track state are rebound here.
        if (controller.room != null) {
            scope.logForObject(Logger.Level.VERBOSE, "load: room exists", null)

            // remove previous view
            controller.localView?.let { view -> controller.localVideoTrack?.removeSink(view) }
            // Old sinks are removed before the view fields are replaced, otherwise the old views
            // would keep receiving frames.
            controller.remoteView?.let { view -> controller.remoteVideoTrack?.removeSink(view) }

            // ensure local video track is always here
            if (controller.localVideoTrack == null) {
                controller.logForObject(Logger.Level.VERBOSE, "reloadLocalVideoTrack", null)
                QuaviTroSDK.uiSdkScope(CreateLocalVideoTrackAction(controller))
                QuaviTroSDK.uiSdkScope(AddLocalVideoAction(controller))
                // Publishes the recreated track to the room's local participant, and is skipped if
                // no track was created.
                controller.localVideoTrack?.let { track ->
                    controller.room?.localParticipant?.publishTrack(track)
                }
            }

            controller.localView = localView
            controller.remoteView = remoteView

            // refresh remote video view
            controller.room?.remoteParticipants?.takeIf { it.isNotEmpty() }?.let {
                controller.remoteVideoTrack?.let { track ->
                    controller.logForObject(Logger.Level.VERBOSE, "reloadRemoteCameraState", null)
                    QuaviTroSDK.uiSdkScope(AddRemoteParticipantVideoAction(controller, track))
                    // Replays the remote camera state so the new views match the track; for
                    // example, a disabled track sends DisableRemoteCamera.
                    controller.send(
                        if (track.isEnabled) VideoEvent.EnableRemoteCamera() else VideoEvent.DisableRemoteCamera()
                    )
                }
                controller.remoteAudioTrack?.let { track ->
                    controller.logForObject(Logger.Level.VERBOSE, "reloadRemoteAudioState", null)
                    controller.send(
                        if (track.isEnabled) VideoEvent.EnableRemoteMic() else VideoEvent.DisableRemoteMic()
                    )
                }
            }
        } else {
            scope.logForObject(Logger.Level.VERBOSE, "load: room does not exist", null)

            controller.localView = localView
            controller.remoteView = remoteView

            QuaviTroSDK.uiSdkScope(CreateLocalVideoTrackAction(controller))
            QuaviTroSDK.uiSdkScope(CreateLocalAudioTrackAction(controller))

            // connect to the room
            controller.logForObject(Logger.Level.VERBOSE, "connectToRoom", null)
            controller.audioSwitch.activate()
            val credentials = controller.videoCredentials
            // The connect options read the tracks created above, and listOfNotNull drops a missing
            // audio track instead of passing null.
            val builder = ConnectOptions.Builder(credentials.token)
                .roomName(credentials.conversationId)
                .audioTracks(listOfNotNull(controller.localAudioTrack))
            controller.localVideoTrack?.let { track -> builder.videoTracks(listOfNotNull(track)) }
            val connectOptions = builder.build()
            // The controller receives the room's callbacks, and storing the returned room sends
            // later loads down the reuse branch.
            controller.room = Video.connect(controller.context, connectOptions, controller)
        }

        QuaviTroSDK.uiSdkScope(AddLocalVideoAction(controller))

        val enableCamera = settings.videoEnabled
        // Enablement follows the settings on every load, overriding the enabled state the tracks
        // were created with.
        QuaviTroSDK.uiSdkScope(EnableCameraAction(controller, enableCamera))

        val enableMic = settings.audioEnabled
        QuaviTroSDK.uiSdkScope(EnableMicAction(controller, enableMic))

        // Switch camera if needed
        val previousSource = controller.cameraCapturer?.source
        val currentSource = settings.cameraSource

        // switchCamera is called only when the capturer's source differs from the settings; with
        // no capturer, nothing switches.
        if (previousSource != currentSource) {
            controller.cameraCapturer?.switchCamera()
        }
    }

}
