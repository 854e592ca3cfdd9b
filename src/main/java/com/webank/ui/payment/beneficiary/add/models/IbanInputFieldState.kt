/*
 * IBAN input field state: default, valid, processing, or invalid with an IbanInputFieldError
 * reason.
 */
package com.webank.ui.payment.beneficiary.add.models

sealed class IbanInputFieldState {
    object Default : IbanInputFieldState()
    object Valid : IbanInputFieldState()
    object Processing : IbanInputFieldState()
    data class Invalid(val reason: IbanInputFieldError) : IbanInputFieldState()
}
