package com.webank.ui.payment.beneficiary

/**
 * No-argument error handler; invoking it performs no action at all.
 */
internal object NoBeneficiaryScreenPreviewOnError : () -> Unit {
    override fun invoke() {}
}
