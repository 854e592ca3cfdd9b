/*
 * Fragment data that carries only the GraphQL __typename of a Bot object.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class Bot(
  val __typename: String
) : Fragment.Data {
  override fun toString(): String = "Bot(__typename=$__typename)"
}
