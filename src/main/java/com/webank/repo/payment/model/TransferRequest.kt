/*
 * Data for sending an amount from a sender account to a receiver IBAN on a date.
 */
package com.webank.repo.payment.model

import androidx.annotation.Keep

@Keep
data class TransferRequest(
    val paymentAmount: TransferAmount,
    val desiredExecutionDate: String,
    val senderAccountId: String,
    val receiverIban: String,
    val receiverName: String?,
    val receiverBic: String?,
    val reason: String?,
    val isInstant: Boolean? = null,
)
