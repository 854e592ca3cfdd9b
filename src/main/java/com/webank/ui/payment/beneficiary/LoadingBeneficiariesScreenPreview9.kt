/*
 * Singleton no-argument callback; invoking it does nothing, used as onAddClick.
 */
package com.webank.ui.payment.beneficiary

internal object LoadingBeneficiariesScreenPreview9 : () -> Unit {
    override fun invoke() {}
}
