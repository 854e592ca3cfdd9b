/*
 * Describes one GraphQL query that fetches conversation messages chosen by a targeting rule id and
 * a language, together with proactive bot messages, and the types its reply is read into. The
 * query object holds the four variables. A client sends document() or id() with the variables
 * written by serializeVariables, then turns the JSON reply into Data through adapter(). Data nests
 * ConversationsVisitorMessages, whose two optional branches each wrap the shared VisitorMessages
 * fragment. The object is immutable, so paging means building a new query with a different after
 * value.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.adapter.VisitorMessagesFromTargetingRuleQuery_ResponseAdapter
import com.quavitro.conversation.sdk.adapter.VisitorMessagesFromTargetingRuleQuery_VariablesAdapter
import com.quavitro.conversation.sdk.fragment.VisitorMessages
import com.quavitro.conversation.sdk.type.Language
import java.util.UUID

/**
 * targetingRuleId and language go into the conversationsVisitorMessagesInput object, while
 * pageCount and after page only the messages branch as first and after. For after, Optional.Absent
 * and Optional.Present(null) are distinct values, and how each is written is decided in the
 * variables adapter.
 */
data class VisitorMessagesFromTargetingRuleQuery(
    val targetingRuleId: UUID,
    val language: Language,
    val pageCount: Int,
    val after: Optional<String?>
) : Query<VisitorMessagesFromTargetingRuleQuery.Data> {
  /**
   * Gives the normalized cache the selection tree for the reply, rooted at a field named data of
   * the schema's Query type. The tree lives in VisitorMessagesFromTargetingRuleQuerySelections and
   * has to match OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Query.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.VisitorMessagesFromTargetingRuleQuerySelections.__root)
  .build()

  /**
   * Returns the fixed operation identifier, which a client can send in place of the full query
   * text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates variable writing to the variables adapter, passing this instance so the adapter
   * reads the variable values from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = VisitorMessagesFromTargetingRuleQuery_VariablesAdapter.writeVariables(writer,
      customScalarAdapters, this)

  /**
   * Parses the reply's data object into Data through the response adapter for this query.
   */
  override fun adapter(): ObjectAdapter<Data> = VisitorMessagesFromTargetingRuleQuery_ResponseAdapter.Data.obj(false)

  /**
   * Proactive bot messages are selected without paging arguments in the document, so pageCount and
   * after do not apply to them.
   */
  data class ProactiveBotMessages(
    val __typename: String,
    val visitorMessages: VisitorMessages
  )

  data class Messages(
    val __typename: String,
    val visitorMessages: VisitorMessages
  )

  /**
   * Either branch can be null in the reply, so callers must check each one. messages is the paged
   * branch, fetched with first: pageCount and after: after.
   */
  data class ConversationsVisitorMessages(
    val messages: Messages?,
    val proactiveBotMessages: ProactiveBotMessages?
  )

  /**
   * conversationsVisitorMessages is nullable, so callers check it before reaching either message
   * branch.
   */
  data class Data(
    val conversationsVisitorMessages: ConversationsVisitorMessages?
  ) : Query.Data

  companion object {
    /**
     * Fixed identifier returned by id() and kept alongside the document text.
     */
    const val OPERATION_ID: String =
        "792a949ec9d7f69e25f75029e63cf9ebf854cafd53762852034e03db52e23ce3"

    /**
     * Full query text returned by document(): the operation plus every fragment it spreads, down
     * to each attachment and participant type. Each page of messages comes back as edges with a
     * cursor and a pageInfo block. The endCursor of one reply can be passed as after to fetch the
     * next page while hasNextPage is true. Each ${'$'} produces a literal dollar sign before a
     * variable name.
     */
    const val OPERATION_DOCUMENT: String =
        "query visitorMessagesFromTargetingRule(${'$'}targetingRuleId: UUID!, ${'$'}language: Language!, ${'$'}pageCount: Int!, ${'$'}after: String) { conversationsVisitorMessages(conversationsVisitorMessagesInput: { targetingRuleId: ${'$'}targetingRuleId language: ${'$'}language } ) { messages(first: ${'$'}pageCount, after: ${'$'}after) { __typename ...VisitorMessages } proactiveBotMessages { __typename ...VisitorMessages } } }  fragment Bot on Bot { __typename }  fragment Expert on Expert { __typename }  fragment IbbuManager on IbbuManager { __typename }  fragment Professional on Professional { __typename }  fragment ThirdPartyAccount on ThirdPartyAccount { __typename }  fragment Visitor on Visitor { __typename }  fragment ConversationParticipant on ConversationParticipant { __typename ...Bot ...Expert ...IbbuManager ...Professional ...ThirdPartyAccount ...Visitor }  fragment ConversationMessageAttachmentImageLink on ConversationMessageAttachmentImageLink { url description }  fragment VideoAttachment on VideoAttachment { url description }  fragment ConversationMessageAttachmentLinkAction on ConversationMessageAttachmentLinkAction { url title }  fragment ConversationMessageAttachmentSelectAction on ConversationMessageAttachmentSelectAction { title }  fragment ConversationMessageAttachmentAction on ConversationMessageAttachmentAction { __typename ...ConversationMessageAttachmentLinkAction ...ConversationMessageAttachmentSelectAction }  fragment CardAttachment on CardAttachment { image { __typename ...ConversationMessageAttachmentImageLink } optionalTitle: title optionalText: text style video { __typename ...VideoAttachment } actions { __typename ...ConversationMessageAttachmentAction } }  fragment CardBundleAttachment on CardBundleAttachment { optionalTitle: title actionType cards { __typename ...CardAttachment } }  fragment EscalationAcceptedAttachment on EscalationAcceptedAttachment { correlationId type }  fragment EscalationEndedAttachment on EscalationEndedAttachment { correlationId type reason }  fragment EscalationInvitationSentAttachment on EscalationInvitationSentAttachment { correlationId type }  fragment FileAttachment on FileAttachment { fileName mimeType url }  fragment FileBundleAttachment on FileBundleAttachment { attachments { __typename ...FileAttachment } }  fragment ImageAttachment on ImageAttachment { fileName mimeType url }  fragment LinkAttachment on LinkAttachment { url title }  fragment OfferAttachment on OfferAttachment { title imageUrl url description }  fragment ProductAttachment on ProductAttachment { title productUrl isAvailable imageUrl priceText promotionPriceText }  fragment ProductOfferAttachment on ProductOfferAttachment { image { __typename ...ConversationMessageAttachmentImageLink } title priceText offerPriceText optionalDescription: description isAvailable actions { __typename ...ConversationMessageAttachmentAction } }  fragment ProductOfferBundleAttachment on ProductOfferBundleAttachment { productOffers { __typename ...ProductOfferAttachment } }  fragment QuickReplyMenuAttachment on QuickReplyMenuAttachment { message choices }  fragment UnsupportedAttachment on UnsupportedAttachment { _unusedField }  fragment ParticipantConversationMessageAttachment on ConversationMessageAttachment { __typename ...CardAttachment ...CardBundleAttachment ...EscalationAcceptedAttachment ...EscalationEndedAttachment ...EscalationInvitationSentAttachment ...FileAttachment ...FileBundleAttachment ...ImageAttachment ...LinkAttachment ...OfferAttachment ...ProductAttachment ...ProductOfferAttachment ...ProductOfferBundleAttachment ...QuickReplyMenuAttachment ...UnsupportedAttachment }  fragment ParticipantConversationMessage on ParticipantConversationMessage { messageId text createdAt author { __typename ...ConversationParticipant } sentAs { __typename ...ConversationParticipant } attachments { __typename ...ParticipantConversationMessageAttachment } }  fragment WaitingTimeEstimatedSystemAttachment on WaitingTimeEstimatedSystemAttachment { message until estimation }  fragment WaitingTimeExceededSystemAttachment on WaitingTimeExceededSystemAttachment { message until }  fragment UnsupportedSystemMessageAttachment on UnsupportedSystemMessageAttachment { _unusedField }  fragment SystemConversationMessageAttachment on SystemConversationMessageAttachment { __typename ...WaitingTimeEstimatedSystemAttachment ...WaitingTimeExceededSystemAttachment ...UnsupportedSystemMessageAttachment }  fragment SystemMessage on SystemMessage { systemMessageId createdAt attachments { __typename ...SystemConversationMessageAttachment } }  fragment ConversationMessage on ConversationMessage { __typename ...ParticipantConversationMessage ...SystemMessage }  fragment VisitorMessages on ConversationMessageConnection { __typename edges { cursor node { __typename ...ConversationMessage } } pageInfo { hasPreviousPage hasNextPage startCursor endCursor } }"

    /**
     * Operation name returned by name(); it matches the name after the query keyword in
     * OPERATION_DOCUMENT.
     */
    val OPERATION_NAME: String = "visitorMessagesFromTargetingRule"
  }
}
