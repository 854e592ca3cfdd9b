package com.webank.ui.payment.beneficiary

/**
 * No-op passed as onError; it holds no state.
 */
internal object LoadingBeneficiariesScreenPreviewOnError : () -> Unit {
    override fun invoke() {}
}
