/*
 * Models an amount field as one of three states: default, valid, or an error carrying its type.
 */
package com.webank.ui.payment.transfer

sealed class AmountFieldState {
    data object Default : AmountFieldState()
    data object Valid : AmountFieldState()
    data class Error(val errorType: AmountFieldErrorType) : AmountFieldState()
}
