/*
 * Reacts to an agent-connected event by updating the activity's video state and hiding two
 * layouts.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.QuaviTroSDK
import kotlinx.coroutines.flow.FlowCollector

internal class AgentConnectedAction(private val activity: VideoActivity) :
    FlowCollector<VideoEvent.AgentConnected> {

    override suspend fun emit(value: VideoEvent.AgentConnected) {
        // Called directly, not through uiSdkScope, before either layout change is requested.
        activity.updateVideoState(remoteCameraInitialized = true)
        QuaviTroSDK.uiSdkScope { activity.showParticipantDisconnectedLayout(false) }
        QuaviTroSDK.uiSdkScope { activity.showOperatorWillJoin(false) }
    }
}
