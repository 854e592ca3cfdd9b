package com.webank.ui.payment.beneficiary

/**
 * No-argument show handler; calling it has no effect at all.
 */
internal object LoadingBeneficiariesScreenPreviewOnShow : () -> Unit {
    override fun invoke() {}
}
