/*
 * Defaults to invalid with no error; the flag and the error are set independently.
 */
package com.webank.repo.savings.model

data class SavingsFirstDepositValidity(
    val isValid: Boolean = false,
    val error: SavingsFirstDepositValidityError? = null
)
