/*
 * Maps the GraphQL DateTime scalar name to the Kotlin class name java.util.Date.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType("DateTime", "java.util.Date")
  }
}
