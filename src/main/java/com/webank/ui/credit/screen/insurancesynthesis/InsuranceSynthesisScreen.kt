/*
 * Shows the insurance summary for one contract in a scaffold with a back-button top bar, and picks
 * a loading, error-with-retry or details view from the view model's state flow. On first
 * composition it records a screen view and requests the summary. The system back gesture and the
 * top bar's back button share one handler that logs a back event before calling the caller's
 * callback. A request to manage insurance goes to the view model, which answers through a LiveData
 * event; the screen observes that event and forwards it to the navigation callback.
 */
package com.webank.ui.credit.screen.insurancesynthesis

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.analytics.core.model.event.CreditInsuranceEventTag
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.ui.credit.component.TopBarWithButton

@Composable
internal fun InsuranceSynthesisScreen(
    viewModel: InsuranceSynthesisViewModel = hiltViewModel(),
    onNavigateToManageInsurance: (ContractNumber, PartnerProcessType) -> Unit,
    onBackPressed: () -> Unit,
    contractNumber: String
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on Unit, so the screen view and fetch run once when the screen enters composition, not
    // on recomposition; a later change of contractNumber would not fetch again.
    LaunchedEffect(Unit) {
        viewModel.analyticsTracker.trackScreen(InsuranceSynthesisViewModel.synthesisPage)
        viewModel.getInsuranceSynthesis(contractNumber)
    }

    // The system back and the toolbar arrow both use this lambda, so the back event is logged
    // whichever one the user triggers.
    val onBack = {
        viewModel.analyticsTracker.trackEvent(
            CreditInsuranceEventTag.ScreenBack,
            InsuranceSynthesisViewModel.synthesisPage
        )
        onBackPressed.invoke()
    }

    BackHandler(onBack = onBack)

    val owner = LocalLifecycleOwner.current
    // Remembering the Observer keeps the same instance across recompositions, so the effect below
    // does not re-subscribe each time, and onDispose removes the instance that was actually added.
    val handler = remember(onNavigateToManageInsurance) {
        Observer<Pair<ContractNumber, PartnerProcessType>> { (number, partnerProcessType) ->
            onNavigateToManageInsurance.invoke(
                number,
                partnerProcessType
            )
        }
    }
    // Observed once per owner and handler, and removed when the screen leaves composition.
    DisposableEffect(owner, handler) {
        viewModel.contractEvent.observe(owner, handler)
        onDispose { viewModel.contractEvent.removeObserver(handler) }
    }

    Scaffold(
        topBar = {
            TopBarWithButton(
                title = stringResource(id = R.string.insurance_page_title),
                onNavigationBackClicked = onBack
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            Content(
                contractNumber = contractNumber,
                onRetry = viewModel::getInsuranceSynthesis,
                onBackPressed = onBack,
                onNavigateToManageInsurance = viewModel::manageInsurance,
                state = state
            )
        }
    }
}

@Composable
private fun Content(
    contractNumber: String,
    onRetry: (String) -> Unit,
    state: InsuranceSynthesisState,
    onBackPressed: () -> Unit,
    onNavigateToManageInsurance: (ContractNumber, PartnerProcessType) -> Unit,
) {
    when (state) {
        is InsuranceSynthesisState.Loading -> LoadingView(visible = true)
        is InsuranceSynthesisState.Error -> GenericErrorScreen(
            navigateBack = onBackPressed,
            retry = {
                onRetry(contractNumber)
            },
            title = stringResource(id = R.string.generic_error_title),
            message = stringResource(R.string.generic_error_retry_subtitle),
        )

        is InsuranceSynthesisState.Success -> {

            InsuranceSynthesisDetails(
                state.insuranceSynthesis,
                state.isInsuranceManagementKO,
                onNavigateToManageInsurance
            )
        }
    }
}
