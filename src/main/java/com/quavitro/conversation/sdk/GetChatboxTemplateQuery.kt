/*
 * Defines a GraphQL query that fetches, for one project id, the chatbox templates and whether each
 * one allows uploading images and PDFs. An Apollo client takes the text, id and name from the
 * companion object and writes the projectId variable through serializeVariables. It then parses
 * the reply into the nested Data, ChatboxTemplate and TemplateAttributes classes through the
 * response adapter. As a data class whose only state is projectId, two queries for the same
 * project compare equal.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.GetChatboxTemplateQuery_ResponseAdapter
import com.quavitro.conversation.sdk.type.LegacyId

data class GetChatboxTemplateQuery(
  val projectId: Int
) : Query<GetChatboxTemplateQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Query.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.GetChatboxTemplateQuerySelections.selections)
  .build()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): ObjectAdapter<Data> = GetChatboxTemplateQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("projectId")
    // projectId is an Int in Kotlin but the LegacyId scalar in the schema, so its JSON form comes
    // from the adapter registered for LegacyId in customScalarAdapters, not from a built-in Int
    // adapter.
    customScalarAdapters.responseAdapterFor<Int>(LegacyId.type).toJson(writer, customScalarAdapters, projectId)
  }

  data class Data(
    val chatboxTemplates: List<ChatboxTemplate>?
  ) : Query.Data

  data class ChatboxTemplate(
    val templateAttributes: TemplateAttributes
  )

  data class TemplateAttributes(
    val isUserAllowedToUploadImagesAndPDF: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "5fdfe4e42d992fea258188fc293e463e1281a94d8b5bb29115f6dfbc15b0abab"

    val OPERATION_DOCUMENT: String =
        "query getChatboxTemplate(${'$'}projectId: LegacyId!) { chatboxTemplates(projectId: ${'$'}projectId) { templateAttributes { isUserAllowedToUploadImagesAndPDF } } }"

    val OPERATION_NAME: String = "getChatboxTemplate"
  }
}
