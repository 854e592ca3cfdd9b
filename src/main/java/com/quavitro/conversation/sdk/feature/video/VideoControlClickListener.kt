/*
 * One listener class serves every video call control button, and the action code fixed at
 * construction picks what a click does: switch camera, toggle mic, toggle camera, hang up, run
 * back-press handling, or show and hide the button group.
 */
package com.quavitro.conversation.sdk.feature.video

import android.view.View
import com.quavitro.conversation.sdk.utility.send

internal class VideoControlClickListener(
    private val activity: VideoActivity,
    private val action: Int
): View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Flips between front and back cameras; a null source counts as not front and
                // becomes FRONT_CAMERA. The setting is updated before the SwitchCamera event is
                // sent.
                activity.settings.cameraSource = if (activity.settings.cameraSource == CameraCapturerCompat.Source.FRONT_CAMERA) CameraCapturerCompat.Source.BACK_CAMERA else CameraCapturerCompat.Source.FRONT_CAMERA
                send(activity, VideoEvent.SwitchCamera())
            }
            1 -> {
                VideoActivity.toggleMic(activity)
            }
            2 -> {
                VideoActivity.toggleCamera(activity)
            }
            3 -> {
                VideoActivity.handleHangUpClick(activity)
            }
            4 -> {
                activity.backPressedCallback.handleOnBackPressed()
            }
            else -> {
                // Any action code outside 0–4 lands here, passing the group's current visibility
                // to decide the toggle.
                activity.toggleButtonGroupVisibility(activity.binding.buttonGroup.visibility)
            }
        }
    }
}
