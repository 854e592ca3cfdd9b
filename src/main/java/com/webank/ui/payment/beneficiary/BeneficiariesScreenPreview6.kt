/*
 * Singleton no-argument callback; invoking it has no effect and returns Unit.
 */
package com.webank.ui.payment.beneficiary

internal object BeneficiariesScreenPreview6 : () -> Unit {
    override fun invoke() {}
}
