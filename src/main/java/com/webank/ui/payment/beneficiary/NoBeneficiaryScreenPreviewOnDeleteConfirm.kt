package com.webank.ui.payment.beneficiary

/**
 * Passed as onDeleteConfirm in the preview, so confirming does nothing.
 */
internal object NoBeneficiaryScreenPreviewOnDeleteConfirm : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
