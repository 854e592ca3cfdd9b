/*
 * Open-beneficiaries callback for the mandate-enabled dashboard preview whose invoke does nothing.
 */
package com.webank.ui.payment.dashboard

data object PaymentDashboardContentWithMandatePreviewOnOpenBeneficiaries : Function0<Unit> {
    override fun invoke() {
    }
}
