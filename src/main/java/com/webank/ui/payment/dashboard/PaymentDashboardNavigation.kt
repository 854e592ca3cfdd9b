/*
 * Registers the payment dashboard screen in a Compose navigation graph under a fixed route and
 * forwards the four navigation callbacks to the screen.
 */
package com.webank.ui.payment.dashboard

import com.webank.common_ui_compose.model.NavigationDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.common.Accounts

internal object PaymentDashboardNavigation : NavigationDestination

fun NavGraphBuilder.addPaymentDashboardDestination(
  openAccountsList: () -> Unit,
  openAllTransfers: () -> Unit,
  openBeneficiaries: (AccountUiModel.Internal) -> Unit,
  navigateToTransferRoute: (Accounts) -> Unit
) {
  // Navigating to this screen has to use exactly this literal route string.
  composable(route = "payment_dashboard_screen_route") {
    // The callbacks are renamed here; for example, openAllTransfers is what the screen calls as
    // navigateToMandates.
    PaymentDashboardScreen(
      navigateToChooseAccounts = openAccountsList,
      navigateToMandates = openAllTransfers,
      navigateToBeneficiaries = openBeneficiaries,
      navigateToTransfer = navigateToTransferRoute
    )
  }

}
