/*
 * Builds the payment dashboard from four lookups run one after another: whether to show the in-app
 * review, two feature flags and the latest transfer beneficiaries. It reads the injected use
 * cases' public fields instead of calling methods on them, then packs every result into one
 * PaymentDashboardContent.
 */
package com.webank.repo.payment.usecase

import com.webank.domain.core.inappreview.ShouldShowInAppReviewUseCase
import com.webank.repo.payment.model.PaymentDashboardContent
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class GetPaymentDashboardContentUseCase @Inject constructor(
    val lastTransferBeneficiariesUseCase: GetLastTransferBeneficiariesUseCase,
    val shouldShowInAppReviewUseCase: ShouldShowInAppReviewUseCase,
    val scheduledTransfersFeatureFlagUseCase: GetScheduledTransfersFeatureFlagUseCase,
    val transfersFeatureFlagUseCase: GetTransfersFeatureFlagUseCase,
) {
    suspend fun getDashboardContent(): PaymentDashboardContent {
        val showInAppReview = shouldShowInAppReviewUseCase.execute()
        // first() suspends until the flag flow emits, then takes that one value; it throws
        // NoSuchElementException if the flow completes without emitting.
        val isPaymentDirectDebitFeatureActive = transfersFeatureFlagUseCase.featureFlagRepository
            .getFeatureFlag("IS_PAYMENT_DIRECT_DEBIT_FEATURE_ACTIVE").first()
        val isScheduledTransfersActive = scheduledTransfersFeatureFlagUseCase.featureFlagRepository
            .getFeatureFlag("IS_SCHEDULED_TRANSFERS_FLAG_ACTIVE").first()
        // The Result is kept as is, not unwrapped, so a failed beneficiary lookup still yields
        // dashboard content.
        val beneficiariesResult = lastTransferBeneficiariesUseCase.paymentRepository
            .getLastTransferBeneficiaries(GetLastTransferBeneficiariesUseCase.DEFAULT_LIMIT)
        // These arguments are positional, so their order must match the PaymentDashboardContent
        // constructor.
        return PaymentDashboardContent(
            beneficiariesResult,
            showInAppReview,
            isPaymentDirectDebitFeatureActive,
            isScheduledTransfersActive
        )
    }
}
