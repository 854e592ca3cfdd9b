/*
 * Pairs an account's iban and account number with its optional CustomerAccess state.
 */
package com.webank.domain.core.mapper

data class Account(
    val iban: String,
    val accountNumber: String,
    val access: CustomerAccess?
)
