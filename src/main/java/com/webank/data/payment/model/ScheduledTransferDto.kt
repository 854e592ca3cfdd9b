/*
 * Describes one scheduled transfer: its creditor, amount, desired execution date as a string, and
 * an optional reason.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class ScheduledTransferDto(
    val id: String,
    val creditor: ScheduledTransferCreditorDto,
    val paymentAmount: TransferAmountDto,
    val desiredExecutionDate: String,
    val reason: String?
)
