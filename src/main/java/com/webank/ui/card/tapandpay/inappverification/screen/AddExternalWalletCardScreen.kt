/*
 * Shows a card and lets the user push it to an external wallet as part of in-app verification,
 * then routes to a result screen. The entry composable observes the view model's LiveData events
 * and collects its card-detail StateFlow. Once that state is Success and a token reference id is
 * present, it renders a Scaffold around the card content. The main button runs a
 * strong-authentication card action, and the returned ActionToken's access token is passed to
 * model.tokenizeCard, whose two callbacks switch a loading overlay on and off. The view model's
 * verification-result event then navigates to a failure or success route, while a load-failure
 * event navigates back instead.
 */
package com.webank.ui.card.tapandpay.inappverification.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.component.card.facecard.ActivatedCard
import com.webank.design_system.component.card.facecard.faceCardPainter
import com.webank.design_system.component.card.facecard.offerTextColor
import com.webank.design_system.component.card.facecard.visaLogoPainter
import com.webank.core.model.CardStatusEnum
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.card.runCardScaAction
import com.webank.ui.card.cardstatusentry.CardStatusUI
import com.webank.ui.card.tapandpay.common.CardDetailInAppVerifState
import com.webank.ui.card.tapandpay.common.InAppVerificationResult
import com.webank.ui.card.tapandpay.inappverification.common.AddExternalWalletCardViewModel
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.authentication.model.ActionToken

import kotlin.collections.mapOf

/**
 * Connects the view model to the UI and draws visible content only when cardDetailState is
 * Success; every other state leaves the screen empty apart from a possible loading overlay.
 */
@Composable
fun AddExternalWalletCardScreen(
    navController: NavController,
    authController: AuthenticationController,
    model: AddExternalWalletCardViewModel = hiltViewModel(),
    navigateBack: () -> Unit
) {
    // This LiveData is observed through the lifecycle owner, so values are delivered only while
    // that owner is at least STARTED.
    val addExternalWalletCardFailedState = model.loadFailedEvent
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the LiveData and the lifecycle owner: if either changes, onDispose removes the old
    // observer before a new one is added, so observers never pile up.
    DisposableEffect(addExternalWalletCardFailedState, lifecycleOwner) {
        val observer = Observer<Boolean?> {
            // Null and false are ignored; only an explicit true leaves the screen.
            if (it == true) navigateBack()
        }
        addExternalWalletCardFailedState.observe(lifecycleOwner, observer)
        onDispose { addExternalWalletCardFailedState.removeObserver(observer) }
    }

    val scaffoldState = rememberScaffoldState()
    // Plain remember, not rememberSaveable, so the flag resets to false when the activity is
    // recreated; only the tokenizeCard callbacks below change it.
    val isLoading = remember { mutableStateOf(false) }
    if (isLoading.value) {
        LoadingView(true)
    }

    val cardState = model.cardDetailState
    // collectAsStateWithLifecycle stops collecting below STARTED, and reading .value here makes
    // this composable recompose on each new state.
    val cardStateValue = cardState.collectAsStateWithLifecycle().value

    if (cardStateValue != CardDetailInAppVerifState.Idle) {
        // Only Success produces UI; the else branch covers every other state without drawing
        // anything.
        when (cardStateValue) {
            is CardDetailInAppVerifState.Success -> {
                val tokenRefId = model.tokenReferenceId
                val card = cardStateValue.cardStatusUI
                // Both values must be non-null. tokenReferenceId is read straight from the model,
                // so if it is null when Success arrives, nothing is shown for that composition.
                if (tokenRefId != null && card != null) {
                    AddExternalWalletCardSuccess(
                        controller = authController,
                        tokenRefId = tokenRefId,
                        cardStatusUI = card,
                        navigateBack = navigateBack,
                        scaffoldState = scaffoldState
                    ) {
                        // Only the accessToken field of the ActionToken is forwarded. The first
                        // lambda turns the loading overlay on and the second turns it off.
                        model.tokenizeCard(
                            it.accessToken,
                            {
                                isLoading.value = true
                            },
                            {
                                isLoading.value = false
                            }
                        )
                    }
                }
            }

            else -> {}
        }
    }

    val verificationResultEvent = model.verificationResultEvent
    DisposableEffect(verificationResultEvent, lifecycleOwner) {
        // Error goes to the failure route and Success goes to the success route. The boolean is
        // appended as a path segment, so true yields ".../true". Null or any other result is
        // ignored.
        val observer = Observer<InAppVerificationResult?> { event ->
            when (event) {
                is InAppVerificationResult.Error -> {
                    navController.navigate("add_external_wallet_card_failure_route/${event.shouldGoBackToGoogleWallet}")
                }

                is InAppVerificationResult.Success -> {
                    navController.navigate("add_external_wallet_card_success_route/${event.shouldGoBackToGoogleWallet}")
                }

                else -> {}
            }
        }
        // Registered and removed in the same way as the load-failure observer above, and tied to
        // the same lifecycle owner.
        verificationResultEvent.observe(lifecycleOwner, observer)
        onDispose { verificationResultEvent.removeObserver(observer) }
    }
}

/**
 * Wraps the card content in a Scaffold whose snackbar host uses the caller's scaffoldState. It
 * also turns CardStatusUI into plain values: the card counts as activated only when its status is
 * exactly ACTIVATED.
 */
@Composable
fun AddExternalWalletCardSuccess(
    controller: AuthenticationController,
    tokenRefId: String,
    cardStatusUI: CardStatusUI,
    navigateBack: () -> Unit,
    scaffoldState: ScaffoldState,
    onTokenReceived: (ActionToken) -> Unit,
) {
    // Messages posted to scaffoldState.snackbarHostState appear as ErrorSnackBar below a top
    // padding. The host lets one snackbar show at a time, and a horizontal drag dismisses the
    // current one.
    Scaffold(
        topBar = {},
        snackbarHost = {
            SnackbarHost(
                hostState = scaffoldState.snackbarHostState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = BFBTheme.spacing.snackbarTopPadding)
            ) { data ->
                ErrorSnackBar(
                    modifier = Modifier
                        .padding(horizontal = BFBTheme.spacing.contentPadding)
                        .pointerInput(Unit) {
                            // Dragging the snackbar dismisses it
                            detectHorizontalDragGestures { _, _ ->
                                scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                            }
                        },
                    text = data.message
                )
            }
        }
    ) { paddingValues ->
        val modifier = Modifier
            .background(BFBTheme.colors.screenBackgroundColor())
            .padding(paddingValues)
        // This modifier carries the screen background and the Scaffold's inner padding. Content
        // reuses it for the title, description and bottom block, so each of those applies it
        // separately.
        AddExternalWalletCardContent(
            modifier = modifier,
            controller = controller,
            tokenRefId = tokenRefId,
            panMasked = cardStatusUI.panNumber,
            cardActivated = cardStatusUI.cardStatus == CardStatusEnum.ACTIVATED,
            embossing = cardStatusUI.cardOffer,
            onTokenReceived = onTokenReceived,
            cardId = cardStatusUI.id,
            navigateBack = navigateBack
        )
    }
}

/**
 * Lays out the title, card face, description, wallet artwork and two actions. The main action asks
 * for strong authentication, and only its success reaches onTokenReceived.
 */
@Composable
fun AddExternalWalletCardContent(
    modifier: Modifier,
    controller: AuthenticationController,
    tokenRefId: String,
    panMasked: String,
    cardActivated: Boolean,
    embossing: CardOffer,
    onTokenReceived: (ActionToken) -> Unit,
    cardId: String,
    navigateBack: () -> Unit
) {
    // Set to true only by the authentication onFailure callback; nothing in this composable sets
    // it back to false, so once shown the snackbar stays composed.
    val errorOccurred = remember { mutableStateOf(false) }

    if (errorOccurred.value) {
        // Drawn inline at the top of this layout rather than through the Scaffold's snackbar host,
        // so it cannot be dismissed by dragging.
        ErrorSnackBar(
            text = stringResource(R.string.generic_error_message),
        )
    }

    // The whole page scrolls vertically, so on short screens the card and the buttons stay
    // reachable.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .padding(BFBTheme.spacing.contentPadding)
                .background(BFBTheme.colors.backgroundSecondary)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Built from the caller's modifier, so the title also gets the Scaffold padding and
            // screen background, plus its own bottom gap.
            TitleContent(
                modifier = modifier.padding(
                    bottom = BFBTheme.spacing.sectionSpacing
                )
            )
            // isPhysical is true only for PHYSICAL_BASIC and PHYSICAL_BOOST; any other offer is
            // drawn as non-physical. Painter, text colour and logo all come from the same offer
            // value.
            ActivatedCard(
                modifier = Modifier,
                label = panMasked,
                offerPainter = faceCardPainter(embossing),
                isPhysical = embossing == CardOffer.PHYSICAL_BASIC || embossing == CardOffer.PHYSICAL_BOOST,
                textColor = offerTextColor(embossing),
                visaLogoPainter = visaLogoPainter(embossing),
                offer = embossing
            )
            Spacer(Modifier.height(BFBTheme.spacing.cardBottomSpacing))
            DescriptionContent(
                modifier = modifier.padding(
                    top = BFBTheme.spacing.descriptionTopPadding
                )
            )
        }
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // The bottom block also starts from the caller's modifier, so scaffold padding applies
        // here once; its children start from a plain Modifier.
        Column(
            modifier = modifier.wrapContentSize(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The empty contentDescription marks the artwork as decorative, so screen readers skip
            // it.
            Image(
                painter = painterResource(id = R.drawable.ic_google_pay_big_image),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = BFBTheme.spacing.sectionSpacing)
            )
            // The payload is supplied through a lambda, so the map holding cardId and
            // tokenReferenceId is built only when the action runs. It uses the IN_APP_VERIFICATION
            // scope. On success the ActionToken flows through onTokenReceived to tokenizeCard; on
            // failure only the error flag is set.
            PrimaryButton(
                modifier = Modifier
                    .wrapContentSize(Alignment.BottomCenter)
                    .padding(BFBTheme.spacing.contentPadding),
                text = stringResource(R.string.add_to_google_pay_main_button_in_app_verification),
                onClick = {
                    runCardScaAction(
                        authenticationController = controller,
                        payloadProvider = {
                            mapOf("cardId" to cardId, "tokenReferenceId" to tokenRefId)
                        },
                        onFailure = { errorOccurred.value = true },
                        onSuccess = { onTokenReceived(it) },
                        scope = AuthenticationController.Scope.IN_APP_VERIFICATION
                    )
                })
            Spacer(Modifier.height(BFBTheme.spacing.contentPadding))
            // The secondary action leaves the screen without any authentication or tokenization.
            // Because clickable comes after padding in the chain, the bottom padding is not part
            // of the touch area.
            SubButton(
                modifier = Modifier
                    .wrapContentSize(Alignment.BottomCenter)
                    .fillMaxHeight()
                    .padding(bottom = BFBTheme.spacing.contentPadding)
                    .clickable {
                        navigateBack()
                    }
            )
        }
    }
}

/**
 * Centered body-style description text. The caller supplies padding and any other decoration
 * through the modifier.
 */
@Composable
fun DescriptionContent(modifier: Modifier) {
    Text(
        text = stringResource(R.string.add_to_google_pay_description_in_app_verification),
        modifier = modifier,
        color = BFBTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.body
    )
}

/**
 * Styled as a link, but it reacts to taps only if the caller's modifier adds a clickable.
 */
@Composable
fun SubButton(modifier: Modifier) {
    Text(
        text = stringResource(R.string.add_to_google_pay_second_button_in_app_verification),
        modifier = modifier,
        color = BFBTheme.colors.textLink,
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.link
    )
}

/**
 * Centered title-style heading. The caller supplies spacing through the modifier.
 */
@Composable
fun TitleContent(modifier: Modifier) {
    Text(
        text = stringResource(R.string.add_to_google_pay_title_in_app_verification),
        modifier = modifier,
        color = BFBTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.title
    )
}


/**
 * A static copy of the content layout with a fixed PHYSICAL_BASIC card, a placeholder label and
 * empty click handlers. It needs no view model, authentication controller or navigation.
 */
@Composable
private fun AddExternalWalletCardScreenPreview() {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Unlike the live screen, the inner children here start from a plain Modifier, so no
        // Scaffold padding or extra background is applied.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(BFBTheme.spacing.contentPadding)
                .background(BFBTheme.colors.backgroundSecondary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TitleContent(
                modifier = Modifier.padding(
                    bottom = BFBTheme.spacing.sectionSpacing
                )
            )
            // isPhysical is hard-coded to true, which matches the rule the live screen applies to
            // PHYSICAL_BASIC.
            ActivatedCard(
                modifier = Modifier,
                label = "panNumber",
                offerPainter = faceCardPainter(CardOffer.PHYSICAL_BASIC),
                isPhysical = true,
                textColor = offerTextColor(CardOffer.PHYSICAL_BASIC),
                visaLogoPainter = visaLogoPainter(CardOffer.PHYSICAL_BASIC),
                offer = CardOffer.PHYSICAL_BASIC
            )
            Spacer(Modifier.height(BFBTheme.spacing.cardBottomSpacing))
            DescriptionContent(
                modifier = Modifier.padding(
                    top = BFBTheme.spacing.descriptionTopPadding
                )
            )
        }

        Spacer(
            modifier = Modifier.weight(1f)
        ) // Pushes the buttons to the bottom of the page

        Column(
            modifier = Modifier.wrapContentSize(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_google_pay_big_image),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = BFBTheme.spacing.sectionSpacing)
            )
            // The empty onClick means pressing the button in this preview starts no
            // authentication.
            PrimaryButton(
                modifier = Modifier
                    .wrapContentSize(Alignment.BottomCenter)
                    .padding(BFBTheme.spacing.contentPadding),
                text = stringResource(R.string.add_to_google_pay_main_button_in_app_verification),
                onClick = {})
            Spacer(Modifier.height(BFBTheme.spacing.contentPadding))
            // The clickable is kept so the modifier chain matches the live screen, but tapping
            // does nothing here.
            SubButton(
                modifier = Modifier
                    .wrapContentSize(Alignment.BottomCenter)
                    .fillMaxHeight()
                    .padding(bottom = BFBTheme.spacing.contentPadding)
                    .clickable {}
            )
        }
    }
}
