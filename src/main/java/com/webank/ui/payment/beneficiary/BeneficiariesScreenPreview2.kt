/*
 * Singleton (String) -> Unit callback; invoking it with any string does nothing.
 */
package com.webank.ui.payment.beneficiary

internal object BeneficiariesScreenPreview2 : (String) -> Unit {
    override fun invoke(it: String) {}
}
