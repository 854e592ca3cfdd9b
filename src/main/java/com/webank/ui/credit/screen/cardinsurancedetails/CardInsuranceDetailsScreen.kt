/*
 * Shows the card insurance details screen. The entry composable collects the view model's details
 * state and PDF sheet state. It fetches the details once when it first enters composition. Each
 * emission of the view model's single live event triggers navigation to insurance services.
 * Content then shows one of three views based on the details state, and the error view's retry
 * calls the same fetch used at startup.
 */
package com.webank.ui.credit.screen.cardinsurancedetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.screen.CreditInsuranceScreenTag
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.repo.credit.model.PDF
import com.webank.ui.credit.component.TopBarWithButton

@Composable
fun CardInsuranceDetailsScreen(
    model: CardInsuranceDetailsViewModel = hiltViewModel(),
    navigateToInsuranceServices: () -> Unit,
    onBack: () -> Unit,
) {
    val state = model.detailsState.collectAsStateWithLifecycle()
    val pdfSheetState = model.pdfSheetState.collectAsStateWithLifecycle()

    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is registered once per model and lifecycle owner, so reading through this
    // holder lets it call the latest navigation lambda after recomposition without registering
    // again.
    val currentNavigate = rememberUpdatedState(navigateToInsuranceServices)
    // Keyed on model and lifecycle owner, so the observer is removed and added again when either
    // one changes. onDispose removes it so that no listener stays on the LiveData once the screen
    // leaves composition.
    DisposableEffect(model, lifecycleOwner) {
        // The emitted value is ignored, so any emission navigates.
        val observer = Observer<Any?> { currentNavigate.value() }
        model.singleLiveEvent.observe(lifecycleOwner, observer)
        onDispose { model.singleLiveEvent.removeObserver(observer) }
    }

    // Keyed on Unit, so the screen view is tracked and details are fetched once per entry into
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        model.analyticsTracker.trackScreen(CreditInsuranceScreenTag.CardInsuranceDetailPage)
        model.getCardInsuranceDetails()
    }

    Content(
        state = state.value,
        pdfSheetState = pdfSheetState.value,
        onBack = onBack,
        onRetry = model::getCardInsuranceDetails,
        onPdfClick = model::retrieveInsurancePdf,
        onQuestionClick = model::onQuestionClicked,
        onCallHelpLine = model::onCallHelpLine,
        onInsuranceServicesAccess = model::onInsuranceServicesAccess,
    )
}

@Composable
fun Content(
    state: CardInsuranceDetailsState,
    pdfSheetState: PDFSheetState,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onPdfClick: (PDF) -> Unit,
    onQuestionClick: (String) -> Unit,
    onCallHelpLine: () -> Unit,
    onInsuranceServicesAccess: () -> Unit,
) {
    // Loading shows only the loading overlay, while Success and Error each show a full screen with
    // its own back action.
    when (state) {
        is CardInsuranceDetailsState.Success -> {
            CardInsuranceDetailsContent(
                applicationId = state.applicationId,
                pdfState = pdfSheetState,
                cardInsuranceDetails = state.cardInsuranceDetails,
                onBackPressed = onBack,
                retrieveInsurancePdf = onPdfClick,
                onQuestionClicked = onQuestionClick,
                onCallHelpLine = onCallHelpLine,
                onInsuranceServicesAccess = onInsuranceServicesAccess,
            )
        }
        is CardInsuranceDetailsState.Loading -> LoadingView(visible = true)
        is CardInsuranceDetailsState.Error -> {
            // The top bar shows the card insurance title, while the body uses the generic error
            // title and retry message.
            InsuranceCarDetailsError(title = stringResource(id = R.string.card_insurance_details_title), onBack = onBack, onRetry = { onRetry() })
        }
    }
}

@Composable
fun InsuranceCarDetailsError(title: String, onBack: () -> Unit, onRetry: () -> Unit) {
    Scaffold(
        topBar = {
            TopBarWithButton(title = title, onNavigationBackClicked = onBack)
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            GenericErrorScreen(
                navigateBack = onBack,
                retry = { onRetry() },
                title = stringResource(R.string.generic_error_title),
                message = stringResource(R.string.generic_error_retry_subtitle),
            )
        }
    }
}
