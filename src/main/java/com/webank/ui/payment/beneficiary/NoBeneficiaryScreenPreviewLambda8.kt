/*
 * Shared no-argument callback that does nothing; used as onInfoDismiss.
 */
package com.webank.ui.payment.beneficiary

internal object NoBeneficiaryScreenPreviewLambda8 : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
