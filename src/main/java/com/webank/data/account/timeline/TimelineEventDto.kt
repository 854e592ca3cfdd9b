/*
 * Holds one timeline entry with an id and a date; its transaction and event may each be null.
 */
package com.webank.data.account.timeline

import androidx.annotation.Keep

@Keep
data class TimelineEventDto(
        val id: String,
        val date: String,
        val transaction: TransactionDto?,
        val event: TransactionEventDto?
)
