/*
 * Holds only the __typename string reported for this fragment.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class IbbuManager(
  val __typename: String,
) : Fragment.Data
