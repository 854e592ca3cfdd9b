/*
 * Maps each Source value to its raw string, which here always equals the constant's name, so a
 * lookup by rawValue and one by name give the same constant.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.EnumType

enum class Source(val rawValue: String) {
  APPLE_BUSINESS_CHAT("APPLE_BUSINESS_CHAT"),
  FACEBOOK("FACEBOOK"),
  FACEBOOK_BUSINESS_ON_MESSENGER("FACEBOOK_BUSINESS_ON_MESSENGER"),
  GOOGLE_BUSINESS_MESSAGES("GOOGLE_BUSINESS_MESSAGES"),
  MOBILE_APP("MOBILE_APP"),
  ONSITE("ONSITE"),
  SMS("SMS"),
  TWITTER("TWITTER"),
  WHATSAPP("WHATSAPP"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema list names the nine server values and leaves out UNKNOWN__, which only the client
     * side holds.
     */
    val type: EnumType = EnumType(
      name = "Source",
      values = listOf("APPLE_BUSINESS_CHAT", "FACEBOOK", "FACEBOOK_BUSINESS_ON_MESSENGER", "GOOGLE_BUSINESS_MESSAGES", "MOBILE_APP", "ONSITE", "SMS", "TWITTER", "WHATSAPP")
    )
  }
}
