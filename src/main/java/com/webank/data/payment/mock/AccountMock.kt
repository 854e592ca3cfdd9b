/*
 * Builds fixed account data: two lists of internal accounts with two entries each, and a creditor
 * bundle that pairs the beneficiary list with the first list. Balances and beneficiaries come from
 * values declared in the balance and beneficiary mock files.
 */
package com.webank.data.payment.mock

import com.webank.data.payment.mapper.toCreditorAccounts
import com.webank.data.payment.mapper.toInternalAccounts
import com.webank.data.payment.model.CreditorAccountsDto
import com.webank.data.payment.model.InternalAccountDto

/**
 * Both entries share id, IBAN and account number and differ only in type, so a lookup by id or
 * IBAN matches two accounts.
 */
val austrianAccounts = listOf(
    InternalAccountDto(
        id = "917132b3-3f40-4bdd-bfb0-15d845126d0f",
        iban = "AT483200000012345864",
        accountNumber = "143567898878675645",
        type = "LIVRET_BFORBANK",
        balance = richBalance,
        minimumBalance = lowBalance
    ),
    InternalAccountDto(
        id = "917132b3-3f40-4bdd-bfb0-15d845126d0f",
        iban = "AT483200000012345864",
        accountNumber = "143567898878675645",
        type = "CURRENT_ACCOUNT",
        balance = richBalance,
        minimumBalance = lowBalance
    )
)

val frenchAccounts = listOf(
    InternalAccountDto(
        id = "9c931f3d-a859-4c25-a0c2-0a34dca4dc9b",
        iban = "FR7616218000014017750718852",
        accountNumber = "12292929292929",
        type = "CURRENT_ACCOUNT",
        balance = richBalance,
        minimumBalance = lowBalance
    ),
    InternalAccountDto(
        id = "9c931f3d-a859-4c25-a0c2-0a34dca4dc9b",
        iban = "FR7616218000014017750718852",
        accountNumber = "12292929292929",
        type = "LIVRET_BFORBANK",
        balance = richBalance,
        minimumBalance = lowBalance
    )
).apply {
    toInternalAccounts()
}

/**
 * Must stay below austrianAccounts, because top-level values in one file initialize from top to
 * bottom.
 */
val creditorAccounts = CreditorAccountsDto(beneficiaries, austrianAccounts).apply {
    toCreditorAccounts()
}
