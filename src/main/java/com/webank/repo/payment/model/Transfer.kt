/*
 * Identifies a transfer by its id and payment type.
 */
package com.webank.repo.payment.model

data class Transfer(
    val id: String,
    val type: PaymentType,
)
