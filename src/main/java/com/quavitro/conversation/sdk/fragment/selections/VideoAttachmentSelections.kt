/*
 * Builds the compiled selection set for a video attachment: two leaf fields, url and description,
 * both wrapped in CompiledNotNullType, gathered in declaration order into the public list that the
 * Apollo runtime walks.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.URL

internal object VideoAttachmentSelections {
  private val url: CompiledField = CompiledField.Builder(
      name = "url", 
      type = CompiledNotNullType(URL.type)
  ).build()

  private val description: CompiledField = CompiledField.Builder(
      name = "description", 
      type = CompiledNotNullType(GraphQLString.type)
  ).build()

  public val selections: List<CompiledField> = listOf(
      url,
      description
  )
}
