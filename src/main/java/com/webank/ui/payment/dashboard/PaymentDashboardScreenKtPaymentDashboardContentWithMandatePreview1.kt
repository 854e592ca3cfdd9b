/*
 * Previews the dashboard content with a last-transfer beneficiaries list of two external accounts.
 * The accounts share a full name and differ only in account number, so the beneficiary section
 * gets two entries to render.
 */
package com.webank.ui.payment.dashboard

import androidx.compose.runtime.Composable
import com.webank.ui.payment.accounts.model.AccountUiModel
import kotlinx.collections.immutable.persistentListOf

@FilePreviewComposable
@Composable
private fun PaymentDashboardContentWithMandatePreview() {
    PaymentDashboardContent(state = PaymentDashboardState.LastTransferBeneficiaries(true, true, persistentListOf(AccountUiModel.External(fullName = "test", accountNo = "1000000001"), AccountUiModel.External(fullName = "test", accountNo = "1000000002"))), onAction = {}, onScan = {}, onAllPayees = {}, onSelectBeneficiary = {}, onRetry = {})
}
