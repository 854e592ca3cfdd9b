/*
 * Shows the promotional savings offer screen for a PromoOfferState. The screen entry point gets a
 * Hilt view model, and the view model's state flow is collected with the lifecycle. Each state
 * then goes to one of three views: the generic error screen, the loading view, or the shared
 * ProductContent layout filled with PromoOfferStatus wording. Navigation, retry and analytics
 * callbacks come from view model methods, while the caller supplies the rate-information callback.
 */
package com.webank.ui.savings.dashboard.offer.promotion

import android.annotation.SuppressLint
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.ui.savings.dashboard.offer.ProductContent

@SuppressLint("UnrememberedMutableState")
@Composable
fun PromoOfferContent(
    state: PromoOfferState,
    navigateToSavingsInformation: () -> Unit,
    trackEvent: (EventTag) -> Unit,
    rateInformation: (String, String) -> Unit,
    retry: () -> Unit,
    navigateBack: () -> Unit,
) {
    // The scaffold state is remembered across recompositions, so it keeps its value when the state
    // changes, but only the Success branch passes it on.
    val scaffoldState = rememberScaffoldState()
    when (state) {
        PromoOfferState.Error ->
            GenericErrorScreen(navigateBack = navigateBack,
                retry = { retry() },
                title = stringResource(id = R.string.generic_error_title),
                message = stringResource(id = R.string.generic_error_retry_subtitle)
            )

        PromoOfferState.Loading -> LoadingView(visible = true)
        is PromoOfferState.Success ->
            state.promoOfferStatus.run {
                // Inside run, this is the PromoOfferStatus itself, so the whole status object
                // becomes the wording.
                PromotionContent(
                    promotionWording = this,
                    scaffoldState = scaffoldState,
                    navigateToSavingsInformation = navigateToSavingsInformation,
                    trackEvent = trackEvent,
                    navigateBack = navigateBack,
                    rateInformation = rateInformation
                )
            }

        else -> {}
    }

}

@Composable
fun PromoOfferWithViewModel(
    viewModel: PromoOfferViewModel,
    rateInformation: (String, String) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new emission read through
    // the delegate triggers recomposition.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Retry calls provideEligibleAccounts, so leaving the error state depends on that view model
    // method emitting a new state.
    PromoOfferContent(
        state = state,
        navigateToSavingsInformation = viewModel::navigateToCharacteristics,
        trackEvent = viewModel::trackEvent,
        rateInformation = rateInformation,
        navigateBack = viewModel::navigateBack,
        retry = viewModel::provideEligibleAccounts
    )
}


@SuppressLint("UnrememberedMutableState")
@Composable
fun PromoOfferScreen(
    rateInformation: (String, String) -> Unit,
) {
    // hiltViewModel takes the instance from the nearest ViewModelStoreOwner, so recomposition
    // reuses the same view model.
    PromoOfferWithViewModel(hiltViewModel(), rateInformation)
}

@Composable
fun PromotionContent(
    promotionWording: PromoOfferStatus,
    scaffoldState: ScaffoldState,
    navigateToSavingsInformation: () -> Unit,
    trackEvent: (EventTag) -> Unit,
    rateInformation: (String, String) -> Unit,
    navigateBack: () -> Unit,
) {
    // The run receiver exposes the status fields directly, so the names below read from
    // PromoOfferStatus.
    promotionWording.run {

        // Some fields are renamed on the way in: title becomes the header subtitle, boostedRate
        // the current rate and periodBody the footnote. The rate callback closes over both
        // condition strings and hands them to the caller.
        ProductContent(
            headerTitle = headerTitle,
            headerSubtitle = title,
            offerTitle = offerTitle,
            offerBody = offerBody,
            actionLabel = actionLabel,
            currentRate = boostedRate,
            footnote = periodBody,
            scaffoldState = scaffoldState,
            lottieResId = R.raw.illustration_offer_card,
            navigateToSavingsInformation = { navigateToSavingsInformation() },
            trackEvent = trackEvent,
            rateInformation = { rateInformation(rateConditionTitle, rateConditionDescription) },
            navigateBack = navigateBack
        )
    }

}

@Preview
@Composable
private fun PromoOfferPreview() {
    // The preview uses hard-coded sample text, no-op callbacks and a different Lottie resource,
    // and needs no view model.
    ProductContent(
        headerTitle = "Mon Livret Oria+",
        headerSubtitle = "Envie de faire travailler votre argent ? ",
        offerTitle = "Envie de faire travailler votre argent ? ",
        offerBody = "Vos économies sont rémunérées 0,60% en toute sécurité dès le premier euro. \u2028Et c’est totalement gratuit. ",
        actionLabel = "Je découvre Mon Livret Oria+",
        currentRate = "0.6",
        footnote = "du 5 au 27 avril inclus",
        scaffoldState = rememberScaffoldState(),
        lottieResId = R.raw.illustration_livret_card,
        navigateToSavingsInformation = {},
        trackEvent = {},
        rateInformation = {},
        navigateBack = {},
    )
}
