/*
 * Singleton no-argument callback; invoking it does nothing, used here as onShow.
 */
package com.webank.ui.payment.beneficiary

internal object LoadingBeneficiariesScreenPreview11 : () -> Unit {
    override fun invoke() {}
}
