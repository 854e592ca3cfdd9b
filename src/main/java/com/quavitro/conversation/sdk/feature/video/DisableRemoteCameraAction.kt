/*
 * On a disable-remote-camera event, hides the remote video view and shows the layout for a
 * disabled remote camera.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.QuaviTroSDK
import kotlinx.coroutines.flow.FlowCollector

internal class DisableRemoteCameraAction(private val activity: VideoActivity) :
    FlowCollector<VideoEvent.DisableRemoteCamera> {

    override suspend fun emit(value: VideoEvent.DisableRemoteCamera) {
        // The two changes go to uiSdkScope as separate blocks, with the hide requested first.
        QuaviTroSDK.uiSdkScope {
            activity.showRemoteVideoView(false)
        }
        QuaviTroSDK.uiSdkScope {
            activity.showRemoteVideoDisabledLayout(true)
        }
    }
}
