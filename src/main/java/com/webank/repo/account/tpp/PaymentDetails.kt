/*
 * Immutable payment data attached to a consent, built field by field from a payment-details DTO.
 */
package com.webank.repo.account.tpp

data class PaymentDetails(
    val paymentRequestId: String,
    val type: String,
    val amount: Double,
    val beneficiary: String,
    val operationDate: String
)
