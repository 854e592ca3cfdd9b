/*
 * Maps the custom LegacyId scalar name to the Kotlin class name kotlin.Int.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.CustomScalarType

class LegacyId {
  companion object {
    val type: CustomScalarType = CustomScalarType("LegacyId", "kotlin.Int")
  }
}
