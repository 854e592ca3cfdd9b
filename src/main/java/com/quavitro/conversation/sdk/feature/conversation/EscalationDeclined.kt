/*
 * Turns a declined escalation into a hang-up notification with the event's correlation id and the
 * "declined" tag, and wraps it in an action class that runs when invoked.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.video.VideoEvent

internal fun handleEscalationDeclined(
    controller: ConversationControllerImpl,
    declinedEvent: VideoEvent.EscalationDeclined
) {
    controller.notifyHungUp(declinedEvent.correlationId, "declined")
}

internal class EscalationDeclinedAction(private val controller: ConversationControllerImpl, private val declinedEvent: VideoEvent.EscalationDeclined) {
    operator fun invoke() = handleEscalationDeclined(controller, declinedEvent)
}
