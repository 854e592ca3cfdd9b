/*
 * Singleton no-argument callback; invoking it does nothing, used here as onTransfer.
 */
package com.webank.ui.payment.beneficiary

internal object LoadingBeneficiariesScreenPreview7 : () -> Unit {
    override fun invoke() {}
}
