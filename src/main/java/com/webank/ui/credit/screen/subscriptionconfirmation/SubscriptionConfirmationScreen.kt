/*
 * Shows the result page after a credit or insurance subscription, either a confirmation or a
 * refusal, and turns the user's actions on it into analytics, navigation and device intents. The
 * screen collects the view model's state and, on first composition, picks a screen tag and starts
 * loading the confirmation details. Content maps that state to a loader, an error page or
 * WhatsNextContent, which picks a layout from the confirmation type. Click callbacks first track
 * an event with model.screenTag, then post to the view model's LiveData events, which
 * EventListener observes and acts on. Because every tracking call reads the shared screenTag, a
 * product with no tag gets no analytics at all.
 */
package com.webank.ui.credit.screen.subscriptionconfirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.CreditInsuranceEventTag
import com.webank.analytics.core.model.event.CreditInsuranceEventTag.SubscriptionConfirmationEventTag
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.CreditInsuranceScreenTag
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.ProductCode.DEBT_CONSOLIDATION_LOAN
import com.webank.repo.credit.model.ProductCode.MOBILE_INSURANCE
import com.webank.repo.credit.model.ProductCode.PERSONAL_LOAN
import com.webank.repo.credit.model.SubscriptionConfirmation
import com.webank.repo.credit.model.WhatsNextType
import com.webank.ui.credit.component.TopBarWithButton
import com.webank.utils.IntentUtils

/**
 * Entry point for the page; the hosting navigation supplies isConfirmationPage and productCode,
 * which decide both the analytics tag and what gets loaded.
 */
@Composable
fun SubscriptionConfirmationScreen(
    model: SubscriptionConfirmationViewModel = hiltViewModel(),
    isConfirmationPage: Boolean,
    productCode: ProductCode,
    contractNumber: ContractNumber?,
    onBackPressed: () -> Unit,
    onBackToOffers: () -> Unit,
    onNavigateToProductSummary: (ProductCode, ContractNumber) -> Unit,
) {
    // With collectAsStateWithLifecycle, state updates are only collected while the lifecycle is at
    // least started, and each new value recomposes Content.
    val state by model.state.collectAsStateWithLifecycle()

    // Tracks the displayed page and loads the confirmation details once.
    LaunchedEffect(Unit) {
        // Example: a refusal page for MOBILE_INSURANCE matches no branch and yields null, so no
        // screen is tracked and screenTag is not set here.
        val screenTag = if (isConfirmationPage) {
            when (productCode) {
                PERSONAL_LOAN -> CreditInsuranceScreenTag.PersonalLoanConfirmationPage
                DEBT_CONSOLIDATION_LOAN -> CreditInsuranceScreenTag.DebtConsolidationLoanConfirmationPage
                MOBILE_INSURANCE -> CreditInsuranceScreenTag.MobileInsuranceConfirmationPage
                else -> null
            }
        } else {
            when (productCode) {
                PERSONAL_LOAN -> CreditInsuranceScreenTag.PersonalLoanRefusalPage
                DEBT_CONSOLIDATION_LOAN -> CreditInsuranceScreenTag.DebtConsolidationLoanRefusalPage
                else -> null
            }
        }
        // The tag is stored on the model before tracking so that the back and click callbacks
        // below can reuse it.
        screenTag?.let {
            model.screenTag = it
            model.analyticsTracker.trackScreen(it)
        }

        // Keyed on Unit, this effect does not restart if productCode or isConfirmationPage change
        // while the screen stays composed.
        model.getConfirmationDetails(productCode, isConfirmationPage)
    }

    // The same lambda serves the system back, the top bar button and the error screen's
    // navigateBack, so all three track ScreenBack the same way.
    val onBack: () -> Unit = {
        model.screenTag?.let {
            model.analyticsTracker.trackEvent(CreditInsuranceEventTag.ScreenBack, it)
        }
        onBackPressed()
    }

    BackHandler(onBack = onBack)

    // This must run during composition so that the LiveData observers exist before any callback
    // posts an event.
    model.EventListener(onNavigateToProductSummary, onBackToOffers)

    Surface(Modifier.fillMaxSize(), color = Color.White) {
        Scaffold(
            topBar = { TopBarWithButton(stringResource(id = R.string.subscription_confirmation_page_title), onNavigationBackClicked = onBack) },
        ) {
            Content(
                productCode = productCode,
                contractNumber = contractNumber,
                isConfirmationPage = isConfirmationPage,
                state = state,
                modifier = Modifier.padding(it),
                onBackPressed = onBack,
                onBackToOffers = {
                    model.screenTag?.let {
                        // The caller's onBackToOffers is not invoked here; closeEvent is posted
                        // and EventListener invokes it.
                        model.analyticsTracker.trackEvent(SubscriptionConfirmationEventTag.BackToOffers, it)
                    }
                    model.closeEvent.postValue(Unit)
                },
                onProductSynthesisAccess = { product, contract ->
                    val eventTag: EventTag? = when (product) {
                        // Products outside these three branches are not tracked, but the
                        // navigation pair below is posted for any product.
                        PERSONAL_LOAN, DEBT_CONSOLIDATION_LOAN -> SubscriptionConfirmationEventTag.CreditSynthesisAccess
                        MOBILE_INSURANCE -> SubscriptionConfirmationEventTag.InsuranceSynthesisAccess
                        else -> null
                    }
                    eventTag?.let {
                        // The event is tracked only when both an event tag and a screen tag exist.
                        model.screenTag?.let { tag ->
                            model.analyticsTracker.trackEvent(it, tag)
                        }
                    }
                    model.navigationEvent.postValue(Pair(product, ContractNumber(contract.value)))
                },
                onProductAction = { product, isConfirmation ->
                    model.getConfirmationDetails(product, isConfirmation)
                },
                onAssistanceCalling = {
                    model.screenTag?.let {
                        // The string is posted on errorEvent, and EventListener passes it to
                        // dialPhone.
                        model.analyticsTracker.trackEvent(SubscriptionConfirmationEventTag.AssistanceCalling, it)
                    }
                    model.errorEvent.postValue(it)
                },
                onAssistanceFaqRedirection = {
                    model.screenTag?.let {
                        // The string is posted on messageEvent, and EventListener turns it into a
                        // URL to open.
                        model.analyticsTracker.trackEvent(SubscriptionConfirmationEventTag.AssistanceFaqRedirection, it)
                    }
                    model.messageEvent.postValue(it)
                },
                onPartnerRedirection = { model.messageEvent.postValue(it) },
            )
        }
    }
}

// Reacts to the view model's one-shot events: navigation, closing, calls and links.
@Composable
private fun SubscriptionConfirmationViewModel.EventListener(
    onNavigateToProductSummary: (productCode: ProductCode, contractNumber: ContractNumber) -> Unit,
    onBackToOffers: () -> Unit,
) {
    // Wrapping these values in rememberUpdatedState lets observers that are registered once read
    // the latest link, context and callbacks without being registered again.
    val mySpaceLink by rememberUpdatedState(stringResource(R.string.credit_sofinco_my_space_link))
    val context by rememberUpdatedState(LocalContext.current)
    val currentOnNavigateToProductSummary by rememberUpdatedState(onNavigateToProductSummary)
    val currentOnBackToOffers by rememberUpdatedState(onBackToOffers)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, the effect removes and re-adds every observer if the owner changes,
    // and events are delivered only while that owner is active.
    DisposableEffect(lifecycleOwner) {
        // Loan products open the external space link instead of navigating in-app; only
        // MOBILE_INSURANCE reaches the caller's product summary callback.
        navigationEvent.observe(lifecycleOwner) { (productCode, contractNumber) ->
            when (productCode) {
                PERSONAL_LOAN, DEBT_CONSOLIDATION_LOAN -> IntentUtils.openUrl(context, mySpaceLink)
                MOBILE_INSURANCE -> currentOnNavigateToProductSummary.invoke(productCode, ContractNumber(contractNumber.value))
                else -> {}
            }
        }

        // Any posted value triggers the back-to-offers callback; the Unit payload is ignored.
        closeEvent.observe(lifecycleOwner) {
            currentOnBackToOffers.invoke()
        }

        errorEvent.observe(lifecycleOwner) {
            IntentUtils.dialPhone(context, it)
        }

        messageEvent.observe(lifecycleOwner) {
            // The posted value is inserted into the url_response_https format string before the
            // URL is opened.
            IntentUtils.openUrl(context, context.getString(R.string.url_response_https, it))
        }

        // Removing the observers here keeps a rerun of the effect from adding a second set beside
        // the first.
        onDispose {
            navigationEvent.removeObservers(lifecycleOwner)
            closeEvent.removeObservers(lifecycleOwner)
            errorEvent.removeObservers(lifecycleOwner)
            messageEvent.removeObservers(lifecycleOwner)
        }
    }
}

/**
 * Chooses one of three views from the loaded state; productCode and isConfirmationPage are passed
 * through so a retry repeats the original request.
 */
@Composable
private fun Content(
    productCode: ProductCode,
    contractNumber: ContractNumber?,
    isConfirmationPage: Boolean,
    state: SubscriptionConfirmationState,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onBackToOffers: () -> Unit,
    onProductSynthesisAccess: (ProductCode, ContractNumber) -> Unit,
    onProductAction: (ProductCode, Boolean) -> Unit,
    onAssistanceCalling: (String) -> Unit,
    onAssistanceFaqRedirection: (String) -> Unit,
    onPartnerRedirection: (String) -> Unit,
) {
    with(state) {
        when (this) {
            is SubscriptionConfirmationState.Success -> {
                Box(modifier, contentAlignment = Alignment.Center) {
                    WhatsNextContent(
                        productCode = productCode,
                        contractNumber = contractNumber,
                        confirmation = confirmationDetails,
                        userName = userName.orEmpty(),
                        onBackToOffers = onBackToOffers,
                        onProductSynthesisAccess = onProductSynthesisAccess,
                        onAssistanceCalling = onAssistanceCalling,
                        onAssistanceFaqRedirection = onAssistanceFaqRedirection,
                        onPartnerRedirection = onPartnerRedirection,
                    )
                }
            }

            is SubscriptionConfirmationState.Loading -> LoadingView(true)

            is SubscriptionConfirmationState.Error -> {
                // Retry calls getConfirmationDetails through onProductAction with the same product
                // and page flag as the first load.
                GenericErrorScreen(
                    navigateBack = onBackPressed,
                    retry = { onProductAction.invoke(productCode, isConfirmationPage) },
                    title = stringResource(R.string.generic_error_title),
                    message = stringResource(R.string.generic_error_retry_subtitle),
                )
            }
        }
    }
}

/**
 * The layout is chosen from confirmation.type, not from productCode; productCode is only forwarded
 * to the chosen layout.
 */
@Composable
private fun WhatsNextContent(
    productCode: ProductCode,
    contractNumber: ContractNumber?,
    confirmation: SubscriptionConfirmation,
    userName: String,
    onBackToOffers: () -> Unit,
    onProductSynthesisAccess: (ProductCode, ContractNumber) -> Unit,
    onAssistanceCalling: (String) -> Unit,
    onAssistanceFaqRedirection: (String) -> Unit,
    onPartnerRedirection: (String) -> Unit,
) {
    when (confirmation.type) {
        // Only this type uses the insurance layout, where finishing the confirmation leads back to
        // offers.
        WhatsNextType.INSURANCE_SUCCESSFUL -> {
            InsuranceSuccessfulContent(
                username = userName,
                contractNumber = contractNumber?.value,
                productCode = productCode,
                confirmation = confirmation,
                onProductSynthesisAccess = onProductSynthesisAccess,
                onConfirmationCompleted = onBackToOffers,
            )
        }

        // These four types share the loan success layout; when contractNumber is null, a null
        // value is passed on.
        WhatsNextType.PERSONAL_LOAN_SUCCESSFUL,
        WhatsNextType.DEBT_CONSOLIDATION_LOAN_SUCCESSFUL,
        WhatsNextType.INTERMEDIATE_OK,
        WhatsNextType.NO_AUTO_INTERMEDIATE_OK,
        -> LoanSuccessfulContent(
            productCode = productCode,
            contractNumber = contractNumber?.value,
            confirmation = confirmation,
            username = userName,
            onBackToOffers = onBackToOffers,
            onProductSummaryAccess = onProductSynthesisAccess,
            onPartnerRedirection = onPartnerRedirection,
        )

        // The unsuccessful layout receives no contract number and no synthesis or partner
        // callbacks, only back-to-offers and the two assistance actions.
        WhatsNextType.PERSONAL_LOAN_UNSUCCESSFUL,
        WhatsNextType.DEBT_CONSOLIDATION_LOAN_UNSUCCESSFUL,
        WhatsNextType.NOT_QUALIFIED,
        WhatsNextType.NO_AUTO_NOT_QUALIFIED,
        -> LoanUnsuccessfulContent(
            productCode = productCode,
            confirmation = confirmation,
            userName = userName,
            onBackToOffers = onBackToOffers,
            onAssistanceCalling = onAssistanceCalling,
            onAssistanceFaqRedirection = onAssistanceFaqRedirection,
        )
    }
}
