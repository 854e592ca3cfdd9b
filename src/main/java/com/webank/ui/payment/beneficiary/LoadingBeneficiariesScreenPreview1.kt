/*
 * Singleton no-argument callback; invoking it does nothing, used here as onError.
 */
package com.webank.ui.payment.beneficiary

internal object LoadingBeneficiariesScreenPreview1 : () -> Unit {
    override fun invoke() {}
}
