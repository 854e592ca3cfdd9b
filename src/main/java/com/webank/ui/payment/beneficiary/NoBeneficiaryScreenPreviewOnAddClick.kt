package com.webank.ui.payment.beneficiary

/**
 * Passed as onAddClick in the preview, so it does nothing.
 */
internal object NoBeneficiaryScreenPreviewOnAddClick : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
