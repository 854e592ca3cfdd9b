/*
 * Pairs the receiver BIC with the transfer amount to check instant payment eligibility.
 */
package com.webank.repo.payment.model

data class InstantPaymentEligibilityRequest(
    val receiverBic: String,
    val transferAmount: TransferAmount
)
