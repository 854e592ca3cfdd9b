/*
 * Renders the renewable loan synthesis. RenewableLoanScreen collects the view model's state and
 * asks it once to load details for the given contract number. It then passes the state to
 * RenewableLoansDetails, which maps each RenewableLoanState to a loading view, an error message or
 * a list of items. Data flows from the contract number through getSynthesisDetails into
 * model.state and back to the UI.
 */
package com.webank.ui.credit.screen.renewableloans

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.repo.credit.model.ContractNumber
import com.webank.ui.credit.component.ErrorContent
import com.webank.ui.credit.component.showSynthesisTopAppBar
import com.webank.ui.credit.screen.personalloansynthesis.SynthesisInfo

@Composable
fun RenewableLoanScreen(
    model: RenewableLoanViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    contractNumber: ContractNumber? = null
) {
    // Collection follows the lifecycle, so state updates are not gathered while the screen is in
    // the background.
    val state by model.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so the load request runs on the first composition only and not on each
    // recomposition. When contractNumber is null, no request is made.
    LaunchedEffect(Unit) {
        contractNumber?.let {
            model.getSynthesisDetails(it.value)
        }
    }

    RenewableLoansDetails(
        state = state,
        navigateBack = navigateBack
    )
}

/**
 * The renewable loan synthesis page: the loan information, then the credit buttons, for the Success
 * state.
 */
@Composable
internal fun RenewableLoansDetails(
    state: RenewableLoanState,
    navigateBack: () -> Unit,
) {
    // The top bar sits outside the when, so back navigation is offered in every state, including
    // Loading and Error.
    Scaffold(topBar = { showSynthesisTopAppBar(navigateBack) }) { paddingValues ->
        when (state) {
            is RenewableLoanState.Loading -> LoadingView(visible = true)
            is RenewableLoanState.Error -> ErrorContent(
                modifier = Modifier.padding(paddingValues),
                errorMessage = stringResource(R.string.credit_renewable_loan_synthesis_error_message),
            )
            is RenewableLoanState.Success -> LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // Items appear in the order they are added. SynthesisInfo is the only item built
                // from state; the others are the fixed lambdas.
                item(content = synthesisTitleItem)
                item { SynthesisInfo(state.loanSynthesis) }
                item(content = useCreditButtonItem)
                item(content = manageCreditButtonItem)
                item(content = backToMainItem)
            }
        }
    }
}
