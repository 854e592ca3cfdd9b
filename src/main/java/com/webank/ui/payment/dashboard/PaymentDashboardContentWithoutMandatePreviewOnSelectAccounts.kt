/*
 * Select-accounts callback for the mandate-disabled dashboard preview whose invoke does nothing.
 */
package com.webank.ui.payment.dashboard

data object PaymentDashboardContentWithoutMandatePreviewOnSelectAccounts : Function0<Unit> {
    override fun invoke() {
    }
}
