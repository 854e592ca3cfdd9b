/*
 * Full details of a savings account: identifiers, owner, an optional balance and an optional
 * threshold amount.
 */
package com.webank.repo.savings.model

data class SavingAccountDetail(
    val id: String,
    val iban: String,
    val status: String,
    val rib: String,
    val accountNumber: String,
    val balance: SavingsBalance?,
    val accountOwner: SavingAccountOwner,
    val thresholdAmount: Int?,
) {
    constructor() : this(
        id = "",
        iban = "",
        status = "",
        rib = "",
        accountNumber = "",
        balance = null,
        accountOwner = SavingAccountOwner("", ""),
        thresholdAmount = null,
    )

    companion object {
        // Built from the no-argument constructor, so it has empty strings, an owner with empty
        // names, and null balance and threshold.
        val EMPTY = SavingAccountDetail()
    }
}
