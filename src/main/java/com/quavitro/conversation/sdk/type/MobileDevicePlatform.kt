/*
 * Mirrors the GraphQL MobileDevicePlatform enum, and rawValue keeps each schema spelling. enumType
 * registers APPLE and GOOGLE and leaves UNKNOWN__ out.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.EnumType

enum class MobileDevicePlatform(
  val rawValue: String
) {
  APPLE("APPLE"),
  GOOGLE("GOOGLE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val enumType = EnumType(
      "MobileDevicePlatform",
      listOf("APPLE", "GOOGLE")
    )
  }
}
