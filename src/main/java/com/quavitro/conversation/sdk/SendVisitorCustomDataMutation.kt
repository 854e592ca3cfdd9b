/*
 * Describes one GraphQL mutation that sets custom key/value data on a visitor's conversation and
 * parses the reply into nested data classes. serializeVariables writes the constructor values and
 * the fixed source as variables, DOCUMENT is sent as the operation text, and adapter() reads the
 * reply into Data. Each returned entry carries __typename and one nullable field per inline
 * fragment of DOCUMENT, and callers read the Int, String, Float or Boolean variant that is
 * non-null. equals, hashCode and toString cover all five values.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.SendVisitorCustomDataMutation_ResponseAdapter
import com.quavitro.conversation.sdk.adapter.SendVisitorCustomDataMutation_VariablesAdapter
import com.quavitro.conversation.sdk.type.Source
import java.util.UUID

public class SendVisitorCustomDataMutation(
  public val sourceVisitorId: String,
  public val projectId: Int,
  public val conversationId: UUID,
  public val customData: List<com.quavitro.conversation.sdk.type.VisitorConversationCustomDataInput>,
) : Mutation<SendVisitorCustomDataMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.SendVisitorCustomDataMutationSelections.__root)
  .build()

  /**
   * Literal operation identifier returned by id(); it is not computed from DOCUMENT at runtime, so
   * editing DOCUMENT leaves it unchanged.
   */
  private val _id = "ee316efbcf2c20754cd99f46a26ac029ae37a4f6949394e8a13fec74d8a90b97"

  override fun name(): String = "sendVisitorCustomData"

  /**
   * Not a constructor parameter: every instance carries ONSITE, so although equals and hashCode
   * include it, it never makes two instances differ.
   */
  public val source: Source = Source.ONSITE

  override fun adapter(): ObjectAdapter<Data> = SendVisitorCustomDataMutation_ResponseAdapter.Data.obj(false)

  /**
   * Passes this instance to the generated variables adapter, which reads the properties from it,
   * and hands the scalar adapters through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SendVisitorCustomDataMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  override fun document(): String = DOCUMENT

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SendVisitorCustomDataMutation) return false
    if (sourceVisitorId != other.sourceVisitorId) return false
    if (projectId != other.projectId) return false
    if (source != other.source) return false
    if (conversationId != other.conversationId) return false
    if (customData != other.customData) return false

    return true
  }

  /**
   * Uses the 31-multiplier fold in the same field order as equals, and Int arithmetic wraps on
   * overflow. If the visitor id hashes to 1 and projectId is 2, the first two steps give 31 * 1 +
   * 2 = 33.
   */
  override fun hashCode(): Int {
    var result = sourceVisitorId.hashCode()
    result = 31 * result + projectId
    result = 31 * result + source.hashCode()
    result = 31 * result + conversationId.hashCode()
    result = 31 * result + customData.hashCode()
    return result
  }

  override fun id(): String = _id

  override fun toString(): String = "SendVisitorCustomDataMutation(sourceVisitorId=$sourceVisitorId, projectId=$projectId, source=$source, conversationId=$conversationId, customData=$customData)"

  /**
   * Root of the parsed reply; its single field is nullable, so a reply with a null
   * visitorConversationCustomDataSet still yields a Data.
   */
  @Suppress("NAME_SHADOWING")
  public data class Data(
    val visitorConversationCustomDataSet: VisitorConversationCustomDataSet?
  ) : Mutation.Data

  @Suppress("NAME_SHADOWING")
  public data class VisitorConversationCustomDataSet(
    val id: UUID,
    val conversationId: UUID,
    val customData: List<CustomDatum>
  )

  /**
   * One returned entry: the fragment field whose type condition in DOCUMENT matches __typename
   * holds the key and value, and the other three are null.
   */
  @Suppress("NAME_SHADOWING")
  public data class CustomDatum(
    val __typename: String,
    val onVisitorConversationCustomDataEntryInt: OnVisitorConversationCustomDataEntryInt?,
    val onVisitorConversationCustomDataEntryString: OnVisitorConversationCustomDataEntryString?,
    val onVisitorConversationCustomDataEntryFloat: OnVisitorConversationCustomDataEntryFloat?,
    val onVisitorConversationCustomDataEntryBoolean: OnVisitorConversationCustomDataEntryBoolean?
  )

  @Suppress("NAME_SHADOWING")
  public data class OnVisitorConversationCustomDataEntryInt(
    val key: String,
    val intValue: Int
  )

  @Suppress("NAME_SHADOWING")
  public data class OnVisitorConversationCustomDataEntryString(
    val key: String,
    val stringValue: String
  )

  /**
   * GraphQL Float values are held as Kotlin Double, not Float.
   */
  @Suppress("NAME_SHADOWING")
  public data class OnVisitorConversationCustomDataEntryFloat(
    val key: String,
    val floatValue: Double
  )

  @Suppress("NAME_SHADOWING")
  public data class OnVisitorConversationCustomDataEntryBoolean(
    val key: String,
    val booleanValue: Boolean
  )

  public companion object {
    /**
     * Operation text sent to the server; its five variables match the constructor values plus
     * source, and its selection set matches the data classes above field for field.
     */
    public val DOCUMENT: String = "mutation sendVisitorCustomData(${'$'}sourceVisitorId: String!, ${'$'}projectId: Int!, ${'$'}source: Source!, ${'$'}conversationId: UUID!, ${'$'}customData: [VisitorConversationCustomDataInput!]!) { visitorConversationCustomDataSet(sourceVisitorId: ${'$'}sourceVisitorId, projectId: ${'$'}projectId, source: ${'$'}source, conversationId: ${'$'}conversationId, customData: ${'$'}customData) { id conversationId customData { __typename ... on VisitorConversationCustomDataEntryInt { key intValue } ... on VisitorConversationCustomDataEntryString { key stringValue } ... on VisitorConversationCustomDataEntryFloat { key floatValue } ... on VisitorConversationCustomDataEntryBoolean { key booleanValue } } } }"
  }
}
