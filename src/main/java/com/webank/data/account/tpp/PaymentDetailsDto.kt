/*
 * Describes a payment awaiting consent; amount is a Double, operationDate a String.
 */
package com.webank.data.account.tpp

import androidx.annotation.Keep

@Keep
data class PaymentDetailsDto(
    val paymentRequestId: String,
    val type: String,
    val amount: Double,
    val beneficiary: String,
    val operationDate : String
)
