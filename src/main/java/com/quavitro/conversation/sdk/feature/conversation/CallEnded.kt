/*
 * Reacts to a video call-ended event based on the current conversation's channel, and wraps that
 * handler in an action class that runs it when invoked.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.video.VideoEvent

internal fun handleCallEnded(controller: ConversationControllerImpl, callEnded: VideoEvent.CallEnded) {
    val conversationChannel = controller.currentConversation?.conversationChannel
    // Video hang-ups are reported without a reason or tag.
    if (conversationChannel == ConversationChannel.VIDEO) {
        controller.notifyHungUp(null, null)
    } else if (conversationChannel == ConversationChannel.CHAT && !callEnded.reason.isNullOrBlank()) {
        controller.notifyHungUp(callEnded.reason, "hungUp")
    }
}

internal class CallEndedAction(private val controller: ConversationControllerImpl, private val callEnded: VideoEvent.CallEnded) {
    operator fun invoke() = handleCallEnded(controller, callEnded)
}
