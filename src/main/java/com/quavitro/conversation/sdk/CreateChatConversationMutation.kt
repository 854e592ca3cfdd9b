/*
 * Builds the GraphQL mutation that creates a chat-channel conversation for a targeting rule and
 * language, and tells Apollo how to write its variables and read back the new conversation's id.
 * The client forms the request from document() and serializeVariables(), then adapter() parses the
 * reply into Data, ConversationCreate and Conversation, where each wrapper level may be null but a
 * present id is not.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.CreateChatConversationMutation_ResponseAdapter
import com.quavitro.conversation.sdk.type.Language
import java.util.UUID

/**
 * As a data class, two instances are equal and hash alike exactly when targetingRuleId and
 * language both match.
 */
data class CreateChatConversationMutation(
    val targetingRuleId: UUID,
    val language: Language
) : Mutation<CreateChatConversationMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.CreateChatConversationMutationSelections.selections)
  .build()

  override fun adapter(): ObjectAdapter<Data> =
      CreateChatConversationMutation_ResponseAdapter.Data.obj(false)

  /**
   * The channel is fixed to CHAT inside the text rather than passed as a variable, and the
   * variable names here must match the keys written in serializeVariables.
   */
  override fun document(): String =
      "mutation createChatConversation(\$targetingRuleId: UUID!, \$language: Language!) { conversationCreate(input: { targetingRuleId: \$targetingRuleId channel: CHAT language: \$language } ) { conversation { id } } }"

  /**
   * Returned as a fixed string, so editing document() leaves this value unchanged.
   */
  override fun id(): String = "05bb501653c36e872a18650b1858c7068ca0d1abe0c35f64c892e540333f1f4b"

  override fun name(): String = "createChatConversation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("targetingRuleId")
    customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type)
        .toJson(writer, customScalarAdapters, targetingRuleId)
    writer.name("language")
    writer.value(language.rawValue)
  }

  companion object

  data class Data(
    val conversationCreate: ConversationCreate?
  ) : Mutation.Data

  data class ConversationCreate(
    val conversation: Conversation?
  )

  data class Conversation(
    val id: UUID
  )
}
