/*
 * Converts the JSON response of GetChatboxTemplateQuery to and from its Kotlin model, with one
 * adapter per level of nesting. Data reads the chatboxTemplates array and hands each element to
 * ChatboxTemplate. ChatboxTemplate hands its templateAttributes object to TemplateAttributes,
 * which holds the single Boolean. Each nested object goes through obj(false), which opens and
 * closes the JSON object around the inner adapter, so the inner fromJson and toJson see only field
 * names and values. Writing mirrors reading field for field.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.GetChatboxTemplateQuery

object GetChatboxTemplateQuery_ResponseAdapter {
  object ChatboxTemplate :
      Adapter<GetChatboxTemplateQuery.ChatboxTemplate> {
    /**
     * These are the field names matched by selectName. A name's position in this list is the index
     * the when branches switch on, so reordering the list means reordering the branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("templateAttributes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatboxTemplateQuery.ChatboxTemplate {
      var templateAttributes: GetChatboxTemplateQuery.TemplateAttributes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> templateAttributes =
              GetChatboxTemplateQuery_ResponseAdapter.TemplateAttributes.obj(
              false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no templateAttributes, the variable stays null and the !! throws
      // NullPointerException. The model field is non-null here, unlike chatboxTemplates in Data.
      return GetChatboxTemplateQuery.ChatboxTemplate(
        templateAttributes = templateAttributes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetChatboxTemplateQuery.ChatboxTemplate
    ) {
      writer.name("templateAttributes")
      GetChatboxTemplateQuery_ResponseAdapter.TemplateAttributes.obj(
          false).toJson(writer, customScalarAdapters, value.templateAttributes)
    }
  }

  object Data : Adapter<GetChatboxTemplateQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("chatboxTemplates")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatboxTemplateQuery.Data {
      var chatboxTemplates: List<GetChatboxTemplateQuery.ChatboxTemplate>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array element by element, and nullable() maps a JSON null to a
          // Kotlin null. So "chatboxTemplates": null yields Data with a null list, while [] yields
          // an empty list.
          0 -> chatboxTemplates =
              GetChatboxTemplateQuery_ResponseAdapter.ChatboxTemplate.obj(
              false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetChatboxTemplateQuery.Data(
        chatboxTemplates = chatboxTemplates
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetChatboxTemplateQuery.Data
    ) {
      writer.name("chatboxTemplates")
      GetChatboxTemplateQuery_ResponseAdapter.ChatboxTemplate.obj(
          false).list().nullable().toJson(writer, customScalarAdapters, value.chatboxTemplates)
    }
  }

  object TemplateAttributes : Adapter<GetChatboxTemplateQuery.TemplateAttributes> {
    val RESPONSE_NAMES: List<String> = listOf("isUserAllowedToUploadImagesAndPDF")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatboxTemplateQuery.TemplateAttributes {
      var isUserAllowedToUploadImagesAndPDF: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isUserAllowedToUploadImagesAndPDF =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent isUserAllowedToUploadImagesAndPDF makes the !! throw instead of falling back to
      // false.
      return GetChatboxTemplateQuery.TemplateAttributes(
        isUserAllowedToUploadImagesAndPDF = isUserAllowedToUploadImagesAndPDF!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetChatboxTemplateQuery.TemplateAttributes
    ) {
      writer.name("isUserAllowedToUploadImagesAndPDF")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isUserAllowedToUploadImagesAndPDF)
    }
  }
}
