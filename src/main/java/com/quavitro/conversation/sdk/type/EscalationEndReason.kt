/*
 * Mirrors the GraphQL EscalationEndReason enum, and rawValue holds each schema spelling. enumType
 * registers DECLINED and HUNG_UP and leaves UNKNOWN__ outside.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.EnumType

enum class EscalationEndReason(
  val rawValue: String
) {
  DECLINED("DECLINED"),
  HUNG_UP("HUNG_UP"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val enumType = EnumType(
      "EscalationEndReason",
      listOf("DECLINED", "HUNG_UP")
    )
  }
}
