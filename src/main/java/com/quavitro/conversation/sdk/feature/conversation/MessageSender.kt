/*
 * Defines the senders of chat messages. Visitor takes its id from the stored VUID and is
 * right-aligned. Operator, and its ProactiveBot subclass, are left-aligned and use the configured
 * incoming avatar. System is left-aligned and gets a random id on each construction.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.ui.models.Sender
import com.quavitro.conversation.ui.models.SenderAlignment
import java.util.UUID

abstract class MessageSender {

    companion object

    class Visitor : Sender(
            PreferencesAccessor.getPreference(PreferenceItem.VISITOR_VUID, ""),
            "",
            null,
            SenderAlignment.RIGHT
    )

    open class Operator(senderId: String) : Sender(
            senderId,
            "",
            QuaviTroSDK.chatboxControllerImpl.configuration.incomingMessageAvatar?.toSenderAvatar(),
            SenderAlignment.LEFT
    )

    /**
     * Shares Operator's avatar and alignment, while runProactiveScenario can still find bot
     * messages by type.
     */
    class ProactiveBot(senderId: String) : Operator(senderId)

    class System : Sender(
            UUID.randomUUID().toString(),
            "",
            null,
            SenderAlignment.LEFT
    )

}
