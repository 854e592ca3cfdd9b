/*
 * Turns a click handler into a no-argument function that calls that handler each time it is
 * invoked.
 */
package com.webank.ui.payment.beneficiary.add

class AddBeneficiaryScreenTopBarAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
