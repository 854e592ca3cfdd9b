/*
 * Describes the query for a project's chatbox templates: each template contributes only its
 * permission flag for uploading images and PDFs, reached through templateAttributes.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.quavitro.conversation.sdk.type.ChatboxTemplate
import com.quavitro.conversation.sdk.type.ChatboxTemplateAttributes
import com.quavitro.conversation.sdk.type.GraphQLBoolean

internal object GetChatboxTemplateQuerySelections {
  private val isUserAllowedToUploadImagesAndPDF: CompiledField = CompiledField.Builder(
      name = "isUserAllowedToUploadImagesAndPDF", 
      type = CompiledNotNullType(GraphQLBoolean.type)
  ).build()

  private val templateAttributes: CompiledField = CompiledField.Builder(
      name = "templateAttributes", 
      type = CompiledNotNullType(ChatboxTemplateAttributes.type)
  ).selections(
      selections = listOf(
          isUserAllowedToUploadImagesAndPDF
      )
      
  ).build()

  /**
   * The type is a nullable list of non-null templates, so the list itself may be missing but no
   * entry in it may be null; an empty list yields no flag at all. projectId is bound to the
   * operation variable of the same name.
   */
  private val chatboxTemplates: CompiledField = CompiledField.Builder(
      name = "chatboxTemplates", 
      type = CompiledNotNullType(ChatboxTemplate.type).list()
  ).arguments(
      arguments = listOf(
          CompiledArgument.Builder("projectId", CompiledVariable("projectId")).build()
      )
  ).selections(
      selections = listOf(
          templateAttributes
      )
      
  ).build()

  public val selections: List<CompiledField> = listOf(
      chatboxTemplates
  )
}
