/*
 * Compose preview that draws the dashboard content in the last-transfer-beneficiaries state, using
 * mock validated beneficiaries with mandates and scheduled transfers both off. Each of its five
 * callbacks is a data object with an empty invoke, so no tap has any effect.
 */
package com.webank.ui.payment.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.webank.ui.payment.beneficiary.mock.validatedBeneficiaries

@Preview
@Composable
internal fun PaymentDashboardContentWithoutMandatePreview() {
    paymentDashboardContent(
        state = PaymentDashboardState.LastTransferBeneficiaries(
            beneficiaries = validatedBeneficiaries,
            mandateFeatureActivated = false,
            scheduledTransfersActive = false
        ),
        onSelectAccounts = PaymentDashboardContentWithoutMandatePreview1,
        onSelectBeneficiary = PaymentDashboardContentWithoutMandatePreview2,
        onStartMandates = PaymentDashboardContentWithoutMandatePreview3,
        onContinue = PaymentDashboardContentWithoutMandatePreview4,
        onOpenBeneficiaries = PaymentDashboardContentWithoutMandatePreview5
    )
}
