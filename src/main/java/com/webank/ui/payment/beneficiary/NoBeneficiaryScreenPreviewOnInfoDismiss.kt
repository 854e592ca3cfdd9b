package com.webank.ui.payment.beneficiary

/**
 * Passed as onInfoDismiss in the preview, so dismissing does nothing.
 */
internal object NoBeneficiaryScreenPreviewOnInfoDismiss : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
