/*
 * No-op callback passed as onSelectAccounts in the preview without mandates.
 */
package com.webank.ui.payment.dashboard

data object PaymentDashboardContentWithoutMandatePreview1 : Function0<Unit> {
    override fun invoke() {
    }
}
