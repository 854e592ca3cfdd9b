/*
 * No-argument handler for the add action; invoking it does nothing.
 */
package com.webank.ui.payment.beneficiary

internal object LoadingBeneficiariesScreenPreviewOnAddClick : () -> Unit {
    override fun invoke() {}
}
