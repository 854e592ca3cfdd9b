/*
 * Groups one scheduled transfer's creditor, amount, desired execution date and nullable reason.
 */
package com.webank.repo.payment.model

data class ScheduledTransfer(
    val id: String,
    val creditor: ScheduledTransferCreditor,
    val transferAmount: TransferAmount,
    val desiredExecutionDate: String,
    val reason: String?
)
