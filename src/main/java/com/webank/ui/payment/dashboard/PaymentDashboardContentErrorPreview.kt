/*
 * Renders the payment dashboard content in its error state with empty callbacks, so interactions
 * do nothing.
 */
package com.webank.ui.payment.dashboard

import androidx.compose.runtime.Composable

@FilePreviewComposable
@Composable
private fun PaymentDashboardContentErrorPreview() {
    PaymentDashboardContent(state = PaymentDashboardState.Error(true, true), onAction = {}, onSecondAction = {}, onThirdAction = {}, onSelect = {}, onRetry = {})
}
