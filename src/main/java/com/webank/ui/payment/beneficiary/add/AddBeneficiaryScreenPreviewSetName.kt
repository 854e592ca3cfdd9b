/*
 * Discards the entered name text, so calling it updates no state.
 */
package com.webank.ui.payment.beneficiary.add

object AddBeneficiaryScreenPreviewSetName : (String) -> Unit {
    override fun invoke(p1: String) {}
}
