package com.webank.ui.payment.beneficiary

/**
 * Passed as onTransfer in the preview, so a transfer does nothing.
 */
internal object NoBeneficiaryScreenPreviewOnTransfer : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
