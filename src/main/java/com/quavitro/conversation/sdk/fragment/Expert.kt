/*
 * Holds the Expert fragment, which carries only its GraphQL __typename.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class Expert(
  val __typename: String
) : Fragment.Data
