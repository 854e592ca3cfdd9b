/*
 * No-argument handler for delete confirmation; calling it does nothing.
 */
package com.webank.ui.payment.beneficiary

internal object LoadingBeneficiariesScreenPreviewOnDeleteConfirm : () -> Unit {
    override fun invoke() {}
}
