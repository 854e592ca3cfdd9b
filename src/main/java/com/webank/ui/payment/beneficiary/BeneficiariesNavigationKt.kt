/*
 * Registers the beneficiaries screen in a navigation graph and ties it to the transfer workflow
 * shared across screens. Each composition takes a Hilt view model for the entry, seeds it with the
 * shared transfer model and the list origin, and passes screen events to the caller's callbacks.
 * Choosing a beneficiary records a selection step on the shared view model before onDone, and
 * coming back from a creation triggers a single reload.
 */
package com.webank.ui.payment.beneficiary

import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.bforbank.android.R
import com.webank.ui.payment.beneficiary.add.models.OriginWorkflow
import com.webank.ui.payment.beneficiary.snackbar.BeneficiaryActionResult
import com.webank.ui.payment.workflow.SharedTransferViewModel
import com.webank.ui.payment.workflow.model.TransferStep

/** NavGraph for destination(s) linked to beneficiaries. */
fun NavGraphBuilder.beneficiariesNavigation(
    sharedViewModel: SharedTransferViewModel,
    onNavigateBack: () -> Unit,
    onError: (String) -> Unit,
    onDone: () -> Unit,
    onAddBeneficiary: () -> Unit
) {
    composable(route = BeneficiariesNavigation.route) { backStackEntry ->
        val beneficiariesViewModel =
            hiltViewModel<BeneficiariesViewModel>().also {
                // These assignments run on every recomposition, so the view model always points at
                // the shared model.
                it.transferUiModel = sharedViewModel.uiModel
                it.originWorkflow = OriginWorkflow.BENEFICIARY_LIST
            }
        // This is resolved in composable scope because the onError lambda runs outside
        // composition, where stringResource cannot be called.
        val errorMessage = stringResource(R.string.transfer_error_loading_page_message)
        BeneficiariesScreen(
            viewModel = beneficiariesViewModel,
            navigateBack = onNavigateBack,
            onError = {
                onError(errorMessage)
            },
            onAddButtonClicked = {
                onAddBeneficiary()
            },
            onBeneficiaryClicked = { accounts ->
                sharedViewModel.applyStep(TransferStep.SelectBeneficiary(accounts, true))
                onDone()
            }
        )
        // The new-creation flag reloads the list with the add result, and is removed so later
        // visits to this entry do not see it again.
        if (backStackEntry.savedStateHandle.remove<Boolean>("BENEFICIARY_IS_FROM_NEW_CREATION_ARG") == true) beneficiariesViewModel.loadBeneficiaries(BeneficiaryActionResult.ADD_SUCCESS)
    }
}
