/*
 * Declares the visitor's conversation controller: a mutable list of ConversationListener and the
 * ongoing conversation, if any. Its nested Listener turns each controller notification into a
 * ChatboxFragmentCallback update through default methods; the GDPR, satisfaction and file-upload
 * paths, and reset without an error, hand this listener to the function that
 * QuaviTroSDK.conversationControllerImpl.gdprOptionAction() returns.
 */
package com.quavitro.conversation.sdk.feature.conversation

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionFlowStep

/**
 * The visitor's conversation.
 */
@Keep
interface ConversationController {

    /**
     * Exposed as a MutableList, so callers add and remove listeners on it directly.
     */
    @get:Keep
    val listeners: MutableList<ConversationListener>

    @Keep
    fun ongoingConversation(): OngoingConversation?

    /**
     * The chatbox screen, told how to render the conversation; each callback is one of the
     * screen's [ChatboxFragmentCallback] updates.
     */
    interface Listener : ChatboxFragmentCallback {
        fun loadHello() = onFailure(QuaviTroSDK.InvalidJwtException())
        fun addMessage(message: SdkMessage) = onMessageReceived(message)
        fun updateMessage(message: SdkMessage) = onMessageUpdated(message)
        fun refreshMessages() = onTypingChanged(false)
        // Example: reset(true) reports an InvalidConversationException failure; reset() clears the
        // typing indicator and re-applies the GDPR option action.
        fun reset(showErrorMessage: Boolean = false) = if (showErrorMessage) {
            onFailure(QuaviTroSDK.InvalidConversationException("An error occurred while retrieving the conversation"))
        } else {
            onTypingChanged(false)
            // A reloaded conversation tells the screen whether it may be written in
            QuaviTroSDK.conversationControllerImpl.gdprOptionAction()(this)
        }
        fun onCantConnectError(throwable: Throwable) = onFailure(throwable)
        fun showTypingIndicator(show: Boolean) = onTypingChanged(show)
        fun refreshTypingIndicator() = onTypingChanged(false)
        // The step is not read; the screen's state comes from the GDPR option action alone, and
        // the same holds for the option and the flag in the next two methods.
        fun satisfactionFlowStepUpdated(step: SatisfactionFlowStep) = QuaviTroSDK.conversationControllerImpl.gdprOptionAction()(this)
        fun gdprOptionUpdated(gdprOption: GDPROption) = QuaviTroSDK.conversationControllerImpl.gdprOptionAction()(this)
        fun fileUploadAccessUpdated(allowed: Boolean) = QuaviTroSDK.conversationControllerImpl.gdprOptionAction()(this)
        // The correlation id is passed to the screen as its title.
        fun escalationStarted(correlationId: String) = onTitleChanged(correlationId)
        fun messageTooLarge() = onDismissRequested()
        fun showInvalidSubscriptionError(error: QuaviTroSDK.InvalidVisitorSubscription) = onFailure(error)
        fun showVisitorBlockedError() = onLoadingStarted()
    }
}
