/*
 * Handles one click on the video lobby, with the action fixed per listener instance by the
 * constants in the companion object. Switching cameras, starting the call and closing all check
 * the activity's actionInProgress flag, and starting also sets it. Once a start is sent, later
 * clicks on those actions do nothing, while permission and toggle clicks ignore the flag.
 */
package com.quavitro.conversation.sdk.feature.video

import android.Manifest
import android.view.View
import com.quavitro.conversation.sdk.utility.send

internal class VideoLobbyClickListener(
    private val activity: VideoLobbyActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            SWITCH_CAMERA -> {
                if (!activity.actionInProgress) {
                    activity.cameraCapturer?.switchCamera()
                    // Mirrors the preview only when the capturer now reports the front camera; a
                    // null capturer compares as false, so the preview is not mirrored.
                    activity.binding.quavitroSdkVideoLobbyCaptureView.setMirror(activity.cameraCapturer?.source == CameraCapturerCompat.Source.FRONT_CAMERA)
                }
            }
            GRANT_PERMISSIONS -> {
                activity.permissionLauncher.launch(
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                )
            }
            TOGGLE_CAMERA -> {
                VideoLobbyActivity.onCameraToggleClick(activity, v)
            }
            TOGGLE_MICRO -> {
                VideoLobbyActivity.onMicToggleClick(activity, v)
            }
            START_CALL -> {
                if (!activity.actionInProgress) {
                    // Set before sending so that a second tap cannot send a second
                    // StartConversation.
                    activity.actionInProgress = true
                    send(activity, VideoEvent.StartConversation(activity.correlationId))
                }
            }
            // Any other action closes the lobby
            else -> {
                if (!activity.actionInProgress) {
                    // The decline event is sent only for a non-blank correlationId; tracks are
                    // released and the activity is finished either way.
                    if (!activity.correlationId.isNullOrBlank()) {
                        send(activity, VideoEvent.EscalationDeclined(activity.correlationId!!))
                    }
                    activity.releaseTracks()
                    activity.finish()
                }
            }
        }
    }

    companion object {
        internal const val SWITCH_CAMERA = 1
        internal const val GRANT_PERMISSIONS = 0
        internal const val TOGGLE_CAMERA = 3
        internal const val TOGGLE_MICRO = 2
        internal const val START_CALL = 4
    }
}
