/*
 * Declares the UUID custom scalar, whose values map to java.util.UUID.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.CustomScalarType

class UUID {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "UUID", className = "java.util.UUID")
  }
}
