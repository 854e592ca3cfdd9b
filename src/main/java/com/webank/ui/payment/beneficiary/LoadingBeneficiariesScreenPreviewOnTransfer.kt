package com.webank.ui.payment.beneficiary

/**
 * No-argument transfer handler; invoking it performs no action at all.
 */
internal object LoadingBeneficiariesScreenPreviewOnTransfer : () -> Unit {
    override fun invoke() {}
}
