/*
 * Returns the fixed text "User Name" on every call, ignoring all state.
 */
package com.webank.ui.payment.beneficiary.add

object AddBeneficiaryScreenPreviewGetCurrentBeneficiaryName : () -> String {
    override fun invoke(): String = "User Name"
}
