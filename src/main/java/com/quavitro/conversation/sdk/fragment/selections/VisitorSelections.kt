/*
 * Gives the visitor fragment a single non-null __typename field, so matching it yields only the
 * concrete type name and no other data.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.quavitro.conversation.sdk.type.GraphQLString

internal object VisitorSelections {
  private val __typename: CompiledField = CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(GraphQLString.type)
  ).build()

  public val selections: List<CompiledField> = listOf(
      __typename
  )
}
