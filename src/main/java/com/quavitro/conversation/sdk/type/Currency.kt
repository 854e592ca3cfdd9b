/*
 * GraphQL Currency values with raw strings; UNKNOWN__ is absent from the EnumType's listed values.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.EnumType

enum class Currency(
  val rawValue: String
) {
  CHF("CHF"),
  EUR("EUR"),
  GBP("GBP"),
  USD("USD"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType("Currency", listOf("CHF", "EUR", "GBP", "USD"))
  }
}
