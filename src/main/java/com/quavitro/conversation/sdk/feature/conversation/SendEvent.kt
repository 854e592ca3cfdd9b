package com.quavitro.conversation.sdk.feature.conversation

/**
 * Requests sent to the conversation controller.
 */
internal enum class SendEvent {
    checkFileUploadAccess
}
