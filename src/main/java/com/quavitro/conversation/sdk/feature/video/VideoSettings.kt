/*
 * Holds a call's mutable audio, video and camera-source choices; @Parcelize generates the
 * Parcelable code so it can travel in a Bundle.
 */
package com.quavitro.conversation.sdk.feature.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class VideoSettings(
    var audioEnabled: Boolean,
    var videoEnabled: Boolean,
    var cameraSource: CameraCapturerCompat.Source?
) : Parcelable
