/*
 * Singleton no-argument callback; invoking it does nothing, used as onInfoDismiss.
 */
package com.webank.ui.payment.beneficiary

internal object LoadingBeneficiariesScreenPreview8 : () -> Unit {
    override fun invoke() {}
}
