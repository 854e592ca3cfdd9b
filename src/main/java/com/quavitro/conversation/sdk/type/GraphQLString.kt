/*
 * Binds the built-in GraphQL String scalar name to the Kotlin class name kotlin.String.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
