/*
 * Singleton no-argument callback; invoking it does nothing, used as onDeleteConfirm.
 */
package com.webank.ui.payment.beneficiary

internal object LoadingBeneficiariesScreenPreview6 : () -> Unit {
    override fun invoke() {}
}
