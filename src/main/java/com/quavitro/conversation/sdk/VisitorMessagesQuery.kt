/*
 * Describes a GraphQL query that fetches one page of conversation messages, with no targeting rule
 * or language input, and the types its reply is read into. A client sends OPERATION_DOCUMENT or
 * OPERATION_ID, writes pageCount and after through serializeVariables, and parses the data object
 * with adapter(). Unlike the targeting-rule query, the variables are written inline here and the
 * reply has only the messages branch. Paging is done by building a new instance with the next
 * cursor in after.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.adapter.VisitorMessagesQuery_ResponseAdapter
import com.quavitro.conversation.sdk.fragment.VisitorMessages

/**
 * pageCount is non-null and always written. after is an Optional, so a caller can leave the cursor
 * out entirely, as for a first page, rather than sending null.
 */
data class VisitorMessagesQuery(
    val pageCount: Int,
    val after: Optional<String?>
) : Query<VisitorMessagesQuery.Data> {
  /**
   * Gives the normalized cache the selection tree for the reply, rooted at a data field of the
   * Query type and defined in VisitorMessagesQuerySelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Query.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.VisitorMessagesQuerySelections.__root)
  .build()

  /**
   * Fixed operation identifier for requests sent by id; see OPERATION_ID.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes name/value pairs only, without opening or closing a JSON object, so the caller must
   * already be inside the variables object. For example, pageCount = 20 with after =
   * Optional.Absent writes pageCount: 20 alone, while after = Optional.Present(c1) adds after: c1.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("pageCount")
    // IntAdapter writes pageCount as a JSON number. There is no range check, so zero or negative
    // values reach the server as given.
    IntAdapter.toJson(writer, customScalarAdapters, pageCount)
    // "after" is only written when a value was supplied
    if (after is Optional.Present) {
      writer.name("after")
      // present() unwraps the Optional.Present before delegating to NullableStringAdapter, so
      // Optional.Present(null) is sent as an explicit JSON null, which differs from leaving after
      // out.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, after)
    }
  }

  /**
   * Parses the reply's data object into Data through VisitorMessagesQuery_ResponseAdapter.
   */
  override fun adapter(): ObjectAdapter<Data> = VisitorMessagesQuery_ResponseAdapter.Data.obj(false)

  /**
   * One page of messages: __typename plus the fields of the VisitorMessages fragment, whose
   * pageInfo endCursor supplies the next request's after.
   */
  data class Messages(
    val __typename: String,
    val visitorMessages: VisitorMessages
  )

  /**
   * messages is nullable, so a reply may carry this container without any page.
   */
  data class ConversationsVisitorMessages(
    val messages: Messages?
  )

  /**
   * Both this field and messages must be null-checked before reaching the fragment.
   */
  data class Data(
    val conversationsVisitorMessages: ConversationsVisitorMessages?
  ) : Query.Data

  companion object {
    /**
     * Fixed identifier returned by id().
     */
    const val OPERATION_ID: String =
        "2d5988437d487c91b16c233d241e670470c721db6912e7e000c5fa338cfb9cf2"

    /**
     * Query text returned by document(). The messages field is paged by first: pageCount and
     * after: after, with no input object, and is followed by every fragment reachable from
     * VisitorMessages. Each ${'$'} produces a literal dollar sign before a variable name.
     */
    const val OPERATION_DOCUMENT: String =
        "query visitorMessages(${'$'}pageCount: Int!, ${'$'}after: String) { conversationsVisitorMessages { messages(first: ${'$'}pageCount, after: ${'$'}after) { __typename ...VisitorMessages } } }  fragment Bot on Bot { __typename }  fragment Expert on Expert { __typename }  fragment IbbuManager on IbbuManager { __typename }  fragment Professional on Professional { __typename }  fragment ThirdPartyAccount on ThirdPartyAccount { __typename }  fragment Visitor on Visitor { __typename }  fragment ConversationParticipant on ConversationParticipant { __typename ...Bot ...Expert ...IbbuManager ...Professional ...ThirdPartyAccount ...Visitor }  fragment ConversationMessageAttachmentImageLink on ConversationMessageAttachmentImageLink { url description }  fragment VideoAttachment on VideoAttachment { url description }  fragment ConversationMessageAttachmentLinkAction on ConversationMessageAttachmentLinkAction { url title }  fragment ConversationMessageAttachmentSelectAction on ConversationMessageAttachmentSelectAction { title }  fragment ConversationMessageAttachmentAction on ConversationMessageAttachmentAction { __typename ...ConversationMessageAttachmentLinkAction ...ConversationMessageAttachmentSelectAction }  fragment CardAttachment on CardAttachment { image { __typename ...ConversationMessageAttachmentImageLink } optionalTitle: title optionalText: text style video { __typename ...VideoAttachment } actions { __typename ...ConversationMessageAttachmentAction } }  fragment CardBundleAttachment on CardBundleAttachment { optionalTitle: title actionType cards { __typename ...CardAttachment } }  fragment EscalationAcceptedAttachment on EscalationAcceptedAttachment { correlationId type }  fragment EscalationEndedAttachment on EscalationEndedAttachment { correlationId type reason }  fragment EscalationInvitationSentAttachment on EscalationInvitationSentAttachment { correlationId type }  fragment FileAttachment on FileAttachment { fileName mimeType url }  fragment FileBundleAttachment on FileBundleAttachment { attachments { __typename ...FileAttachment } }  fragment ImageAttachment on ImageAttachment { fileName mimeType url }  fragment LinkAttachment on LinkAttachment { url title }  fragment OfferAttachment on OfferAttachment { title imageUrl url description }  fragment ProductAttachment on ProductAttachment { title productUrl isAvailable imageUrl priceText promotionPriceText }  fragment ProductOfferAttachment on ProductOfferAttachment { image { __typename ...ConversationMessageAttachmentImageLink } title priceText offerPriceText optionalDescription: description isAvailable actions { __typename ...ConversationMessageAttachmentAction } }  fragment ProductOfferBundleAttachment on ProductOfferBundleAttachment { productOffers { __typename ...ProductOfferAttachment } }  fragment QuickReplyMenuAttachment on QuickReplyMenuAttachment { message choices }  fragment UnsupportedAttachment on UnsupportedAttachment { _unusedField }  fragment ParticipantConversationMessageAttachment on ConversationMessageAttachment { __typename ...CardAttachment ...CardBundleAttachment ...EscalationAcceptedAttachment ...EscalationEndedAttachment ...EscalationInvitationSentAttachment ...FileAttachment ...FileBundleAttachment ...ImageAttachment ...LinkAttachment ...OfferAttachment ...ProductAttachment ...ProductOfferAttachment ...ProductOfferBundleAttachment ...QuickReplyMenuAttachment ...UnsupportedAttachment }  fragment ParticipantConversationMessage on ParticipantConversationMessage { messageId text createdAt author { __typename ...ConversationParticipant } sentAs { __typename ...ConversationParticipant } attachments { __typename ...ParticipantConversationMessageAttachment } }  fragment WaitingTimeEstimatedSystemAttachment on WaitingTimeEstimatedSystemAttachment { message until estimation }  fragment WaitingTimeExceededSystemAttachment on WaitingTimeExceededSystemAttachment { message until }  fragment UnsupportedSystemMessageAttachment on UnsupportedSystemMessageAttachment { _unusedField }  fragment SystemConversationMessageAttachment on SystemConversationMessageAttachment { __typename ...WaitingTimeEstimatedSystemAttachment ...WaitingTimeExceededSystemAttachment ...UnsupportedSystemMessageAttachment }  fragment SystemMessage on SystemMessage { systemMessageId createdAt attachments { __typename ...SystemConversationMessageAttachment } }  fragment ConversationMessage on ConversationMessage { __typename ...ParticipantConversationMessage ...SystemMessage }  fragment VisitorMessages on ConversationMessageConnection { __typename edges { cursor node { __typename ...ConversationMessage } } pageInfo { hasPreviousPage hasNextPage startCursor endCursor } }"

    /**
     * Operation name returned by name(); it matches the name after the query keyword in the
     * document.
     */
    val OPERATION_NAME: String = "visitorMessages"
  }
}
