/*
 * Holds the Visitor fragment's only selected field, the GraphQL __typename string.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class Visitor(
  val __typename: String
) : Fragment.Data
