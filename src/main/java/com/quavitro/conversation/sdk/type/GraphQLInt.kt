/*
 * Binds the built-in GraphQL Int scalar name to the Kotlin class name kotlin.Int.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
