package com.webank.ui.payment.dashboard

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.common.Accounts

/**
 * Callbacks pass through unchanged, so the caller decides where each click navigates.
 */
fun NavGraphBuilder.addPaymentDashboardDestination(
  onAddAccountClick: () -> Unit,
  onTransferClick: () -> Unit,
  onAccountClick: (AccountUiModel.Internal) -> Unit,
  onAccountsClick: (Accounts) -> Unit
) {
  // Navigation to this screen must use this exact route string, or the destination is not found.
  composable(route = "payment_dashboard_screen_route") {
    paymentDashboardScreen(
      onAddAccountClick = onAddAccountClick,
      onTransferClick = onTransferClick,
      onAccountClick = onAccountClick,
      onAccountsClick = onAccountsClick
    )
  }

}
