/*
 * Carries one transaction's four fields, all required and none nullable.
 */
package com.quavitro.conversation.sdk.type

import java.util.Date

data class SDKTransactionInput(
  val externalTransactionId: String,
  val visitorDate: Date,
  val amount: Double,
  val currency: Currency,
)
