/*
 * Binds the built-in GraphQL Boolean scalar name to the Kotlin class name kotlin.Boolean.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
