/*
 * Summary of a savings account where only the id is non-null; the no-argument constructor sets
 * empty strings and a null balance.
 */
package com.webank.repo.savings.model

import com.webank.domain.core.mapper.Balance

data class SavingAccount(
    val id: String,
    val iban: String?,
    val status: String?,
    val type: String?,
    val balance: Balance?,
) {
    constructor() : this(
        id = "",
        iban = "",
        status = "",
        type = "",
        balance = null,
    )
}
