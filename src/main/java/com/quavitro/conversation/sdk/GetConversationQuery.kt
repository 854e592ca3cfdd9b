/*
 * Describes a single GraphQL query, run with Apollo Kotlin, that loads the messages of one
 * conversation chosen by its UUID. The runtime takes the request text, name and id from this
 * class, writes the variables through serializeVariables, and reads the reply with the response
 * adapter into the nested Data, Conversation and Messages classes. The message list itself is
 * parsed into the VisitorMessages fragment type. Equality and hashing depend only on the id, so
 * two queries for the same conversation are treated as the same request.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.GetConversationQuery_ResponseAdapter
import com.quavitro.conversation.sdk.fragment.VisitorMessages
import com.quavitro.conversation.sdk.type.UUID

/**
 * The conversation's id is the query's one variable.
 */
class GetConversationQuery(
    val id: java.util.UUID
) : Query<GetConversationQuery.Data> {
  /**
   * Builds the root field of the schema's Query type and attaches the generated selection set.
   * This gives the runtime the shape of the response as objects it can walk, so it does not have
   * to parse the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Query.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.GetConversationQuerySelections.selections)
  .build()

  /**
   * Returns the fixed hash constant from the companion object. The runtime can send this instead
   * of the full text when persisted queries are in use.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Wraps the generated Data adapter with obj(), which reads the response "data" object field by
   * field into a Data instance.
   */
  override fun adapter(): ObjectAdapter<Data> = GetConversationQuery_ResponseAdapter.Data.obj()

  /**
   * The id goes through the adapter registered for the UUID scalar.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key has to match the $id variable declared in the document. The caller must already have
    // opened the variables object, because only a name and value are written here.
    writer.name("id")
    // The adapter is looked up as Any, so the java.util.UUID is passed without a cast. How it is
    // turned into JSON is up to whatever adapter is registered for the scalar.
    customScalarAdapters.responseAdapterFor<Any>(UUID.type).toJson(writer, customScalarAdapters, id)
  }

  /**
   * Two queries are equal when they ask for the same conversation. The identity check only
   * shortcuts the case where the same object is passed.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // UUID compares by value, so two separate instances holding the same id make the queries
    // equal.
    return other is GetConversationQuery && id == other.id
  }

  /**
   * Matches equals, because equal queries share an id and therefore a hash. This lets queries act
   * as keys in hash-based maps and sets.
   */
  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "GetConversationQuery(id=$id)"

  /**
   * The field is nullable, so a reply with a null conversation still parses into a Data value.
   */
  data class Data(
    val conversation: Conversation?
  ) : Query.Data

  /**
   * The field is nullable, so a conversation with no messages object is still a valid result.
   */
  data class Conversation(
    val messages: Messages?
  )

  /**
   * Holds __typename next to the fragment data because the document asks for it beside the
   * ...VisitorMessages spread. Both values are read from the same JSON object.
   */
  data class Messages(
    val __typename: String,
    val visitorMessages: VisitorMessages
  )

  companion object {
    const val OPERATION_ID: String =
        "7266ce1d3be551d2094ea0219357f93ec7280d7807f4066f2a10670f77c9841e"

    /**
     * Contains the operation and every fragment it reaches, directly or through nested spreads,
     * because each spread fragment must be defined in the same request text. ${'$'} puts a literal
     * dollar sign into the Kotlin string, so ${'$'}id becomes $id in the text that is sent.
     */
    val OPERATION_DOCUMENT: String =
        "query getConversation(${'$'}id: UUID!) { conversation(id: ${'$'}id) { messages { __typename ...VisitorMessages } } }  fragment Bot on Bot { __typename }  fragment Expert on Expert { __typename }  fragment IbbuManager on IbbuManager { __typename }  fragment Professional on Professional { __typename }  fragment ThirdPartyAccount on ThirdPartyAccount { __typename }  fragment Visitor on Visitor { __typename }  fragment ConversationParticipant on ConversationParticipant { __typename ...Bot ...Expert ...IbbuManager ...Professional ...ThirdPartyAccount ...Visitor }  fragment ConversationMessageAttachmentImageLink on ConversationMessageAttachmentImageLink { url description }  fragment VideoAttachment on VideoAttachment { url description }  fragment ConversationMessageAttachmentLinkAction on ConversationMessageAttachmentLinkAction { url title }  fragment ConversationMessageAttachmentSelectAction on ConversationMessageAttachmentSelectAction { title }  fragment ConversationMessageAttachmentAction on ConversationMessageAttachmentAction { __typename ...ConversationMessageAttachmentLinkAction ...ConversationMessageAttachmentSelectAction }  fragment CardAttachment on CardAttachment { image { __typename ...ConversationMessageAttachmentImageLink } optionalTitle: title optionalText: text style video { __typename ...VideoAttachment } actions { __typename ...ConversationMessageAttachmentAction } }  fragment CardBundleAttachment on CardBundleAttachment { optionalTitle: title actionType cards { __typename ...CardAttachment } }  fragment EscalationAcceptedAttachment on EscalationAcceptedAttachment { correlationId type }  fragment EscalationEndedAttachment on EscalationEndedAttachment { correlationId type reason }  fragment EscalationInvitationSentAttachment on EscalationInvitationSentAttachment { correlationId type }  fragment FileAttachment on FileAttachment { fileName mimeType url }  fragment FileBundleAttachment on FileBundleAttachment { attachments { __typename ...FileAttachment } }  fragment ImageAttachment on ImageAttachment { fileName mimeType url }  fragment LinkAttachment on LinkAttachment { url title }  fragment OfferAttachment on OfferAttachment { title imageUrl url description }  fragment ProductAttachment on ProductAttachment { title productUrl isAvailable imageUrl priceText promotionPriceText }  fragment ProductOfferAttachment on ProductOfferAttachment { image { __typename ...ConversationMessageAttachmentImageLink } title priceText offerPriceText optionalDescription: description isAvailable actions { __typename ...ConversationMessageAttachmentAction } }  fragment ProductOfferBundleAttachment on ProductOfferBundleAttachment { productOffers { __typename ...ProductOfferAttachment } }  fragment QuickReplyMenuAttachment on QuickReplyMenuAttachment { message choices }  fragment UnsupportedAttachment on UnsupportedAttachment { _unusedField }  fragment ParticipantConversationMessageAttachment on ConversationMessageAttachment { __typename ...CardAttachment ...CardBundleAttachment ...EscalationAcceptedAttachment ...EscalationEndedAttachment ...EscalationInvitationSentAttachment ...FileAttachment ...FileBundleAttachment ...ImageAttachment ...LinkAttachment ...OfferAttachment ...ProductAttachment ...ProductOfferAttachment ...ProductOfferBundleAttachment ...QuickReplyMenuAttachment ...UnsupportedAttachment }  fragment ParticipantConversationMessage on ParticipantConversationMessage { messageId text createdAt author { __typename ...ConversationParticipant } sentAs { __typename ...ConversationParticipant } attachments { __typename ...ParticipantConversationMessageAttachment } }  fragment WaitingTimeEstimatedSystemAttachment on WaitingTimeEstimatedSystemAttachment { message until estimation }  fragment WaitingTimeExceededSystemAttachment on WaitingTimeExceededSystemAttachment { message until }  fragment UnsupportedSystemMessageAttachment on UnsupportedSystemMessageAttachment { _unusedField }  fragment SystemConversationMessageAttachment on SystemConversationMessageAttachment { __typename ...WaitingTimeEstimatedSystemAttachment ...WaitingTimeExceededSystemAttachment ...UnsupportedSystemMessageAttachment }  fragment SystemMessage on SystemMessage { systemMessageId createdAt attachments { __typename ...SystemConversationMessageAttachment } }  fragment ConversationMessage on ConversationMessage { __typename ...ParticipantConversationMessage ...SystemMessage }  fragment VisitorMessages on ConversationMessageConnection { __typename edges { cursor node { __typename ...ConversationMessage } } pageInfo { hasPreviousPage hasNextPage startCursor endCursor } }"

    /**
     * Must match the operation name written after the query keyword in the document,
     * "getConversation".
     */
    val OPERATION_NAME: String = "getConversation"
  }
}
