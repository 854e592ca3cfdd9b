/*
 * Pushes the controller's GDPR-consent and satisfaction-idle flags to a chatbox callback via
 * onStateChanged, reading them afresh on each invoke rather than at construction.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

internal class SatisfactionStateNotifier(
    private val controller: ConversationControllerImpl,
) : (ChatboxFragmentCallback) -> Unit {

    override fun invoke(callback: ChatboxFragmentCallback) {
        callback.onStateChanged(
            controller.hasGdprConsent,
            controller.isSatisfactionIdle,
        )
    }
}
