/*
 * Shared no-argument callback that does nothing; used as onAddClick.
 */
package com.webank.ui.payment.beneficiary

internal object NoBeneficiaryScreenPreviewLambda9 : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
