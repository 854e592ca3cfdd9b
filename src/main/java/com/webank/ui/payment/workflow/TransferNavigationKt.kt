/*
 * Wires the money transfer flow into a navigation graph. Accounts are chosen first; an internal
 * workflow then goes to the transfer form, and an external one goes to beneficiary selection. The
 * form leads to the summary and then to confirmation, which clears the back stack. One
 * SharedTransferViewModel is passed to every destination: each callback pushes a TransferStep into
 * it, and each screen copies sharedViewModel.uiModel into its own Hilt view model when it
 * composes.
 */
package com.webank.ui.payment.workflow

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.bforbank.android.R
import com.webank.common_ui_compose.extension.navigateAndClearNavStack
import com.webank.ui.payment.accounts.ChooseAccountsScreen
import com.webank.ui.payment.beneficiary.BeneficiariesViewModel
import com.webank.ui.payment.beneficiary.snackbar.BeneficiaryActionResult
import com.webank.ui.payment.beneficiary.add.models.OriginWorkflow
import com.webank.ui.payment.beneficiary.beneficiariesNavigation
import com.webank.ui.payment.beneficiary.BeneficiariesScreen
import com.webank.ui.payment.confirmation.ConfirmationScreen
import com.webank.ui.payment.confirmation.ConfirmationViewModel
import com.webank.ui.payment.summary.SummaryViewModel
import com.webank.ui.payment.summary.SummaryScreen
import com.webank.ui.payment.transfer.FillTransferInformationScreen
import com.webank.ui.payment.transfer.FillTransferInformationViewModel
import com.webank.ui.payment.workflow.model.TransferStep
import com.webank.ui.payment.workflow.model.TransferWorkflow

/**
 * Registers the transfer flow screens. Each callback records its step in sharedViewModel before
 * navigating, because the next screen reads sharedViewModel.uiModel as soon as it
 * composes.
 */
fun NavGraphBuilder.transfer(
    navController: NavHostController,
    sharedViewModel: SharedTransferViewModel,
    onBack: () -> Unit,
    onComplete: () -> Unit,
    onAddBeneficiary: () -> Unit,
    onError: (String) -> Unit
) {
    // Both query arguments are nullable, so this screen can be opened with or without a
    // preselected account or transfer direction.
    composable(
        "transfer_choose_accounts_screen_route?selected_account_arg={selected_account_arg}&transfer_direction_arg={transfer_direction_arg}",
        arguments = listOf(
            navArgument("selected_account_arg") { nullable = true },
            navArgument("transfer_direction_arg") { nullable = true }
        )
    ) {
        ChooseAccountsScreen(
            navigateBack = onBack,
            onNavigateToNextScreen = { accounts, workflow ->
                sharedViewModel.applyStep(TransferStep.ChooseAccounts(accounts))
                when (workflow) {
                    // The chosen accounts are still recorded, but no navigation happens, so the
                    // user stays on this screen.
                    TransferWorkflow.None         -> {

                    }
                    is TransferWorkflow.Internal -> {
                        navController.navigate("transfer_screen_route")
                    }
                    TransferWorkflow.External     -> {
                        // The route segment is filled with the enum name, and it matches the
                        // {SELECT_BENEFICIARY_NAVIGATION_FLOW_ARG} placeholder registered further
                        // down.
                        navController.navigate("select_beneficiary_route/" + OriginWorkflow.TRANSFER.name)
                    }
                }
            }
        )
    }

    // The beneficiary sub-graph gets the same shared view model and callbacks, so steps recorded
    // there build on the same uiModel.
    beneficiariesNavigation(sharedViewModel, onBack, onError, onComplete, onAddBeneficiary)

    composable("summary_screen_route") {
        val viewModel: SummaryViewModel = hiltViewModel()
        // The assignment is made on every recomposition, so the view model always sees the model
        // built by the earlier steps.
        viewModel.transferUiModel = sharedViewModel.uiModel

        SummaryScreen(viewModel = viewModel, navigateBack = onBack, navigateToConfirmation = { confirmStatus ->
            sharedViewModel.applyStep(TransferStep.SummarizeTransfer(confirmStatus))
            navController.navigate("confirmation_screen_route")
        }
        )
    }

    composable("confirmation_screen_route") {
        val viewModel: ConfirmationViewModel = hiltViewModel()
        viewModel.transferUiModel = sharedViewModel.uiModel
        ConfirmationScreen(viewModel = viewModel) {
            // Return to the entry just above the root, or to the payment dashboard when there is none
            val dashboardRoute = navController.currentBackStack.value.getOrNull(1)?.destination?.route
                ?: "payment_dashboard_screen_route"
            // If the back stack holds fewer than two entries, getOrNull(1) yields null and the
            // payment dashboard route is used instead.
            navigateAndClearNavStack(navController, dashboardRoute, dashboardRoute, inclusive = true)
        }
    }

    composable("select_beneficiary_route/{SELECT_BENEFICIARY_NAVIGATION_FLOW_ARG}") {
        val viewModel: BeneficiariesViewModel = hiltViewModel()
        viewModel.transferUiModel = sharedViewModel.uiModel
        // The origin is fixed to TRANSFER here; the route argument is not read by this
        // destination.
        viewModel.originWorkflow = OriginWorkflow.TRANSFER
        val errorMessage = stringResource(id = R.string.transfer_error_loading_page_message)
        // Flag kept in the current entry's saved state, false when there is none
        val isFromNewCreation: State<Boolean> = navController.currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>("BENEFICIARY_IS_FROM_NEW_CREATION_ARG")
            ?.observeAsState(false)
            ?: remember { mutableStateOf(false) }
        // Keying remember on onError and the message keeps the lambda's identity across
        // recompositions unless one of them changes.
        val onLoadingError = remember(onError, errorMessage) { { onError(errorMessage) } }
        BeneficiariesScreen(viewModel, onBack, onLoadingError, onAddBeneficiary) { accounts ->
            sharedViewModel.applyStep(TransferStep.SelectBeneficiary(accounts, false))
            // This destination does not navigate by itself after a beneficiary is picked; the
            // caller's onComplete decides what comes next.
            onComplete()
        }
        // After returning from beneficiary creation, the list is reloaded once with ADD_SUCCESS,
        // and LaunchedEffect(Unit) keeps the reload from repeating on recomposition.
        if (isFromNewCreation.value) LaunchedEffect(Unit) { viewModel.loadBeneficiaries(BeneficiaryActionResult.ADD_SUCCESS) }
        // The flag is dropped from this entry's saved state on each composition, so a later return
        // without a new creation does not trigger the reload again.
        it.savedStateHandle.remove<Boolean>("BENEFICIARY_IS_FROM_NEW_CREATION_ARG")
    }

    composable("transfer_screen_route") {
        val errorMessage = stringResource(id = R.string.transfer_error_loading_page_message)
        val viewModel: FillTransferInformationViewModel = hiltViewModel()
        // The form reads the accounts and workflow recorded by the ChooseAccounts step.
        viewModel.selectedTransfer = sharedViewModel.uiModel
        val onLoadingError = remember(onError, errorMessage) { { onError(errorMessage) } }
        FillTransferInformationScreen(viewModel, onBack, onLoadingError) { reason, date, isChecked, amount ->
            sharedViewModel.applyStep(TransferStep.FillTransferInformation(reason, date, isChecked, amount))
            // The summary screen then reads the uiModel, which by now also holds the reason, date,
            // checkbox state and amount.
            navController.navigate("summary_screen_route")
        }
    }
}
