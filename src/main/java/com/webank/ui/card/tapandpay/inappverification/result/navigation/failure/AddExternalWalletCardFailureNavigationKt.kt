/*
 * Registers a destination that shows the failure bottom sheet and picks the sheet's finish
 * callback from a Boolean path argument. Callers must navigate with a concrete true or false in
 * the should_go_back_to_google_wallet segment, and true selects onGoToGoogleWallet.
 */
@file:JvmName("AddExternalWalletCardFailureNavigationKt")

package com.webank.ui.card.tapandpay.inappverification.result.navigation.failure

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.webank.ui.card.tapandpay.common.result.screen.AddExternalWalletCardFailureBottomSheet

fun NavGraphBuilder.addExternalWalletCardFailureGraph(
    onGoToGoogleWallet: () -> Unit,
    onGoBack: () -> Unit,
) {
    composable(
        route = "add_external_wallet_card_failure_route/{should_go_back_to_google_wallet}",
        arguments = listOf(
            navArgument("should_go_back_to_google_wallet") { type = NavType.BoolType }
        )
    ) { backStackEntry ->
        AddExternalWalletCardFailureBottomSheet(
            onFinishWorkflow = if (backStackEntry.arguments?.getBoolean("should_go_back_to_google_wallet") == true) {
                onGoToGoogleWallet
            } else {
                // Also chosen when the arguments bundle is null, because the null-safe call then
                // yields null, which is not equal to true.
                onGoBack
            }
        )
    }
}
