/*
 * Singleton no-argument callback; invoking it does nothing, used here as onDismiss.
 */
package com.webank.ui.payment.beneficiary

internal object LoadingBeneficiariesScreenPreview10 : () -> Unit {
    override fun invoke() {}
}
