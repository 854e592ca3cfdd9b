/*
 * Data class holding two mutable URL strings, readUrl and writeUrl.
 */
package com.quavitro.conversation.sdk.feature.chatbox.attachment

internal data class AttachmentUrls(
        var readUrl: String,
        var writeUrl: String
)
