/*
 * Carries one custom data input entry: a required key plus four typed values, each Optional.Absent
 * unless the caller sets it.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.Optional

data class VisitorConversationCustomDataInput(
  val key: String,
  val intValue: Optional<Int?> = Optional.Absent,
  val floatValue: Optional<Double?> = Optional.Absent,
  val booleanValue: Optional<Boolean?> = Optional.Absent,
  val stringValue: Optional<String?> = Optional.Absent,
)
