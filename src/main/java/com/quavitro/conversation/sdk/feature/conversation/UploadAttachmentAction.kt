/*
 * Sends the held SdkMessage through the controller's sendXmppMessage each time it is invoked.
 */
package com.quavitro.conversation.sdk.feature.conversation

internal class UploadAttachmentAction(
    private val controller: ConversationControllerImpl,
    private val message: SdkMessage
) {

    operator fun invoke() {
        controller.sendXmppMessage(message)
    }
}
