/*
 * Mirrors the GraphQL EscalationType enum. enumType registers VIDEO and VOICE only, and UNKNOWN__
 * stays outside the schema list.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.EnumType

enum class EscalationType(
  val rawValue: String
) {
  VIDEO("VIDEO"),
  VOICE("VOICE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val enumType = EnumType(
      "EscalationType",
      listOf("VIDEO", "VOICE")
    )
  }
}
