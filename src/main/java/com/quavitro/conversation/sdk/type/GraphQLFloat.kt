package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    /**
     * GraphQL Float maps to kotlin.Double here, a 64-bit type.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
