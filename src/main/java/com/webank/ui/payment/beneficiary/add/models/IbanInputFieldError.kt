/*
 * Errors the IBAN input field of the add-beneficiary screen can show, each tied to its message
 * string.
 */
package com.webank.ui.payment.beneficiary.add.models

import androidx.annotation.StringRes
import com.bforbank.android.R

/**
 * messageRes is typed nullable, yet every constant here passes a string resource.
 */
enum class IbanInputFieldError(@StringRes val messageRes: Int?) {
    IBAN_UNREACHABLE_ERROR(R.string.payment_add_beneficiary_iban_error_unreachable),
    GENERIC_ERROR(R.string.payment_add_beneficiary_iban_error_generic),
    CONTAINS_SPECIFICS(R.string.payment_add_beneficiary_iban_error_specifics),
    REJECTED_BY_ALGORITHM(R.string.payment_add_beneficiary_iban_error_rejected),
}
