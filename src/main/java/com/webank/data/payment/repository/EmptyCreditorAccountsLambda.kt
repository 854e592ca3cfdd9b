/*
 * Yields a creditor accounts DTO with empty beneficiary and account lists, for the
 * empty-beneficiary mock.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.model.CreditorAccountsDto

internal class EmptyCreditorAccountsLambda : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        CreditorAccountsDto(beneficiaries = emptyList(), accounts = emptyList())
}
