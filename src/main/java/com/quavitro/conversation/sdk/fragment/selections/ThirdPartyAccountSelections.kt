/*
 * Selects only __typename for a third-party account, so no other field of that type is read
 * through this list.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

object ThirdPartyAccountSelections {
  @JvmField
  val thirdPartyAccountFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()
  )
}
