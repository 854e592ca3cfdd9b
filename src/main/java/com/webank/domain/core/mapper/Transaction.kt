/*
 * Immutable transaction summary, where only the exchange rate and foreign amount may be null.
 */
package com.webank.domain.core.mapper

data class Transaction(
    val label: String,
    val status: TimelineEventsStatus,
    val type: TimelineEventType,
    val exchangeRate: String?,
    val amount: Amount,
    val foreignAmount: Amount?
)
