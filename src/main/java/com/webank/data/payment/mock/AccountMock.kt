package com.webank.data.payment.mock

import com.webank.data.payment.mapper.toCreditorAccounts
import com.webank.data.payment.mapper.toInternalAccounts
import com.webank.data.payment.model.CreditorAccountsDto
import com.webank.data.payment.model.InternalAccountDto

/**
 * Both entries share productId and iban and differ only in productCode, so a lookup by id or IBAN
 * alone cannot tell them apart.
 */
val austrianAccounts = listOf(
    InternalAccountDto(
        productId = "917132b3-3f40-4bdd-bfb0-15d845126d0f",
        iban = "AT483200000012345864",
        maskedPan = "143567898878675645",
        productCode = "LIVRET_BFORBANK",
        availableBalance = richBalance,
        bookedBalance = lowBalance
    ),
    InternalAccountDto(
        productId = "917132b3-3f40-4bdd-bfb0-15d845126d0f",
        iban = "AT483200000012345864",
        maskedPan = "143567898878675645",
        productCode = "CURRENT_ACCOUNT",
        availableBalance = richBalance,
        bookedBalance = lowBalance
    )
)

/**
 * Every account uses the same two balance objects: a large available amount and a small booked
 * one.
 */
val frenchAccounts = listOf(
    InternalAccountDto(
        productId = "9c931f3d-a859-4c25-a0c2-0a34dca4dc9b",
        iban = "FR7616218000014017750718852",
        maskedPan = "12292929292929",
        productCode = "CURRENT_ACCOUNT",
        availableBalance = richBalance,
        bookedBalance = lowBalance
    ),
    InternalAccountDto(
        productId = "9c931f3d-a859-4c25-a0c2-0a34dca4dc9b",
        iban = "FR7616218000014017750718852",
        maskedPan = "12292929292929",
        productCode = "LIVRET_BFORBANK",
        availableBalance = richBalance,
        bookedBalance = lowBalance
    )
).apply {
    toInternalAccounts()
}

/**
 * Held as a CreditorAccountsDto, since apply hands back its receiver. austrianAccounts must stay
 * above this line in the file.
 */
val creditorAccounts = CreditorAccountsDto(beneficiaries, austrianAccounts).apply {
    toCreditorAccounts()
}
