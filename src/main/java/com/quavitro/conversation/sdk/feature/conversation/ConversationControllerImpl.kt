package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import kotlinx.coroutines.coroutineScope

/**
 * Builds a per-listener action that passes the failed message back through onMessageReceived.
 */
internal fun ConversationControllerImpl.uploadAttachmentFailedListener(message: SdkMessage) : (ChatboxFragmentCallback) -> Unit = { listener ->
    listener.onMessageReceived(message)
}

/**
 * Looks the message up again by id so the stored instance is the one updated; when it is absent,
 * only a warning is logged.
 */
private suspend fun ConversationControllerImpl.uploadAttachment(message: SdkMessage, attachmentByteArray: ByteArray) = coroutineScope {
    logForObject(Logger.Level.VERBOSE, "uploadAttachment", null)
    val sdkMessage = conversation.findMessage(message.messageId)
    sdkMessage?.let {
        // Expects the message kind to carry at least one attachment; first() throws when the list
        // is empty.
        val attachment = sdkMessage.kind.getAttachments().first() as MessageAttachment
        val response = graphQLApi.getAttachmentUrls(attachment)
        if (response is ApiResponse.Success) {
            val attachmentUrls = response.data
            // Only Image and File attachments carry a MIME type; other attachment types are
            // uploaded without one.
            val mimeType = when (attachment) {
                is MessageAttachment.Image -> attachment.mimeType
                is MessageAttachment.File -> attachment.mimeType
                else -> ""
            }
            val uploadResult =
                attachmentFileUploader.uploadFile(attachmentUrls.writeUrl, mimeType, attachmentByteArray)
            if (uploadResult) {
                // After a successful upload, the local attachment is replaced by one pointing at
                // readUrl, keeping file name and MIME type; other kinds stay unchanged.
                sdkMessage.kind = when (val kind = sdkMessage.kind) {
                    is MessageKind.Image -> MessageKind.Image(
                        MessageAttachment.Image(
                            kind.image.fileName,
                            kind.image.mimeType,
                            attachmentUrls.readUrl
                        )
                    )
                    is MessageKind.File -> MessageKind.File(
                        MessageAttachment.File(
                            fileName = kind.file.fileName,
                            mimeType = kind.file.mimeType,
                            url = attachmentUrls.readUrl
                        )
                    )
                    else -> kind
                }
                QuaviTroSDK.uiSdkScope {
                    notifyMessageUploaded(sdkMessage)
                }
            } else {
                // A failed upload and a failed URL request both end as an UnsentAttachment that
                // keeps the original bytes with the message.
                QuaviTroSDK.uiSdkScope {
                    uploadAttachmentFailed(
                        SdkMessage.Visitor.UnsentAttachment(sdkMessage, attachmentByteArray)
                    )
                }
            }
        } else {
            sdkMessage.let { localMessage ->
                QuaviTroSDK.uiSdkScope {
                    uploadAttachmentFailed(
                        SdkMessage.Visitor.UnsentAttachment(
                            localMessage,
                            attachmentByteArray
                        )
                    )
                }
            }
        }
    } ?: run {
        logForObject(Logger.Level.WARNING, "uploadAttachment: can't find message in conversation.", null)
    }
}
