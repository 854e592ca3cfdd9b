/*
 * Mirrors the GraphQL ApplicationMode enum, and each constant keeps its schema spelling in
 * rawValue. enumType registers only DEV and PROD and leaves UNKNOWN__ out.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.EnumType

enum class ApplicationMode(
  val rawValue: String
) {
  DEV("DEV"),
  PROD("PROD"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val enumType = EnumType(
      "ApplicationMode",
      listOf("DEV", "PROD")
    )
  }
}
