/*
 * Defines a GraphQL query that reads, for one project id, whether that project has the
 * satisfaction survey enabled. The client writes projectId through serializeVariables, sends
 * OPERATION_DOCUMENT, and the response adapter fills Data, Project and Settings. Because project
 * and settings are nullable, a reply without either one yields null before the Boolean is reached.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.GetProjectSettingsQuery_ResponseAdapter
import com.quavitro.conversation.sdk.type.LegacyId

data class GetProjectSettingsQuery(
  val projectId: Int
) : Query<GetProjectSettingsQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Query.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.GetProjectSettingsQuerySelections.__root)
  .build()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): ObjectAdapter<Data> = GetProjectSettingsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("projectId")
    // projectId goes through the adapter registered for the LegacyId scalar, matching the
    // $projectId: LegacyId! declaration in the document, rather than through a built-in Int
    // adapter.
    customScalarAdapters.responseAdapterFor<Int>(LegacyId.type).toJson(writer, customScalarAdapters, projectId)
  }

  data class Data(
    val project: Project?
  ) : Query.Data

  data class Project(
    val settings: Settings?
  )

  data class Settings(
    val isSatisfactionSurveyEnabled: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "eb622dcc60770580e45d96a232791d207cc206fef0af23941b67b2522f74a806"

    val OPERATION_DOCUMENT: String =
        "query getProjectSettings(${'$'}projectId: LegacyId!) { project(projectId: ${'$'}projectId) { settings { isSatisfactionSurveyEnabled } } }"

    val OPERATION_NAME: String = "getProjectSettings"
  }
}
