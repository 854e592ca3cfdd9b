/*
 * Shows the basic savings offer screen driven by a view model's state. BasicOfferRoute gets a Hilt
 * view model. BasicOfferWithViewModel collects its uiState and wires navigation, tracking and
 * retry to it. BasicOfferContent then shows a loader, an error screen or the shared ProductContent
 * filled from the offer wording. Retry calls provideEligibleAccounts again, and back and
 * savings-information moves go through the view model's navigator.
 */
package com.webank.ui.savings.dashboard.offer.basic

import android.annotation.SuppressLint
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.ui.savings.dashboard.offer.ProductContent

@Composable
@SuppressLint("UnrememberedMutableState")
fun BasicOfferContent(
    state: BasicOfferState,
    trackEvent: (EventTag) -> Unit,
    navigateToSavingsInformation: () -> Unit,
    rateInformation: (title: String, description: String) -> Unit,
    retry: () -> Unit,
    navigateBack: () -> Unit
) {
    // Remembered before the when rather than inside the Success branch, so the same scaffold state
    // survives a switch to Loading and back instead of being recreated.
    val scaffoldState = rememberScaffoldState()
    when (state) {
        is BasicOfferState.Success -> {
            BasicOfferSuccessContent(
                noProductWording = state.basicOfferStatus,
                scaffoldState = scaffoldState,
                navigateToSavingsInformation = navigateToSavingsInformation,
                trackEvent = trackEvent,
                rateInformation = rateInformation,
                navigateBack = navigateBack
            )
        }

        is BasicOfferState.Loading -> {
            LoadingView(true)
        }

        // Error is a data object, so it is matched by equality rather than with is; its retry
        // hands control back to the caller's retry lambda.
        BasicOfferState.Error -> {
            GenericErrorScreen(
                navigateBack = navigateBack,
                retry = retry,
                title = stringResource(R.string.generic_error_title),
                message = stringResource(R.string.generic_error_retry_subtitle)
            )
        }

    }
}

@Composable
fun BasicOfferSuccessContent(
    noProductWording: BasicOfferStatus,
    scaffoldState: ScaffoldState,
    navigateToSavingsInformation: () -> Unit,
    trackEvent: (EventTag) -> Unit,
    rateInformation: (title: String, description: String) -> Unit,
    navigateBack: () -> Unit
) {

    // The header subtitle comes from the status title. ProductContent's rate callback takes no
    // arguments, so it is wrapped to pass the status's rate-condition title and description to the
    // caller's two-argument callback.
    ProductContent(
        headerTitle = noProductWording.headerTitle,
        headerSubtitle = noProductWording.title,
        offerTitle = noProductWording.offerTitle,
        offerBody = noProductWording.offerBody,
        actionLabel = noProductWording.actionLabel,
        currentRate = noProductWording.rate,
        scaffoldState = scaffoldState,
        lottieResId = R.raw.illustration_livret_card,
        navigateToSavingsInformation = navigateToSavingsInformation,
        trackEvent = trackEvent,
        rateInformation = { rateInformation(noProductWording.rateConditionTitle, noProductWording.rateConditionDescription) },
        navigateBack = navigateBack
    )
}

@Composable
fun BasicOfferWithViewModel(
    viewModel: BasicOfferViewModel,
    rateInformation: (title: String, description: String) -> Unit
) {
    // Reading value subscribes this composable, so each new uiState emission recomposes it with
    // the new state.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    // Tracking always sends null as the second argument. The savings-information route embeds
    // productTypeName, so a product type name of X navigates to savings_information_route/X.
    BasicOfferContent(
        state = state,
        trackEvent = { eventTag ->
            viewModel.trackEvent(eventTag, null)
        },
        navigateToSavingsInformation = {
            viewModel.navigator.navigate(
                NavigationCommand.ToDestination(
                    "savings_information_route/${viewModel.productTypeName}"
                )
            )
        },
        rateInformation = rateInformation,
        retry = {
            viewModel.provideEligibleAccounts()
        },
        navigateBack = {
            viewModel.navigator.navigate(NavigationCommand.Back)
        }
    )
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun BasicOfferRoute(
    rateInformation: (title: String, description: String) -> Unit
) {
    // The view model comes from Hilt for the current ViewModel store owner, so it is reused across
    // recompositions of this route.
    BasicOfferWithViewModel(
        viewModel = hiltViewModel<BasicOfferViewModel>(),
        rateInformation

    )
}
