/*
 * Takes a Boolean and discards it, so calling it has no effect.
 */
package com.webank.ui.payment.beneficiary.add

object AddBeneficiaryScreenPreviewOnAddBeneficiarySuccess : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
