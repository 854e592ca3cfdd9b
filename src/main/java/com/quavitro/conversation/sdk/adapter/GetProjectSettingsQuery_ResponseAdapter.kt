/*
 * Converts the JSON response of GetProjectSettingsQuery to and from its model across three nested
 * adapters: Data reads project, Project reads settings, and Settings reads the single
 * isSatisfactionSurveyEnabled flag. Each nested object is wrapped in obj(false).nullable(), so a
 * null or missing project or settings ends the chain with a null field. The flag itself is
 * required once settings exists. toJson walks the same chain, writing each name before its value.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.GetProjectSettingsQuery

object GetProjectSettingsQuery_ResponseAdapter {
  object Data : Adapter<GetProjectSettingsQuery.Data> {
    /**
     * Each adapter here has a single RESPONSE_NAMES entry, so index 0 is the only branch that
     * stores a value.
     */
    val RESPONSE_NAMES: List<String> = listOf("project")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProjectSettingsQuery.Data {
      var project: GetProjectSettingsQuery.Project? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"project": null} gives Data(project = null), and {"project":
          // {"settings": null}} gives a Project whose settings is null. In neither case is
          // Settings.fromJson reached.
          0 -> project =
              GetProjectSettingsQuery_ResponseAdapter.Project.obj(
              false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProjectSettingsQuery.Data(
        project = project
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProjectSettingsQuery.Data
    ) {
      writer.name("project")
      // For a null project, nullable() writes a JSON null. Only otherwise does it call
      // Project.toJson, inside the begin and end object calls made by obj.
      GetProjectSettingsQuery_ResponseAdapter.Project.obj(
          false).nullable().toJson(writer, customScalarAdapters, value.project)
    }
  }

  object Project : Adapter<GetProjectSettingsQuery.Project> {
    val RESPONSE_NAMES: List<String> = listOf("settings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProjectSettingsQuery.Project {
      var settings: GetProjectSettingsQuery.Settings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> settings =
              GetProjectSettingsQuery_ResponseAdapter.Settings.obj(
              false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProjectSettingsQuery.Project(
        settings = settings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProjectSettingsQuery.Project
    ) {
      writer.name("settings")
      GetProjectSettingsQuery_ResponseAdapter.Settings.obj(
          false).nullable().toJson(writer, customScalarAdapters, value.settings)
    }
  }

  object Settings : Adapter<GetProjectSettingsQuery.Settings> {
    val RESPONSE_NAMES: List<String> = listOf("isSatisfactionSurveyEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProjectSettingsQuery.Settings {
      var isSatisfactionSurveyEnabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isSatisfactionSurveyEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If settings is present but isSatisfactionSurveyEnabled is absent, the variable stays null
      // and the !! throws NullPointerException instead of returning a default.
      return GetProjectSettingsQuery.Settings(
        isSatisfactionSurveyEnabled = isSatisfactionSurveyEnabled!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProjectSettingsQuery.Settings
    ) {
      writer.name("isSatisfactionSurveyEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSatisfactionSurveyEnabled)
    }
  }
}
