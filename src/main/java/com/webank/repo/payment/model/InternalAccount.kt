/*
 * Describes an internal account whose balance and minimum balance are both nullable and may be
 * absent.
 */
package com.webank.repo.payment.model

data class InternalAccount(
    val id: String,
    val accountNumber: String,
    val iban: String,
    val type: InternalAccountType,
    val balance: Balance?,
    val minimumBalance: Balance?
)
