/*
 * Pairs an amount, kept as a string rather than a number, with its currency.
 */
package com.webank.repo.payment.model

data class Balance(
    val amount: String,
    val currency: String
)
