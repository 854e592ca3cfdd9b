/*
 * Declares the URI custom scalar, mapped to kotlin.Any, so untyped.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.CustomScalarType

class URI {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "URI", className = "kotlin.Any")
  }
}
