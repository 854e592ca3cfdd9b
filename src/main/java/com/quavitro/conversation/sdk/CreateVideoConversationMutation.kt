/*
 * Builds the GraphQL mutation that creates a video-channel conversation and also selects a visitor
 * video token in the same request. The request comes from document() and serializeVariables(),
 * whose variable names must agree, and adapter() parses the reply into Data. Data's two root
 * fields are each nullable and are read independently of one another.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.CreateVideoConversationMutation_ResponseAdapter
import com.quavitro.conversation.sdk.type.Language
import java.util.UUID

data class CreateVideoConversationMutation(
    val targetingRuleId: UUID,
    val language: Language
) : Mutation<CreateVideoConversationMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.CreateVideoConversationMutationSelections.selections)
  .build()

  override fun adapter(): ObjectAdapter<Data> =
      CreateVideoConversationMutation_ResponseAdapter.Data.obj(false)

  /**
   * Differs from the chat mutation only in the fixed VIDEO channel and the extra root field
   * visitorVideoToken, which takes no arguments and so does not refer to the conversation created
   * alongside it.
   */
  override fun document(): String =
      "mutation createVideoConversation(\$targetingRuleId: UUID!, \$language: Language!) { conversationCreate(input: { targetingRuleId: \$targetingRuleId channel: VIDEO language: \$language } ) { conversation { id } } visitorVideoToken { visitorVideoToken } }"

  override fun id(): String = "98823e84e15f07cb465416134adcba76bf2c3955251b595580fb708260abb6eb"

  override fun name(): String = "createVideoConversation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("targetingRuleId")
    // The UUID goes through whatever adapter the client registered for the UUID custom scalar,
    // while language is written as its raw enum string.
    customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type)
        .toJson(writer, customScalarAdapters, targetingRuleId)
    writer.name("language")
    writer.value(language.rawValue)
  }

  companion object

  data class Data(
    val conversationCreate: ConversationCreate?,
    val visitorVideoToken: VisitorVideoToken?
  ) : Mutation.Data

  data class ConversationCreate(
    val conversation: Conversation?
  )

  data class Conversation(
    val id: UUID
  )

  data class VisitorVideoToken(
    val visitorVideoToken: String
  )
}
