/*
 * Shared no-argument callback that does nothing; used as onTransfer.
 */
package com.webank.ui.payment.beneficiary

internal object NoBeneficiaryScreenPreviewLambda7 : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
