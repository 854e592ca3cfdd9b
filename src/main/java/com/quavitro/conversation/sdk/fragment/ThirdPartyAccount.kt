/*
 * Fragment data that carries nothing but the object's GraphQL type name.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class ThirdPartyAccount(
    val __typename: String
) : Fragment.Data
