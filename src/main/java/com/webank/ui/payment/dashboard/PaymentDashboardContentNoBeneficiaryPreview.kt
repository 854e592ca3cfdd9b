/*
 * Renders the payment dashboard content in the no-last-transfer-beneficiary state, with every
 * callback an empty lambda that ignores interaction.
 */
package com.webank.ui.payment.dashboard

import androidx.compose.runtime.Composable

@FilePreviewComposable
@Composable
private fun PaymentDashboardContentNoBeneficiaryPreview() {
    PaymentDashboardContent(state = PaymentDashboardState.NoLastTransferBeneficiary(true, true), onAction = {}, onSecondAction = {}, onThirdAction = {}, onSelect = {}, onRetry = {})
}
