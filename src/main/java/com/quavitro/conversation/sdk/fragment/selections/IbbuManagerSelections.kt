/*
 * Lists the GraphQL selection for an IbbuManager: only the non-null __typename string, returned
 * unchanged by the selections getter.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

object IbbuManagerSelections {
  private val __root = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  val selections: List<CompiledSelection>
    get() = __root
}
