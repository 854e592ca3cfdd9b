package com.quavitro.conversation.sdk.feature.chatbox

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.conversation.SdkMessage

/**
 * Events a chatbox fragment reports while loading and running a conversation. Connection errors,
 * REST API errors, execution failures and other exceptions each arrive through a separate method,
 * so an implementer must handle every one. Message callbacks pass the affected SdkMessage for
 * receiving, sending, updating and deleting. onStateChanged carries both loading and targeting
 * state in one call.
 */
interface ChatboxFragmentCallback {

    /**
     * Called when loading of a conversation has started.
     */
    fun onLoadingStarted()

    /**
     * Called when the toolbar title should change.
     */
    fun onTitleChanged(title: String)

    /**
     * Called when an error has occurred during loading of the conversation.
     * @param throwable [Throwable] that has been caught
     */
    fun onConnectionError(throwable: Throwable)

    /**
     * @param typing [Boolean] to know if an operator is typing
     */
    fun onTypingChanged(typing: Boolean)

    /**
     * Called when the chatbox should be dismissed
     */
    fun onDismissRequested()

    /**
     * Called when an execution exception has occurred.
     * @param throwable [Throwable] that has been caught
     */
    fun onFailure(throwable: Throwable)

    /**
     * Called when the SDK receives a message.
     * @param message : the received message.
     */
    fun onMessageReceived(message: SdkMessage)

    /**
     * Called when the SDK receives an error from a REST API call.
     * @param exception the error that as been caught on the execution of a REST API request
     */
    fun onRestApiError(exception: QuaviTroSDK.RestApiException)

    /**
     * Called when a message posted by the end-user has been sent.
     * @param message the reference to the message that will have its status updated.
     */
    fun onMessageSent(message: SdkMessage)

    /**
     * On a message updated
     * @param message [SdkMessage]
     */
    fun onMessageUpdated(message: SdkMessage)

    /**
     * On a message deleted
     * @param message [SdkMessage]
     */
    fun onMessageDeleted(message: SdkMessage)

    /**
     * On an exception
     * @param exception
     */
    fun onException(exception: Exception)

    /**
     * Adapt the view and container to the state of the chatbox.
     * @param hasLoadedConversation [Boolean] true if it has a loaded conversation.
     * @param isConversationAvailable [Boolean] true if the targeting of the conversation is still active.
     */
    fun onStateChanged(hasLoadedConversation: Boolean, isConversationAvailable: Boolean)
}
