/*
 * Bundles what the payment dashboard needs: the beneficiaries wrapped in the core Result type,
 * plus three boolean flags.
 */
package com.webank.repo.payment.model

import com.webank.core.model.Result

data class PaymentDashboardContent(
    val beneficiariesResult: Result<List<Beneficiary>>,
    val shouldShowInAppReviewUseCase: Boolean,
    val isMandateFeatureActivated: Boolean,
    val isScheduledTransfersActive: Boolean
)
