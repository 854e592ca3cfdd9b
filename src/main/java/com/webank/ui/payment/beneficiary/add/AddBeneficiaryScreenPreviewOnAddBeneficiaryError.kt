/*
 * Does nothing when invoked, so an error in the preview has no effect.
 */
package com.webank.ui.payment.beneficiary.add

object AddBeneficiaryScreenPreviewOnAddBeneficiaryError : () -> Unit {
    override fun invoke() {}
}
