/*
 * Mirrors the GraphQL CardBundleAttachmentActionType enum, and each constant carries its exact
 * schema string in rawValue.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.EnumType

enum class CardBundleAttachmentActionType(
  val rawValue: String
) {
  LINK("LINK"),
  SELECT("SELECT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Only LINK and SELECT are registered as schema values here, and UNKNOWN__ is absent from this
     * list.
     */
    val enumType = EnumType(
      "CardBundleAttachmentActionType",
      listOf("LINK", "SELECT")
    )
  }
}
