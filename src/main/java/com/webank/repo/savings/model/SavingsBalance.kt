/*
 * A savings balance amount as a Double with its currency string.
 */
package com.webank.repo.savings.model

data class SavingsBalance(
    val amount: Double,
    val currency: String,
)
