/*
 * Shows the cards screen: a scaffold with a fixed top bar and a snackbar host, whose body switches
 * on the card status state collected from CardStatusViewModel to show a loading view, the card
 * list through CardsSuccess, or an error screen. CardStatusRoute forwards to CardStatusScreen,
 * which gets both view models from Hilt and passes them with the navigation callbacks to
 * CardStatusContent. Card limits are fetched through CardLimitsViewModel. checkCardLimits raises a
 * loading flag and stores the card, and a LiveData observer then either navigates to the limits
 * screen or raises a snackbar state. The snackbar, the disclaimer sheet and the error display are
 * driven by remembered flags that the code consuming them resets.
 */
package com.webank.ui.card.cardstatusentry.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.animation.FlippableState
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.card.facecard.faceCardPainter
import com.webank.design_system.component.card.facecard.offerPainter
import com.webank.design_system.component.card.facecard.offerTextColor
import com.webank.design_system.component.card.facecard.visaLogoPainter
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.card.cardstatusentry.carderror.CardErrorScreen
import com.webank.ui.card.cardstatusentry.limits.CardLimitsViewModel
import com.webank.ui.card.cardstatusentry.main.cardmenu.disclaimer.VirtualCardDisclaimerBottomSheet
import com.webank.ui.card.treatmentresult.SnackBarSimpleResultState
import com.webank.utils.authentication.AuthenticationController

/**
 * All screen-local state lives in remembered MutableState objects, so it survives recomposition
 * but not leaving composition. The view models supply the card arguments, the status state and the
 * disclaimer flag as lifecycle-aware state.
 */
@ExperimentalMaterial3Api
@Composable
fun CardStatusContent(
    cardStatusViewModel: CardStatusViewModel,
    cardLimitsViewModel: CardLimitsViewModel,
    authenticationController: AuthenticationController,
    topBarConfig: MutableState<TopBarConfig?>,
    navigateBack: () -> Unit,
    navigateToClientService: () -> Unit,
    navigateToCardSettings: (cardId: String, isPhysical: Boolean) -> Unit,
    navigateToBlockCard: (
        cardId: String,
        pan: String,
        isPhysical: Boolean,
        cardOffer: String?
    ) -> Unit,
    navigateToGooglePay: (
        cardId: String,
        pan: String,
        isEnrolled: Boolean,
        tokenRequestorId: String?,
        panReferenceID: String?
    ) -> Unit,
    navigateToPinCodeInApp: (cardId: String, panNumber: String) -> Unit,
    navController: NavController,
    navigateToInsurance: (cardId: String) -> Unit,
    navigateToCardLimits: (cardId: String, isPhysicalCard: Boolean) -> Unit,
) {
    // One-shot flag: when it is set, the next composition rewrites the shared topBarConfig through
    // TopBar and clears the flag in that same pass.
    val backPressed: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    val showDisclaimerSheet = remember { mutableStateOf(false) }
    val scaffoldState = rememberScaffoldState()
    val snackBarState: MutableState<SnackBarSimpleResultState> =
        remember { mutableStateOf(SnackBarSimpleResultState.Idle) }
    val params = cardStatusViewModel.cardArgs.collectAsStateWithLifecycle()
    // Both ids are seeded once from cardArgs at first composition, and later emissions of cardArgs
    // do not change them. cardIdState is handed to CardsSuccess, while cardIdForLimits is written
    // only by checkCardLimits and read by the limits observer.
    val cardIdState = remember { mutableStateOf(params.value.cardId) }
    val cardIdForLimits = remember { mutableStateOf(params.value.cardId) }
    // Paired with cardIdForLimits and passed on when navigating to the limits screen.
    val isPhysicalCard = remember { mutableStateOf(false) }
    val cardStatusState = cardStatusViewModel.cardStatusState.collectAsStateWithLifecycle()
    // Marks a limits request in flight. It drives the overlay LoadingView at the end and gates the
    // observer, which ignores results while it is false.
    val showLoading = remember { mutableStateOf(false) }
    val cardDisclaimerFlag = cardStatusViewModel.cardDisclaimerFlag.collectAsStateWithLifecycle()
    // Once set from an Error state, this keeps the error screen shown until one of its buttons
    // clears it, even if the status state changes meanwhile.
    val errorLabel = remember { mutableStateOf(false) }
    // The key is a state object whose identity never changes, so this lambda is built once and
    // CardsSuccess always receives the same instance.
    val onDisclaimerClick = remember(showDisclaimerSheet) {
        { showDisclaimerSheet.value = true }
    }

    // The loading flag is raised before the request starts because the observer drops any result
    // while it is false. The card id and physical flag are stored so the observer can pass them on
    // when it navigates.
    val checkCardLimits = { cardId: String, isPhysicalValue: Boolean ->
        showLoading.value = true
        cardLimitsViewModel.getCardLimits(cardId)
        isPhysicalCard.value = isPhysicalValue
        cardIdForLimits.value = cardId
    }
    // This top bar is built inline and does not read topBarConfig. topBarConfig is only written by
    // TopBar and handed to CardErrorScreen.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopBarWithConfig(
                topBarConfig = TopBarConfig(
                    title = stringResource(id = R.string.cards),
                    navigationAction = TopBarAction(
                        iconRes = R.drawable.ic_back_ios_white, onNavIconClicked = navigateBack
                    ),
                    style = TopBarStyle.CENTRED_TITLE,
                    backgroundColor = BFBTheme.colors.topBarBackground,
                    contentColor = BFBTheme.colors.topBarContent
                )
            )
        }, snackbarHost = {
            ResultOfCardSnackBar(
                scaffoldState.snackbarHostState, snackBarState.value
            )
        }) { innerPadding ->
        Box(Modifier.padding(innerPadding)) {
            // Read once per composition and captured by the error screen's click lambda, so the
            // button handler branches on the state as it was when that lambda was composed.
            val value = cardStatusState.value
            when (value) {
                is CardStatusState.Loading -> LoadingView(visible = true)
                is CardStatusState.Success -> {
                    // Each card is built inside key(card.id), so the remembered flip state and
                    // face visibility follow the card's id rather than its position. For example,
                    // if the first card disappears, the second card keeps its own flip state
                    // instead of inheriting the first one's.
                    CardsSuccess(
                        cardDetailsState = value.cardList.map { card -> key(card.id) {
                            CardDetailState(
                                cardId = card.id,
                                maskedPan = card.panNumber,
                                cardStatus = card.cardStatus,
                                statusDate = card.dateStatus,
                                isPhysical = card.isPhysical,
                                customerName = card.customerName,
                                flippableState = remember { mutableStateOf(FlippableState.INITIALIZED) },
                                isVisibleFace = remember { mutableStateOf(false) },
                                expirationMonthYear = card.expirationMonthYear,
                                descriptionRes = card.description,
                                buttonTitleRes = card.buttonTitle,
                                cardOffer = card.cardOffer,
                                cardTextColor = offerTextColor(card.cardOffer),
                                faceCardBackground = faceCardPainter(card.cardOffer),
                                visaLogo = visaLogoPainter(card.cardOffer),
                                backCardBackground = offerPainter(card.cardOffer),
                                tokens = card.tokens
                            )
                        } },
                        authenticationController = authenticationController,
                        navigateToBlockCard = navigateToBlockCard,
                        navigateToGooglePay = navigateToGooglePay,
                        navigateToPinCodeInApp = navigateToPinCodeInApp,
                        navigateToInsurance = navigateToInsurance,
                        navigateToClientService = navigateToClientService,
                        navigateToCardSettings = navigateToCardSettings,
                        resultCardTreatmentSnackBarState = snackBarState,
                        cardId = cardIdState,
                        cardStatusViewModel = cardStatusViewModel,
                        checkCardLimits = checkCardLimits,
                        onDisclaimerClick = onDisclaimerClick,
                        showDisclaimer = cardDisclaimerFlag.value)
                }
                is CardStatusState.Error -> {
                    // Only the Error branch sets this flag. The Loading and Success branches never
                    // clear it, so only the error screen's buttons do.
                    errorLabel.value = true
                }
                else -> Unit
            }
            if (errorLabel.value) {
                // Hides the loading view while the error screen is on top.
                LoadingView(visible = false)
                // The cast only drops nullability from the generic type and is not checked at
                // runtime; the same state object is passed on.
                @Suppress("UNCHECKED_CAST")
                CardErrorScreen(
                    topBarConfig as MutableState<TopBarConfig>,
                    onButtonClicked = { buttonId ->
                        errorLabel.value = false
                        if (buttonId == "card_screen_error_close_button") {
                            // Close button: without a card list the screen is left; with a list
                            // only the top bar is restored through backPressed and the list stays
                            // shown.
                            if (value !is CardStatusState.Success) navigateBack()
                            else backPressed.value = true
                        } else {
                            // Any other button: with a card list the top bar is restored and the
                            // route is opened; otherwise the status is fetched again through
                            // retrieveCardStatus.
                            if (value is CardStatusState.Success) {
                                backPressed.value = true
                                navController.navigate("card_screen_route/{card_id_was_block}")
                            } else cardStatusViewModel.retrieveCardStatus()
                        }
                    }
                )
            }
            // TopBar writes topBarConfig during composition, and the flag is cleared right after,
            // so the write happens once per request.
            if (backPressed.value) {
                TopBar(topBarConfig, navigateBack)
                backPressed.value = false
            }

            if (snackBarState.value != SnackBarSimpleResultState.Idle) {
                // Keyed on Unit, the effect starts once when this branch enters composition. It
                // suspends until the snackbar is dismissed, then resets to Idle, which removes the
                // branch. A new non-Idle value set while the snackbar is still showing does not
                // restart the effect. The snackbar's content comes from the state passed to
                // ResultOfCardSnackBar.
                LaunchedEffect(Unit) {
                    scaffoldState.snackbarHostState.showSnackbar(message = "")
                    snackBarState.value = SnackBarSimpleResultState.Idle
                }
            }
        }
    }

    // Drawn after the Scaffold so it overlays the whole screen while a limits request runs.
    LoadingView(visible = showLoading.value)

    // Despite its name this is the lifecycle owner, not an Android Context. LiveData delivers to
    // the observer only while this owner is at least started.
    val context = LocalLifecycleOwner.current
    // Opens the limits screen once the limits request has finished, or shows an error snackbar.
    val observer = remember(
        navigateToCardLimits,
        cardIdForLimits,
        isPhysicalCard,
        snackBarState,
        showLoading
    ) {
        // The keys are state holders whose identity stays fixed, so the observer is rebuilt mainly
        // when a new navigateToCardLimits lambda arrives.
        Observer<Boolean> { isSuccess ->
            // Only a result for a request started from this screen is handled; a stored value
            // replayed to a new observer is ignored.
            if (!showLoading.value) return@Observer
            // Example: true navigates with the stored id and physical flag, while false sets
            // CardLimitsError so the snackbar effect shows it.
            if (isSuccess) {
                navigateToCardLimits.invoke(cardIdForLimits.value, isPhysicalCard.value)
            } else {
                snackBarState.value = SnackBarSimpleResultState.CardLimitsError
            }
            // Cleared in both cases, so a later emission with no new request is ignored.
            showLoading.value = false
        }
    }

    // The observer is registered once per observer instance and removed when it is replaced or
    // when this screen leaves composition, so only one observer is active at a time.
    DisposableEffect(context, observer) {
        // Observing through this owner stops delivery when the screen's lifecycle is not at least
        // started, and resumes when it is.
        cardLimitsViewModel.limitsFetchResult.observe(context, observer)
        onDispose { cardLimitsViewModel.limitsFetchResult.removeObserver(observer) }
    }

    // The sheet stays while the flag is true, and its callback clears the flag, which removes the
    // sheet on the next composition.
    if (showDisclaimerSheet.value) {
        VirtualCardDisclaimerBottomSheet(
            onClickOnBottomSheet = remember(showDisclaimerSheet) {
                { showDisclaimerSheet.value = false }
            }
        )
    }
}

/**
 * Passes every argument through unchanged to CardStatusScreen.
 */
@Composable
fun CardStatusRoute(
    topBarConfig: MutableState<TopBarConfig?>,
    authenticationController: AuthenticationController,
    navController: NavController,
    navigateToBlockCard: (
        cardId: String,
        pan: String,
        isPhysical: Boolean,
        cardOffer: String?
    ) -> Unit,
    navigateToGooglePay: (
        cardId: String,
        pan: String,
        isEnrolled: Boolean,
        tokenRequestorId: String?,
        panReferenceID: String?
    ) -> Unit,
    navigateBack: () -> Unit,
    navigateToClientService: () -> Unit,
    navigateToCardSettings: (
        cardId: String,
        isPhysical: Boolean
    ) -> Unit,
    navigateToInsurance: (cardId: String) -> Unit,
    navigateToPinCodeInApp: (cardId: String, panNumber: String) -> Unit,
    navigateToCardLimits: (cardId: String, isPhysicalCard: Boolean) -> Unit,
) {
    CardStatusScreen(
        topBarConfig = topBarConfig,
        authenticationController = authenticationController,
        navController = navController,
        navigateToBlockCard = navigateToBlockCard,
        navigateToGooglePay = navigateToGooglePay,
        navigateBack = navigateBack,
        navigateToClientService = navigateToClientService,
        navigateToCardSettings = navigateToCardSettings,
        navigateToInsurance = navigateToInsurance,
        navigateToPinCodeInApp = navigateToPinCodeInApp,
        navigateToCardLimits = navigateToCardLimits,
    )
}

@Composable
fun CardStatusScreen(
    topBarConfig: MutableState<TopBarConfig?>,
    authenticationController: AuthenticationController,
    navController: NavController,
    navigateToBlockCard: (
        cardId: String,
        pan: String,
        isPhysical: Boolean,
        cardOffer: String?
    ) -> Unit,
    navigateToGooglePay: (
        cardId: String,
        pan: String,
        isEnrolled: Boolean,
        tokenRequestorId: String?,
        panReferenceID: String?
    ) -> Unit,
    navigateBack: () -> Unit,
    navigateToClientService: () -> Unit,
    navigateToCardSettings: (cardId: String, isPhysical: Boolean) -> Unit,
    navigateToInsurance: (cardId: String) -> Unit,
    navigateToPinCodeInApp: (cardId: String, panNumber: String) -> Unit,
    navigateToCardLimits: (cardId: String, isPhysicalCard: Boolean) -> Unit,
) {
    // hiltViewModel scopes each view model to the nearest ViewModelStoreOwner, such as the
    // navigation back stack entry, so recompositions reuse the same instances.
    val cardStatusViewModel: CardStatusViewModel = hiltViewModel()
    val cardLimitsViewModel: CardLimitsViewModel = hiltViewModel()

    CardStatusContent(
        cardStatusViewModel = cardStatusViewModel,
        cardLimitsViewModel = cardLimitsViewModel,
        authenticationController = authenticationController,
        topBarConfig = topBarConfig,
        navigateBack = navigateBack,
        navigateToClientService = navigateToClientService,
        navigateToCardSettings = navigateToCardSettings,
        navigateToBlockCard = navigateToBlockCard,
        navigateToGooglePay = navigateToGooglePay,
        navigateToPinCodeInApp = navigateToPinCodeInApp,
        navController = navController,
        navigateToInsurance = navigateToInsurance,
        navigateToCardLimits = navigateToCardLimits,
    )
}

/**
 * Emits no UI. It stores a TopBarConfig with the same title, icon, style and colours as the
 * scaffold's inline bar into the shared state, so anything reading topBarConfig shows the cards
 * bar again, with its back icon calling navigateBack.
 */
@Composable
fun TopBar(topBarConfig: MutableState<TopBarConfig?>, navigateBack: () -> Unit) {
    topBarConfig.value = TopBarConfig(
        title = LocalContext.current.getString(R.string.cards),
        navigationAction = TopBarAction(
            iconRes = R.drawable.ic_back_ios_white, onNavIconClicked = { navigateBack.invoke() }),
        style = TopBarStyle.CENTRED_TITLE,
        backgroundColor = BFBTheme.colors.topBarBackground,
        contentColor = BFBTheme.colors.topBarContent
    )
}
