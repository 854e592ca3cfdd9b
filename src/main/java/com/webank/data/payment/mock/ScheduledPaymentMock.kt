/*
 * Builds one public ScheduledTransfersDto by nesting private values: a creditor and an amount go
 * into a transfer, and that transfer goes into a one-item list with page info.
 */
package com.webank.data.payment.mock

import com.webank.data.payment.model.ScheduledTransferCreditorDto
import com.webank.data.payment.model.ScheduledTransferDto
import com.webank.data.payment.model.ScheduledTransferPageDto
import com.webank.data.payment.model.ScheduledTransfersDto
import com.webank.data.payment.model.TransferAmountDto

/**
 * hasNext false means no page follows this one.
 */
private val scheduledTransferPage = ScheduledTransferPageDto(
    hasNext = false,
    cursor = "f42685a6-f6b1-401b-97db-9874bc401e43"
)

/**
 * The amount is a decimal string, paired with a currency code.
 */
private val transferAmountDto = TransferAmountDto(
    amount = "100.50",
    currency = "EUR"
)

private val scheduledTransferCreditor = ScheduledTransferCreditorDto(
    id = "45f3ece0-df7f-11ed-b5ea-0242ac120002",
    type = "LIVRET_LDDS",
    name = "John DOE"
)

/**
 * Uses the same id string as the creditor above.
 */
private val scheduledTransfer = ScheduledTransferDto(
    id = "45f3ece0-df7f-11ed-b5ea-0242ac120002",
    creditor = scheduledTransferCreditor,
    paymentAmount = transferAmountDto,
    desiredExecutionDate = "2023-04-20",
    reason = "Loyer"
)

val scheduledTransfers = ScheduledTransfersDto(listOf(scheduledTransfer), scheduledTransferPage)
