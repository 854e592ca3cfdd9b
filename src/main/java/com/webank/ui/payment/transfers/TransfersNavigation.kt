/*
 * Registers the all-transfers screen in a navigation graph and forwards the back, mandate-detail
 * and choose-account callbacks to TransfersScreen.
 */
package com.webank.ui.payment.transfers

import com.webank.common_ui_compose.model.NavigationDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object TransfersNavigation : NavigationDestination

fun NavGraphBuilder.addTransfersDestination(
    onNavigateBack: () -> Unit,
    openMandateDetails: (String) -> Unit,
    openChooseAccounts: () -> Unit,
) {
    composable("all_transfers_screen_route") {
        // Scheduled transfer clicks do nothing here. Only mandate clicks navigate, passing on the
        // String the screen supplies.
        TransfersScreen(
            navigateBack = onNavigateBack,
            onScheduledTransferItemClick = {},
            onMandateItemClick = openMandateDetails,
            navigateToChooseAccount = openChooseAccounts,
        )
    }
}
