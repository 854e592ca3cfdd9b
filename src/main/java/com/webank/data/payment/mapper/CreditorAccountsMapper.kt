/*
 * Builds CreditorAccounts by mapping each beneficiary DTO and converting the account list with
 * toInternalAccounts.
 */
package com.webank.data.payment.mapper

import com.webank.data.payment.model.CreditorAccountsDto
import com.webank.repo.payment.model.CreditorAccounts

fun CreditorAccountsDto.toCreditorAccounts(): CreditorAccounts {
    return CreditorAccounts(
        beneficiaries = beneficiaries.map { it.toBeneficiary() },
        accounts = accounts.toInternalAccounts()
    )
}
