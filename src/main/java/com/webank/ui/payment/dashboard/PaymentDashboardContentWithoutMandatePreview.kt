/*
 * Shows the payment dashboard in the Compose preview with the mandate feature and scheduled
 * transfers both switched off, over the same mock validated beneficiaries the mandate-enabled
 * preview uses.
 */
package com.webank.ui.payment.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.webank.ui.payment.beneficiary.mock.validatedBeneficiaries

@Preview
@Composable
internal fun PaymentDashboardContentWithoutMandatePreview() {
    // Each of the five callbacks is a data object with an empty invoke, so interactive preview
    // clicks cause no navigation or state change.
    paymentDashboardContent(
        state = PaymentDashboardState.LastTransferBeneficiaries(
            beneficiaries = validatedBeneficiaries,
            mandateFeatureActivated = false,
            scheduledTransfersActive = false
        ),
        onSelectAccounts = PaymentDashboardContentWithoutMandatePreviewOnSelectAccounts,
        onSelectBeneficiary = PaymentDashboardContentWithoutMandatePreviewOnSelectBeneficiary,
        onStartMandates = PaymentDashboardContentWithoutMandatePreviewOnStartMandates,
        onContinue = PaymentDashboardContentWithoutMandatePreviewOnContinue,
        onOpenBeneficiaries = PaymentDashboardContentWithoutMandatePreviewOnOpenBeneficiaries
    )
}
