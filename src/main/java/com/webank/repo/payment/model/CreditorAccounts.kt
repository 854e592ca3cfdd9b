/*
 * Groups possible creditors into a beneficiaries list and an internal accounts list.
 */
package com.webank.repo.payment.model

data class CreditorAccounts(
    val beneficiaries: List<Beneficiary>,
    val accounts: List<InternalAccount>
)
