/*
 * Start-mandates callback for the mandate-enabled dashboard preview whose invoke does nothing.
 */
package com.webank.ui.payment.dashboard

data object PaymentDashboardContentWithMandatePreviewOnStartMandates : Function0<Unit> {
    override fun invoke() {
    }
}
