/*
 * Registers the payment navigation graph: the dashboard, beneficiary creation, the transfer
 * workflow, the error screens, the transfers list and the mandate details, all linked by string
 * routes on one NavHostController. Dashboard callbacks that start a workflow push a step into the
 * shared SharedTransferViewModel before navigating. Error paths pop the current entry before
 * opening the error route, so going back skips the failed screen. Beneficiary creation passes its
 * result back through an earlier entry's savedStateHandle.
 */
package com.webank.ui.payment

import android.net.Uri
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.common_ui_compose.ui.screens.GenericErrorScreenData
import com.webank.ui.payment.beneficiary.add.AddBeneficiaryErrorDialog
import com.webank.ui.payment.beneficiary.add.AddBeneficiaryScreen
import com.webank.ui.payment.dashboard.addPaymentDashboardDestination
import com.webank.ui.payment.transfers.addTransfersDestination
import com.webank.ui.payment.transfers.mandate.details.addMandateDetailsDestination
import com.webank.ui.payment.workflow.SharedTransferViewModel
import com.webank.ui.payment.workflow.model.TransferStep
import com.webank.ui.payment.workflow.transfer

/**
 * Must run inside a NavHost builder, and sharedViewModel is the same instance later given to
 * transfer.
 */
internal fun NavGraphBuilder.addPaymentGraph(sharedViewModel: SharedTransferViewModel, navController: NavHostController) {
    // openAccountsList and openAllTransfers only navigate, while openBeneficiaries and
    // navigateToTransferRoute first set the workflow step.
    addPaymentDashboardDestination(
        openAccountsList = {
            navController.navigate("transfer_choose_accounts_screen_route")
        },
        openAllTransfers = { navController.navigate("all_transfers_screen_route") },
        openBeneficiaries = { account ->
            sharedViewModel.applyStep(TransferStep.StartExternalWorkflow(account))
            navController.navigate("beneficiaries_screen_route")
        },
        navigateToTransferRoute = { linkedAccounts ->
            sharedViewModel.applyStep(TransferStep.SelectBeneficiary(linkedAccounts, true))
            navController.navigate("transfer_screen_route")
        }
    )

    // This route hosts AddBeneficiaryScreen and is the target of the transfer flow's
    // onAddBeneficiary callback.
    composable("navigation_home_screen_route") {
        AddBeneficiaryScreen(
            navigateBack = { navController.navigateUp() },
            onAddBeneficiaryError = {
                navController.navigate("add_beneficiary_error_screen_route")
            },
            onAddBeneficiarySuccess = { isFromNewCreation ->
                navController.currentBackStack.value.reversed().iterator().let { iterator ->
                    // skip the current entry
                    if (iterator.hasNext()) {
                        // The reversed stack starts with this screen's own entry. For a stack of
                        // [graph, dashboard, transfer, addBeneficiary], the flag lands on
                        // transfer, the screen that navigateUp returns to. With no earlier entry
                        // the result is null and nothing is set.
                        iterator.next()
                    }
                    // Graph entries are containers, not screens, so the flag goes to the nearest
                    // screen entry.
                    iterator.asSequence().firstOrNull { it.destination !is NavGraph }
                }?.savedStateHandle?.set("BENEFICIARY_IS_FROM_NEW_CREATION_ARG", isFromNewCreation)

                navController.navigateUp()
            }
        )
    }

    // Uri.encode keeps spaces, ? and & in the error message from breaking the query string.
    transfer(
        navController = navController,
        sharedViewModel = sharedViewModel,
        onBack = { navController.navigateUp() },
        onComplete = { navController.navigate("transfer_screen_route") },
        onAddBeneficiary = { navController.navigate("navigation_home_screen_route") },
        onError = { message ->
            navController.popBackStack()
            navController.navigate(GenericErrorScreenData.route + "?args_error_message=" + Uri.encode(message))
        }
    )

    dialog("add_beneficiary_error_screen_route") {
        AddBeneficiaryErrorDialog(
            onQuitDialog = {
                navController.navigate("payment_dashboard_screen_route") {
                    // inclusive = false keeps the dashboard and clears every entry above it.
                    popUpTo("payment_dashboard_screen_route") { inclusive = false }
                    // Stops a second dashboard copy from being stacked on top.
                    launchSingleTop = true
                }
            },
            onDismissAndEmptyField = { navController.popBackStack() }
        )
    }

    // The optional query argument defaults to an empty string, so the bare
    // GenericErrorScreenData.route also matches. Both back and retry just pop this entry.
    composable(
        route = GenericErrorScreenData.route + "?args_error_message={args_error_message}",
        arguments = listOf(
            navArgument("args_error_message") { defaultValue = "" }
        )
    ) { backStackEntry ->
        GenericErrorScreen(
            navigateBack = { navController.popBackStack() },
            retry = { navController.popBackStack() },
            message = backStackEntry.arguments?.getString("args_error_message")
        )
    }


    // The mandate id is encoded because it becomes a path segment, where a slash would split it.
    addTransfersDestination(
        onNavigateBack = { navController.popBackStack() },
        openMandateDetails = { mandateId ->
            navController.navigate("direct_debit_details_screen_route/" + Uri.encode(mandateId))
        },
        openChooseAccounts = {
            navController.navigate("transfer_choose_accounts_screen_route")
        }
    )

    // goToErrorScreen opens the bare error route, so the screen gets the default empty message.
    addMandateDetailsDestination(
        onBack = { navController.navigateUp() },
        openClientService = {
            navController.navigate("client_service_route")
        },
        goToErrorScreen = {
            navController.popBackStack()
            navController.navigate(GenericErrorScreenData.route)
        }
    )
}
