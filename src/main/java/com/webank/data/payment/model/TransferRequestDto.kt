/*
 * Gathers amount, sender account, receiver and execution date for one transfer.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

/**
 * Receiver name, BIC and reason may be null, and isInstant defaults to null.
 */
@Keep
data class TransferRequestDto(
    val paymentAmount: TransferAmountDto,
    val desiredExecutionDate: String,
    val senderAccountId: String,
    val receiverIban: String,
    val receiverName: String?,
    val receiverBic: String?,
    val reason: String?,
    val isInstant : Boolean? = null
)
