/*
 * Registers two navigation destinations: a screen showing the bank account creation status and a
 * dialog where the user confirms or cancels logout. Each destination only forwards its UI events
 * to the callbacks the caller supplies.
 */
package com.webank.ui.account.screen.confirmation.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.webank.ui.account.dialog.showLogoutDialog
import com.webank.ui.account.screen.confirmation.BankAccountCreationStatusRoute

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalPermissionsApi
fun NavGraphBuilder.ibanGraph(
    onBack: () -> Unit,
    onConfirmLogout: () -> Unit,
    onCancelLogout: () -> Unit,
    onContinue: () -> Unit,
    onSave: () -> Unit,
    onClose: () -> Unit,
) {
    composable(route = "bank_account_creation_route") {
        // The back, confirm and cancel callbacks are wrapped in remember keyed on the callback, so
        // the same lambda is kept across recompositions until that callback changes.
        BankAccountCreationStatusRoute(
            onCloseTopBar = remember(onBack) { { onBack() } },
            navigateToMainScreen = onContinue,
            onNavigateToClientService = onSave,
            navigateToRejectedAccountCreationScreen = onClose,
        )
    }
    dialog(route = "exit_dialog_route") {
        showLogoutDialog(
            onConfirmDialog = remember(onConfirmLogout) { { onConfirmLogout() } },
            onDismissDialog = remember(onCancelLogout) { { onCancelLogout() } },
        )
    }
}
