/*
 * Forwards each received string unchanged to setLabel on the captured form actions.
 */
package com.webank.ui.payment.beneficiary.add

class BeneficiaryFormSetLabel(private val actions: AddBeneficiaryFormActions) : (String) -> Unit {
    override fun invoke(p1: String) {
        actions.setLabel(p1)
    }
}
