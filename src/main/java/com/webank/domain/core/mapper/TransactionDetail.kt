/*
 * Immutable transaction record that adds a date, a booking date, a card number, an IBAN and a
 * mandate reference to the summary fields.
 */
package com.webank.domain.core.mapper

import org.threeten.bp.ZonedDateTime

/**
 * None of the nullable fields has a default, so every construction must pass bookingDate,
 * cardNumber and the others, even when they are null.
 */
data class TransactionDetail(
    val label: String,
    val date: ZonedDateTime,
    val bookingDate: ZonedDateTime?,
    val status: TimelineEventsStatus,
    val type: TimelineEventType,
    val exchangeRate: String?,
    val cardNumber: String?,
    val beneficiaryIban: String?,
    val debitMandateReference: String?,
    val amount: Amount,
    val foreignAmount: Amount?,
)
