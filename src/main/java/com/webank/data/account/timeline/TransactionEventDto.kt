/*
 * Holds one timeline event; only type is required, other fields nullable.
 */
package com.webank.data.account.timeline

import androidx.annotation.Keep

@Keep
data class TransactionEventDto(
    val type: String,
    val id: String?,
    val category: String?,
    val payload: TransactionEventPayloadDto?
)
