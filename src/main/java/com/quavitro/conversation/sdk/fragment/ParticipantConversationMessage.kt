/*
 * Holds one message read through a GraphQL fragment: id, optional text, creation time, optional
 * author and sent-as participant, and a list of attachments.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment
import java.util.Date

data class ParticipantConversationMessage(
  val messageId: String,
  val text: String?,
  val createdAt: Date,
  val author: Author?,
  val sentAs: SentAs?,
  val attachments: List<Attachment>
) : Fragment.Data {
  data class Author(
    val __typename: String,
    val conversationParticipant: ConversationParticipant
  )

  data class SentAs(
    val __typename: String,
    val conversationParticipant: ConversationParticipant
  )

  /**
   * Pairs an attachment's typename with its nested attachment fragment.
   */
  data class Attachment(
    val __typename: String,
    val participantConversationMessageAttachment: ParticipantConversationMessageAttachment
  )
}
