/*
 * Lays out the project settings query as Apollo compiled selections. It reads project, looked up
 * by the projectId variable, then its settings object, then the non-null
 * isSatisfactionSurveyEnabled flag. Both project and settings are nullable, so the response may
 * stop at either level with null.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLBoolean
import com.quavitro.conversation.sdk.type.Project
import com.quavitro.conversation.sdk.type.ProjectSettings

object GetProjectSettingsQuerySelections {
  private val __settings = listOf(
        CompiledField.Builder(
          name = "isSatisfactionSurveyEnabled",
          type = GraphQLBoolean.type.notNull()
        )
        .build()
  )

  /**
   * projectId is a CompiledVariable, so its value comes from the operation's variables each time
   * the query runs and is not fixed here.
   */
  val __root = listOf(
        CompiledField.Builder(
          name = "project",
          type = Project.type
        )
        .arguments(
            listOf(
              CompiledArgument.Builder(
                name = "projectId",
                value = CompiledVariable("projectId")
              )
              .build())
        )
        .selections(
            listOf(
              CompiledField.Builder(
                name = "settings",
                type = ProjectSettings.type
              )
              .selections(__settings)
              .build()
            )
        )
        .build()
  )
}
