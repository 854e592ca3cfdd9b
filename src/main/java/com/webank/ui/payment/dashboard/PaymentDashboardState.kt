/*
 * Models the payment dashboard screen as one of four states: loading, an error, recent transfer
 * beneficiaries to show, or none. Every state carries the mandate and scheduled-transfer feature
 * flags so the screen can read them in any state.
 */
package com.webank.ui.payment.dashboard

import com.webank.repo.payment.model.Beneficiary

sealed class PaymentDashboardState {
    abstract val isMandateFeatureActivated: Boolean
    abstract val isScheduledTransfersActive: Boolean

    data class LastTransferBeneficiaries(
        override val isMandateFeatureActivated: Boolean,
        override val isScheduledTransfersActive: Boolean,
        val beneficiaries: List<Beneficiary>,
    ) : PaymentDashboardState()

    data class NoLastTransferBeneficiary(
        override val isMandateFeatureActivated: Boolean,
        override val isScheduledTransfersActive: Boolean,
    ) : PaymentDashboardState()

    data class Error(
        override val isMandateFeatureActivated: Boolean,
        override val isScheduledTransfersActive: Boolean,
    ) : PaymentDashboardState()

    /**
     * Both flags default to false before any content is known.
     */
    data class Loading(
        override val isMandateFeatureActivated: Boolean = false,
        override val isScheduledTransfersActive: Boolean = false,
    ) : PaymentDashboardState()
}
