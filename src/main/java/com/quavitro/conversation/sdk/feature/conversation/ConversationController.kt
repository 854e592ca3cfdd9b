package com.quavitro.conversation.sdk.feature.conversation

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionFlowStep

/**
 * The visitor's conversation.
 */
@Keep
interface ConversationController {

    @get:Keep
    val listeners: MutableList<ConversationListener>

    @Keep
    fun ongoingConversation(): OngoingConversation?

    /**
     * The chatbox screen, told how to render the conversation.
     */
    internal interface Listener {
        fun loadHello()
        fun addMessage(message: SdkMessage)
        fun updateMessage(message: SdkMessage)
        fun refreshMessages()
        fun reset(showErrorMessage: Boolean = false)
        fun onCantConnectError(throwable: Throwable)
        fun showTypingIndicator(show: Boolean)
        fun refreshTypingIndicator()
        fun satisfactionFlowStepUpdated(step: SatisfactionFlowStep)
        fun gdprOptionUpdated(gdprOption: GDPROption)
        fun fileUploadAccessUpdated(allowed: Boolean)
        fun escalationStarted(correlationId: String)
        fun messageTooLarge()
        fun showInvalidSubscriptionError(error: QuaviTroSDK.InvalidVisitorSubscription)
        fun showVisitorBlockedError()
    }
}
