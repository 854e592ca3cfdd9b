package com.webank.ui.payment.beneficiary

/**
 * No-argument handler for the info dismissal; calling it does nothing.
 */
internal object LoadingBeneficiariesScreenPreviewOnInfoDismiss : () -> Unit {
    override fun invoke() {}
}
