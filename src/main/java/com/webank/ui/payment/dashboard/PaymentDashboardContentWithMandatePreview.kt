/*
 * Shows the payment dashboard in the Compose preview with the mandate feature and scheduled
 * transfers both switched on, using the mock validated beneficiary list as its last-transfer
 * beneficiaries.
 */
package com.webank.ui.payment.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.webank.ui.payment.beneficiary.mock.validatedBeneficiaries

@Preview
@Composable
internal fun PaymentDashboardContentWithMandatePreview() {
    // The continue, start-mandates and open-beneficiaries callbacks passed here have empty bodies,
    // so clicking them in an interactive preview changes nothing.
    paymentDashboardContent(
        state = PaymentDashboardState.LastTransferBeneficiaries(
            beneficiaries = validatedBeneficiaries,
            mandateFeatureActivated = true,
            scheduledTransfersActive = true
        ),
        onSelectAccounts = PaymentDashboardContentWithMandatePreview1,
        onSelectBeneficiary = PaymentDashboardContentWithMandatePreview2,
        onStartMandates = PaymentDashboardContentWithMandatePreviewOnStartMandates,
        onContinue = PaymentDashboardContentWithMandatePreviewOnContinue,
        onOpenBeneficiaries = PaymentDashboardContentWithMandatePreviewOnOpenBeneficiaries
    )
}
