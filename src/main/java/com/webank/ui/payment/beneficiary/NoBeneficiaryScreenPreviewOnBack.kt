/*
 * Singleton no-op back handler passed as onBack in the preview.
 */
package com.webank.ui.payment.beneficiary

internal object NoBeneficiaryScreenPreviewOnBack : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
