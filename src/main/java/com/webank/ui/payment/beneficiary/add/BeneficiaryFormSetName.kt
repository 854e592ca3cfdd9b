/*
 * Forwards each received string unchanged to setName on the captured form actions.
 */
package com.webank.ui.payment.beneficiary.add

class BeneficiaryFormSetName(private val actions: AddBeneficiaryFormActions) : (String) -> Unit {
    override fun invoke(p1: String) {
        actions.setName(p1)
    }
}
