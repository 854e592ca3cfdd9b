/*
 * Maps debtor-account DTOs into InternalAccount models one by one and keeps their order. Unknown
 * type names fall back to UNKNOWN, and absent balances stay null.
 */
package com.webank.data.payment.mapper

import com.webank.data.payment.model.InternalAccountDto
import com.webank.repo.payment.model.Balance
import com.webank.repo.payment.model.InternalAccount
import com.webank.repo.payment.model.InternalAccountType

fun List<InternalAccountDto>.toInternalAccounts(): List<InternalAccount> =
    map { account ->
        InternalAccount(
            id = account.id,
            accountNumber = account.accountNumber,
            iban = account.iban,
            type = account.type.let {
                // The match is exact and case-sensitive, so a type string that differs only in
                // case from an entry name still becomes UNKNOWN.
                InternalAccountType.entries.find { type ->
                    type.name == it
                }
            } ?: InternalAccountType.UNKNOWN,
            balance = account.balance?.let { Balance(amount = it.amount, currency = it.currency) },
            minimumBalance = account.minimumBalance?.let {
                // When minimumBalance is null, the field stays null rather than getting a zero
                // balance.
                Balance(
                    amount = it.amount,
                    currency = it.currency
                )
            },
        )
    }
