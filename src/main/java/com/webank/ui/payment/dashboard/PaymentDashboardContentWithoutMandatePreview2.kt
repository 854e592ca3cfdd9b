/*
 * No-op callback passed as onSelectBeneficiary in the preview without mandates.
 */
package com.webank.ui.payment.dashboard

data object PaymentDashboardContentWithoutMandatePreview2 : Function0<Unit> {
    override fun invoke() {
    }
}
