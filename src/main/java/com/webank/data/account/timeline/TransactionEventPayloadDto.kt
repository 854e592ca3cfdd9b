/*
 * Wraps an event's optional card details; @Keep guards against shrinking renames.
 */
package com.webank.data.account.timeline

import androidx.annotation.Keep

@Keep
data class TransactionEventPayloadDto(
    val card: TransactionEventCardDto?
)
