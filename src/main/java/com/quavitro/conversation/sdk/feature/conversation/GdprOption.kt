/*
 * Builds a listener callback that reads the GDPR consent and satisfaction-idle flags when it runs,
 * not when it is built.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

internal fun ConversationControllerImpl.gdprOptionAction(): (ChatboxFragmentCallback) -> Unit =
    { listener ->
        listener.onStateChanged(hasGdprConsent, isSatisfactionIdle)
    }
