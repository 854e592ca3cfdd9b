/*
 * Binds the built-in GraphQL Float scalar name to the Kotlin class name kotlin.Float.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
