/*
 * Mirrors the GraphQL Channel enum with twelve named channels plus UNKNOWN__. Each constant
 * carries its exact schema string in rawValue.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.EnumType

enum class Channel(
  val rawValue: String
) {
  APPLE_BUSINESS_CHAT("APPLE_BUSINESS_CHAT"),
  CALL("CALL"),
  CHAT("CHAT"),
  FACEBOOK("FACEBOOK"),
  FACEBOOK_BUSINESS_ON_MESSENGER("FACEBOOK_BUSINESS_ON_MESSENGER"),
  GOOGLE_BUSINESS_MESSAGES("GOOGLE_BUSINESS_MESSAGES"),
  INSTAGRAM("INSTAGRAM"),
  MOBILE_APP("MOBILE_APP"),
  SMS("SMS"),
  TWITTER("TWITTER"),
  VIDEO("VIDEO"),
  WHATSAPP("WHATSAPP"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * These twelve names match the constants above, apart from UNKNOWN__, which is not listed. A
     * channel added in one place and not the other leaves the two out of step.
     */
    val enumType = EnumType(
      "Channel",
      listOf("APPLE_BUSINESS_CHAT", "CALL", "CHAT", "FACEBOOK",
          "FACEBOOK_BUSINESS_ON_MESSENGER", "GOOGLE_BUSINESS_MESSAGES", "INSTAGRAM",
          "MOBILE_APP", "SMS", "TWITTER", "VIDEO", "WHATSAPP")
    )
  }
}
