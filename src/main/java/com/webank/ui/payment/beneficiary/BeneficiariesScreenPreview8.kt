package com.webank.ui.payment.beneficiary

/**
 * Singleton no-argument callback; invoking it has no effect and returns Unit.
 */
internal object BeneficiariesScreenPreview8 : () -> Unit {
    override fun invoke() {}
}
