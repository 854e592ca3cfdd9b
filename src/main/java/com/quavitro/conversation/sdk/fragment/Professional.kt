/*
 * Fragment model that carries only the object's GraphQL __typename.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class Professional(
  val __typename: String
) : Fragment.Data
