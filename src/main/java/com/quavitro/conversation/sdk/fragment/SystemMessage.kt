/*
 * System message fragment with a UUID id, a creation Date and attachments that each pair a type
 * name with its parsed attachment.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment
import java.util.Date
import java.util.UUID

data class SystemMessage(
    val systemMessageId: UUID,
    val createdAt: Date,
    val attachments: List<Attachment>
) : Fragment.Data {
    data class Attachment(
        val __typename: String,
        val systemConversationMessageAttachment: SystemConversationMessageAttachment
    )
}
