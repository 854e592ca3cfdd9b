/*
 * Lists the waiting time reply kinds by their wire strings, with UNKNOWN__ as a fallback constant.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.EnumType

enum class WaitingTimeReplyType(
  val rawValue: String,
) {
  FIRST_REPLY("FIRST_REPLY"),
  REPLY("REPLY"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema list names only the two real values and omits UNKNOWN__.
     */
    val type: EnumType = EnumType("WaitingTimeReplyType", listOf("FIRST_REPLY", "REPLY"))
  }
}
