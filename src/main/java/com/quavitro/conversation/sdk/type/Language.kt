/*
 * GraphQL Language codes with raw strings; UNKNOWN__ is absent from the EnumType's seven listed
 * values.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.EnumType

enum class Language(
  val rawValue: String
) {
  de("de"),
  en("en"),
  es("es"),
  fr("fr"),
  it("it"),
  nl("nl"),
  pt("pt"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType("Language", listOf("de", "en", "es", "fr", "it", "nl", "pt"))
  }
}
