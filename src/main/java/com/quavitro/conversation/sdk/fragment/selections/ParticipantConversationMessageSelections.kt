/*
 * Describes the fields read for a message sent by a conversation participant: its id, optional
 * text, creation time, the author and sentAs participants, and its attachments. Scalar fields sit
 * directly in the list. Each object field carries its own nested list that selects __typename plus
 * a fragment, so a polymorphic value can be matched against its concrete type. Participant fields
 * come from ConversationParticipantSelections and attachment fields from
 * ParticipantConversationMessageAttachmentSelections. Both of those objects must stay in step with
 * the type names listed here.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.ConversationMessageAttachment
import com.quavitro.conversation.sdk.type.ConversationParticipant
import com.quavitro.conversation.sdk.type.DateTime
import com.quavitro.conversation.sdk.type.GraphQLString

/**
 * messageId and createdAt are non-null while text is nullable, so a matching message always
 * carries an id and a timestamp but may carry no text. Attachments are matched in two steps: the
 * outer fragment here accepts any of thirty-one attachment type names, and the inner list then
 * picks the fragment for the entry's exact type. For example, an entry with __typename
 * "LinkAttachment" passes the outer fragment and then reads url and title. An entry with
 * "TimePickerAttachment" passes the outer fragment but finds no inner fragment, so only __typename
 * is read for it.
 */
object ParticipantConversationMessageSelections {
  /**
   * author and sentAs share one shape. Each is a nullable ConversationParticipant narrowed by a
   * fragment covering its six concrete types, and each reads
   * ConversationParticipantSelections.selections. attachments is a non-null list of
   * non-null entries, so it can be empty but is never null and never holds nulls. Each entry is
   * resolved through ParticipantConversationMessageAttachmentSelections, whose fragments match on
   * __typename.
   */
  @JvmField
  val participantConversationMessageFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "messageId", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "text", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "createdAt", type = DateTime.type.notNull()).build(),
    CompiledField.Builder(
      name = "author", type =
      ConversationParticipant.type
    ).selections(
      listOf(
        CompiledField.Builder(
          name = "__typename", type =
          GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "ConversationParticipant",
          possibleTypes = listOf(
            "Visitor", "ThirdPartyAccount",
            "IbbuManager", "Professional", "Bot", "Expert"
          )
        ).selections(ConversationParticipantSelections.selections).build()
      )
    ).build(),
    CompiledField.Builder(
      name = "sentAs", type =
      ConversationParticipant.type
    ).selections(
      listOf(
        CompiledField.Builder(
          name = "__typename", type =
          GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "ConversationParticipant",
          possibleTypes = listOf(
            "Visitor", "ThirdPartyAccount",
            "IbbuManager", "Professional", "Bot", "Expert"
          )
        ).selections(ConversationParticipantSelections.selections).build()
      )
    ).build(),
    CompiledField.Builder(
      name = "attachments", type =
      ConversationMessageAttachment.type.notNull().list().notNull()
    ).selections(
      listOf(
        CompiledField.Builder(
          name = "__typename", type =
          GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "ConversationMessageAttachment",
          possibleTypes = listOf(
            "ImageAttachment",
            "OfferAttachment", "LinkAttachment", "ProductAttachment",
            "FileAttachment", "QuickReplyMenuAttachment", "ProductOfferAttachment",
            "CardBundleAttachment", "CardAttachment", "ProductOfferBundleAttachment",
            "FileBundleAttachment", "ContextualInfosAttachment", "ListPickerAttachment",
            "ListPickerResponseAttachment", "TimePickerAttachment",
            "TimePickerResponseAttachment", "AuthenticationRequestedAttachment",
            "FailedAuthenticationResponseAttachment",
            "SuccessfulAuthenticationResponseAttachment", "ApplePayPaymentRequestedAttachment",
            "FailedApplePayPaymentResponseAttachment",
            "SuccessfulApplePayPaymentResponseAttachment",
            "AppleBusinessChatMessageExtensionAttachment", "ConversationBlockedAttachment",
            "EscalationAcceptedAttachment", "EscalationInvitationSentAttachment",
            "EscalationEndedAttachment", "PickedUpAttachment", "HungUpAttachment",
            "LiveAgentRequestedAttachment", "UnsupportedAttachment"
          )
        ).selections(ParticipantConversationMessageAttachmentSelections.participantConversationMessageAttachmentFragments).build()
      )
    ).build()
  )
}
