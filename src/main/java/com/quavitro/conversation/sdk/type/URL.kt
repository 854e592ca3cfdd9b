/*
 * Declares the URL custom scalar, whose values map to kotlin.String.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.CustomScalarType

class URL {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "URL", className = "kotlin.String")
  }
}
