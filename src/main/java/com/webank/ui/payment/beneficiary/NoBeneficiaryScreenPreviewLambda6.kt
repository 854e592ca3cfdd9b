/*
 * Shared no-argument callback that does nothing; used as onDeleteConfirm.
 */
package com.webank.ui.payment.beneficiary

internal object NoBeneficiaryScreenPreviewLambda6 : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
