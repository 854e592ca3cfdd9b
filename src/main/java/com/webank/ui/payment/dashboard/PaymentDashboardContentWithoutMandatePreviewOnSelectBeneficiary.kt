/*
 * Select-beneficiary callback for the mandate-disabled dashboard preview whose invoke does
 * nothing.
 */
package com.webank.ui.payment.dashboard

data object PaymentDashboardContentWithoutMandatePreviewOnSelectBeneficiary : Function0<Unit> {
    override fun invoke() {
    }
}
