/*
 * Singleton no-argument callback whose invoke has an empty body, so it does nothing.
 */
package com.webank.ui.payment.beneficiary

internal object NoBeneficiaryScreenPreview10 : () -> Unit {
    override fun invoke() {}
}
