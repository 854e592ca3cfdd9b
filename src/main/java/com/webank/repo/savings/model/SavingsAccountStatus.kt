/*
 * Savings account error states: a failed creation, activation or proof of address.
 */
package com.webank.repo.savings.model

import androidx.annotation.Keep

@Keep
enum class SavingsAccountStatus {
    ERROR_IN_CREATION,
    ERROR_IN_ACTIVATION,
    ERROR_IN_PROOF_OF_ADDRESS
}
