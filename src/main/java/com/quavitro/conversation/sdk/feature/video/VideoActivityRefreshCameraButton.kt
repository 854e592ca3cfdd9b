/*
 * Restyles the camera button to match cameraOn, picking its icon, icon color and background from
 * that flag, and enables the camera-switch button only while the camera is on.
 */
package com.quavitro.conversation.sdk.feature.video

import android.graphics.Color
import com.bforbank.android.R
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.utility.styleImageButton
import kotlinx.coroutines.CoroutineScope

class VideoActivityRefreshCameraButton(
  private val cameraOn: Boolean,
  private val itPrivateThis: VideoActivity
) {
  suspend operator fun invoke(involvedCoroutineScope: CoroutineScope) {
    involvedCoroutineScope.logForObject(
      Logger.Level.VERBOSE,
      "refreshCameraButton $cameraOn",
      null
    )
    // Icon, color and background each depend on cameraOn alone, so repeated calls with the same
    // value give the same styling.
    val icon = if (cameraOn) {
      R.drawable.quavitro_sdk_ic_camera_on
    } else {
      R.drawable.quavitro_sdk_ic_camera_off
    }

    val color = if (cameraOn) {
      itPrivateThis.resources.getColor(R.color.quavitro_elephant)
    } else {
      itPrivateThis.resources.getColor(R.color.quavitro_firebrick)
    }

    val backgroundColor = if (cameraOn) {
      // An alpha of 77 out of 255 gives white at about 30% opacity when on, while off uses opaque
      // white.
      Color.argb(77, 255, 255, 255)
    } else {
      Color.WHITE
    }

    itPrivateThis.binding.quavitroSdkCamera.styleImageButton(
      icon,
      color,
      backgroundColor
    )

    itPrivateThis.binding.quavitroSdkSwitch.isEnabled = cameraOn
  }
}
