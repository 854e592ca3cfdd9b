/*
 * Holds transfer and instant payment fixtures: a transfer DTO and its mapped form, an eligibility
 * result, and request objects whose amounts are decimal strings in euros.
 */
package com.webank.data.payment.mock

import com.webank.data.payment.mapper.toTransfer
import com.webank.data.payment.model.InstantPaymentEligibilityDto
import com.webank.data.payment.model.TransferDto
import com.webank.repo.payment.model.InstantPaymentEligibilityRequest
import com.webank.repo.payment.model.TransferAmount
import com.webank.repo.payment.model.TransferRequest

val transfer = TransferDto(
    id = "20230223110834855",
    type = "INST"
)
/**
 * Computed when this file's values first load, so a failure in toTransfer surfaces at that first
 * access.
 */
private val transferMapped = transfer.toTransfer()

val instantPaymentEligibility = InstantPaymentEligibilityDto(isEligible = true)

private val transferAmount = TransferAmount(amount = "2.0", currency = "EUR")

/**
 * The sender account id matches neither account id in the account mocks.
 */
private val transferRequest =
    TransferRequest(
        paymentAmount = transferAmount,
        desiredExecutionDate = "2023-07-07",
        senderAccountId = "bc4a4b73-1e40-4e32-a1f7-e4ae6d654929",
        receiverIban = "FR7616218000011012075078455",
        receiverName = "John Doe",
        receiverBic = "AGRIMQMX",
        reason = "Avec Banque Exemple"
    )

private val instantPaymentEligibilityRequest = InstantPaymentEligibilityRequest(
    receiverBic = "INGBNL2AXXX",
    transferAmount =
    TransferAmount(
        amount = "1.0",
        currency = "EUR"
    )
)
