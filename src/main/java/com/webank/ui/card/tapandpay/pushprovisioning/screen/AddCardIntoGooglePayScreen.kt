/*
 * Lets the user add a bank card to the Google Pay wallet through a Compose screen backed by
 * PushProvisioningViewModel. AddCardIntoGooglePayScreen collects the view model's Google Pay args
 * and wallet data, renders DefaultContent, and turns the view model's LiveData events into local
 * loader, snackbar and navigation state. DefaultContent shows the card face, a title, a
 * description and a bottom wallet button. Tapping the button runs an SCA action, and its
 * ActionToken goes back to onPushTokenize. Results come back through resultEvent and
 * pushStartEvent, and the wallet id is checked again on every resume.
 */
package com.webank.ui.card.tapandpay.pushprovisioning.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.extension.ObserveLifecycleEvents
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.component.card.facecard.ActivatedCard
import com.webank.design_system.component.card.facecard.offerPainter
import com.webank.design_system.component.card.facecard.offerTextColor
import com.webank.design_system.component.card.facecard.visaLogoPainter
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.card.runCardScaAction
import com.webank.ui.card.tapandpay.common.PushProvisioningDataState
import com.webank.ui.card.tapandpay.common.PushProvisioningResult
import com.webank.ui.card.tapandpay.common.StableHardwareIdState
import com.webank.ui.card.tapandpay.common.WalletIdState
import com.webank.ui.card.tapandpay.pushprovisioning.common.PushProvisioningViewModel
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.authentication.model.ActionToken

/**
 * Owns all transient UI flags for the screen in remembered state, so they survive recomposition
 * but are lost when the screen leaves composition. The view model is passed in rather than created
 * here, so AddCardIntoGooglePayScreenWithViewModel is the production entry point.
 */
@Composable
internal fun AddCardIntoGooglePayScreen(
    authController: AuthenticationController,
    viewModel: PushProvisioningViewModel,
    returnToCardMainScreen: (String) -> Unit,
    navigateToPushProvisioningFailureScreen: () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    val showLoadingState = remember { mutableStateOf(false) }
    val showErrorState = remember { mutableStateOf(false) }
    val messageState = remember { mutableStateOf("") }
    val errorMessageState = remember { mutableStateOf<String?>("") }
    // The loader shows whenever this flag is true. onStart and onFinished set and clear it, and
    // any error path forces it back to false.
    if (showLoadingState.value) {
        LoadingView(true)
    }
    // The cast requires the hosting context to be a FragmentActivity, otherwise a
    // ClassCastException is thrown. The same activity is handed to loadGooglePayArgs,
    // onPushTokenize and checkWalletId.
    val activity: FragmentActivity = LocalContext.current as FragmentActivity
    // This is called directly in the composable body, so it runs again each time this function
    // recomposes, not only on first display.
    viewModel.loadGooglePayArgs(activity)

    val googlePayArgsState = viewModel.googlePayArgsState.collectAsStateWithLifecycle()
    val dataState = viewModel.dataState.collectAsStateWithLifecycle()
    // Dots in the package name become dashes, so "com.example.app" becomes "com-example-app".
    // DefaultContent receives this as walletId and sends it as the "appId" payload entry.
    val appId = viewModel.appConfig.packageName.replace(".", "-")
    Scaffold(
        topBar = {
            TopBarWithConfig(
                topBar(
                    onBack = remember(returnToCardMainScreen, googlePayArgsState) {
                        {
                            // The lambda reads the State object at click time, so the current
                            // cardId is returned even though the remember key is the State object
                            // itself and not its value.
                            returnToCardMainScreen(googlePayArgsState.value.cardId)
                        }
                    }
                )
            )
        },
        snackbarHost = { snackbarHostState ->
            SnackbarHost(
                hostState = scaffoldState.snackbarHostState,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = BFBTheme.dimens.top)
            ) { data ->
                ErrorSnackBar(
                    modifier = Modifier
                        .padding(horizontal = BFBTheme.dimens.padding)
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
    ) { values: PaddingValues ->
        val state = googlePayArgsState
        // The card label is the PAN number, and the card id goes in as deviceId. That deviceId
        // later becomes the "cardId" payload entry, not the "deviceId" one.
        DefaultContent(
            modifier = Modifier
                .background(BFBTheme.colors.background, RectangleShape)
                .padding(values),
            controller = authController,
            cardName = state.value.panNumber,
            isActivated = state.value.isPhysical,
            offer = state.value.cardOffer,
            dataState,
            onToken = {
                viewModel.onPushTokenize(
                    it,
                    onStart = {
                        showLoadingState.value = true
                    },
                    onFinished = {
                        showLoadingState.value = false
                    },
                    onFallback = {
                        showErrorState.value = true
                    },
                    activity
                )
            },
            walletId = appId,
            deviceId = state.value.cardId
        )
        // The loader is hidden and the generic error title is queued as a long snackbar. The flag
        // is cleared once the snackbar is done, so a later error has to set it again.
        if (showErrorState.value) {
            // An error also hides the loader, in case onFinished has not fired yet.
            showLoadingState.value = false
            val errorTitle = stringResource(R.string.generic_error_title)
            // Keyed on Unit, the effect starts when this branch enters composition. It is
            // cancelled once the flag is cleared and the branch leaves, so the next error starts a
            // fresh effect.
            LaunchedEffect(Unit) {
                scaffoldState.snackbarHostState.showSnackbar(
                    message = errorTitle,
                    duration = SnackbarDuration.Long
                )
                showErrorState.value = false
            }
        }
        // An Error result sets both this message and showErrorState. Two snackbars are therefore
        // requested, the generic title and the error content. SnackbarHostState shows them one
        // after the other because showSnackbar waits while another snackbar is visible.
        if (messageState.value.isNotEmpty()) {
            showLoadingState.value = false
            LaunchedEffect(Unit) {
                scaffoldState.snackbarHostState.showSnackbar(
                    message = messageState.value,
                    duration = SnackbarDuration.Long
                )
                // Clearing the message removes this branch, and the next non-empty message
                // triggers a new snackbar.
                messageState.value = ""
            }
        }

        // Re-checking on every resume refreshes walletIdState after the user returns from another
        // app. DefaultContent reads that state to build the SCA payload.
        LocalLifecycleOwner.current.lifecycle.ObserveLifecycleEvents(
            onResume = {
                viewModel.checkWalletId(activity)
            }
        )

        val lifecycleOwner = LocalLifecycleOwner.current
        // The observer is registered against the lifecycle owner and removed on dispose. A change
        // to any key therefore replaces it instead of stacking observers that would navigate
        // twice.
        DisposableEffect(lifecycleOwner, viewModel, navigateToPushProvisioningFailureScreen) {
            val observer = Observer<Boolean> {
                // Only a true event navigates to the failure screen. A false event is ignored.
                if (it) {
                    navigateToPushProvisioningFailureScreen()
                }
            }
            viewModel.pushStartEvent.observe(lifecycleOwner, observer)
            onDispose { viewModel.pushStartEvent.removeObserver(observer) }
        }

        DisposableEffect(lifecycleOwner, viewModel) {
            // Error maps to loader off, generic snackbar and detail snackbar. Idle does nothing.
            // OpcSuccess only nulls errorMessageState.
            val observer = Observer<PushProvisioningResult> {
                when (it) {
                    is PushProvisioningResult.Error -> {
                        showLoadingState.value = false
                        showErrorState.value = true
                        messageState.value = it.errorContent
                    }

                    PushProvisioningResult.Idle -> Unit
                    is PushProvisioningResult.OpcSuccess -> {
                        errorMessageState.value = null
                    }
                }
            }
            viewModel.resultEvent.observe(lifecycleOwner, observer)
            onDispose { viewModel.resultEvent.removeObserver(observer) }
        }
    }
}

/**
 * Obtains the view model through Hilt, scoped to the nearest ViewModelStoreOwner, and delegates
 * everything else to the internal screen.
 */
@Composable
fun AddCardIntoGooglePayScreenWithViewModel(
    authController: AuthenticationController,
    returnToCardMainScreen: (String) -> Unit,
    navigateToPushProvisioningFailureScreen: () -> Unit
) {
    AddCardIntoGooglePayScreen(
        authController,
        hiltViewModel<PushProvisioningViewModel>(),
        returnToCardMainScreen,
        navigateToPushProvisioningFailureScreen
    )
}

/**
 * Centered body text explaining the feature, using themed text color and body typography.
 */
@Composable
fun DescriptionContent(modifier: Modifier) {
    Text(
        text = stringResource(R.string.add_to_google_pay_description),
        modifier = modifier,
        color = BFBTheme.colors.text,
        style = BFBTheme.typography.body,
        textAlign = TextAlign.Center
    )
}

/**
 * The explicit color argument takes precedence over the color copied into style, so the title is
 * drawn in colors.text.
 */
@Composable
fun TitleContent(modifier: Modifier) {
    val text = stringResource(R.string.add_to_google_pay_title)
    val style = BFBTheme.typography.title.copy(color = BFBTheme.colors.title)
    Text(
        text = text,
        modifier = modifier,
        color = BFBTheme.colors.text,
        style = style,
        textAlign = TextAlign.Center
    )
}

/**
 * Builds the SCA payload from the current data state at each composition and reports a token
 * through onToken only on success. SCA failures are handled locally by the inline error snackbar.
 */
@Composable
fun DefaultContent(
    modifier: Modifier,
    controller: AuthenticationController,
    cardName: String,
    isActivated: Boolean,
    offer: CardOffer,
    state: State<PushProvisioningDataState>,
    onToken: (ActionToken) -> Unit,
    walletId: String,
    deviceId: String,
) {

    // This flag is local to DefaultContent and separate from the screen's showErrorState. Only an
    // SCA failure from the wallet button sets it.
    val showErrorState = remember { mutableStateOf(false) }
    if (showErrorState.value) {
        ErrorSnackBar(text = stringResource(R.string.generic_error_message))
    }
    // Both IDs fall back to an empty string until their state reaches Success, so tapping early
    // sends empty values in the payload.
    val walletIdValue = (state.value.walletIdState as? WalletIdState.Success)?.walletID.orEmpty()
    val stableHardwareId =
        (state.value.stableHardwareIdState as? StableHardwareIdState.Success)?.stableHardwareId.orEmpty()

    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(top = BFBTheme.dimens.top)
    ) {
        // The column scrolls and stacks the card, title and description from the bottom, while the
        // wallet button is overlaid separately in the Box.
        Column(
            modifier = Modifier
                .padding(horizontal = BFBTheme.dimens.padding)
                .verticalScroll(rememberScrollState())
                .background(BFBTheme.colors.background, RectangleShape),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Painters and text color are all derived from the same offer, so the card face stays
            // consistent for each CardOffer.
            ActivatedCard(
                modifier = Modifier,
                offerPainter = offerPainter(offer),
                offer = offer,
                label = cardName,
                isPhysical = isActivated,
                visaLogoPainter = visaLogoPainter(offer),
                textColor = offerTextColor(offer)
            )
            // Fixed gap between the card face and the title.
            Spacer(Modifier.height(BFBTheme.dimens.spacing))
            TitleContent(
                Modifier.padding(
                    start = BFBTheme.dimens.contentPadding,
                    top = BFBTheme.dimens.contentPadding,
                    end = BFBTheme.dimens.contentPadding
                )
            )

            DescriptionContent(Modifier.padding(top = BFBTheme.dimens.textSpacing))
            // A filling spacer at the end of the column takes up any remaining space below the
            // description.
            Spacer(Modifier.weight(1f, true))
        }

        // This Card is a sibling of the Column inside the Box, so it stays pinned to the bottom
        // and does not scroll with the content. The clip is applied before clickable so the ripple
        // stays within the rounded corners.
        Card(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(BFBTheme.dimens.padding)
                .clip(RoundedCornerShape(BFBTheme.radius.corner))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(false),
                    enabled = true,
                ) {
                    // The payload maps the card id to "cardId", the wallet id to "walletId", the
                    // stable hardware id to "deviceId" and the dashed package name to "appId". The
                    // token from onSuccess is forwarded unchanged to onToken.
                    runCardScaAction(
                        authenticationController = controller,
                        payloadProvider = {
                            mapOf(
                                "cardId" to deviceId,
                                "walletId" to walletIdValue,
                                "deviceId" to stableHardwareId,
                                "appId" to walletId
                            )
                        },
                        onFailure = {
                            showErrorState.value = true
                        },
                        scope = AuthenticationController.Scope.GOOGLE_PROVISIONING,
                        onSuccess = { onToken(it) }
                    )
                },
            content = googlePayButtonImageLambda
        )
    }
}

/**
 * Builds a centered-title bar with a back icon that calls onBack. contentColor rebuilds the theme
 * text color from its packed value, so it stays the same color.
 */
@Composable
fun topBar(onBack: () -> Unit): TopBarConfig {
    val context = LocalContext.current
    return TopBarConfig(
        title = context.getString(R.string.card_menu_action_add_google_pay),
        navigationAction = TopBarAction(
            iconRes = R.drawable.ic_back_white,
            onNavIconClicked = { onBack() }
        ),
        style = TopBarStyle.CENTRED_TITLE,
        backgroundColor = BFBTheme.colors.background,
        contentColor = Color(BFBTheme.colors.text.value)
    )
}

/**
 * A top-level composable lambda used as the wallet button's Card content. The wallet image fills
 * the width and scales to fit it.
 */
val googlePayButtonImageLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_wallet_button),
        contentDescription = "Google Pay button",
        modifier = Modifier
            .fillMaxWidth(1f),
        contentScale = ContentScale.FillWidth
    )
}
