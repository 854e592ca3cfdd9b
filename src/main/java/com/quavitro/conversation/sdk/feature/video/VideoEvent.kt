/*
 * Groups the video event types as nested classes; consumers of the shared event stream pick them
 * out by type, as RemoveTrackFilter does with RemoveLocalTrack.
 */
package com.quavitro.conversation.sdk.feature.video

import com.twilio.video.VideoTextureView

/**
 * VideoEvent itself holds no data; each nested class is a distinct event, and most have no fields,
 * so only their type matters.
 */
internal class VideoEvent
{
    // region Events
    internal class Load(val localVideo:VideoTextureView?,
                        val remoteVideo:VideoTextureView?,
                        val videoSettings: VideoSettings)
    internal class CallEnded(val reason:String?)
    internal class StartConversation(val welcomeMessage:String?)
    // Carries the VideoCredentials of the conversation that was created.
    internal class ConversationCreated(val credentials: VideoCredentials)
    internal class AgentConnected
    internal class ConversationCreationError
    internal class AgentDisconnected
    internal class VisitorConnected
    internal class SubscribeVideoTrack
    internal class UnsubscribeVideoTrack
    internal class EnableMic
    internal class DisableMic
    internal class EnableCamera
    internal class DisableCamera
    internal class SwitchCamera
    internal class EnableRemoteCamera
    internal class DisableRemoteCamera
    internal class EnableRemoteMic
    internal class DisableRemoteMic
    /**
     * Signals that an escalation was declined; carries its correlation ID.
     */
    internal class EscalationDeclined(val correlationId: String)
    /**
     * Requests removal of the local video track.
     */
    internal class RemoveLocalTrack
    // endregion
}
