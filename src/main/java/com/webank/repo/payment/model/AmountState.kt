/*
 * Represents three amount states: default, valid, or an error carrying its error type.
 */
package com.webank.repo.payment.model

sealed class AmountState {
    data object Default : AmountState()
    data object Valid : AmountState()
    data class Error(val errorType: AmountErrorType) : AmountState()
}
