/*
 * Lists the waiting time estimation kinds, each holding the exact string used on the wire, plus
 * UNKNOWN__ as a fallback.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.EnumType

enum class WaitingTimeEstimationType(
  val rawValue: String,
) {
  DATE("DATE"),
  DELAY("DELAY"),
  NOT_DETERMINED("NOT_DETERMINED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * UNKNOWN__ is not in this list, so it is not one of the schema's values.
     */
    val type: EnumType = EnumType("WaitingTimeEstimationType", listOf("DATE", "DELAY", "NOT_DETERMINED"))
  }
}
