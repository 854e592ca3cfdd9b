package com.webank.ui.payment.beneficiary.snackbar

/** The outcome of the last add or delete on the beneficiaries list, shown once as a snackbar. */
enum class BeneficiaryActionResult {
    ADD_SUCCESS,
    DELETE_SUCCESS,
    DELETE_ERROR,
}
