/*
 * Shows the card carousel for a loaded card list and connects each card menu action to view models
 * and navigation callbacks. CardStatusSuccessScreen gets five view models through Hilt and passes
 * them, with its callbacks and flags, to CardStatusSuccessContent. That content keeps the selected
 * card, the tap-and-pay token status, the add-button data and one shared loading flag in
 * remembered state. Picking a card in the row updates the selection, asks for that card's token
 * status and runs the eligibility check again. Menu actions read selectedCard.value only when they
 * run, so they act on whichever card is selected at that moment.
 */
package com.webank.ui.card.cardstatusentry.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.ViewTokenRequest
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.webank.common_ui_compose.design_system.display.PageIndicator
import com.webank.common_ui_compose.ui.component.BackgroundContent
import com.webank.common_ui_compose.ui.component.BackgroundHeight
import com.webank.common_ui_compose.ui.component.animation.FlippableState
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.card.isBoost
import com.webank.design_system.component.text.SpannedText
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.card.buildCardIdPayload
import com.webank.ui.card.runCardScaAction
import com.webank.ui.card.cardstatusentry.main.cardmenu.DisplayingLockCardDialog
import com.webank.ui.card.cardstatusentry.main.cardmenu.SetUpCardMenu
import com.webank.ui.card.cardstatusentry.main.cardsinrow.LazyRowOfCards
import com.webank.ui.card.cardstatusentry.pincode.inapp.PinCodeViewModel
import com.webank.ui.card.lock.LockCardViewModel
import com.webank.ui.card.sensitiveactions.common.CardSensitiveActionsViewModel
import com.webank.ui.card.settings.nfc.common.SettingsCardViewModel
import com.webank.ui.card.tapandpay.common.TapAndPayButtonData
import com.webank.ui.card.tapandpay.common.TapAndPayTokenStatusData
import com.webank.ui.card.tapandpay.common.TokenStatusEnum
import com.webank.ui.card.tapandpay.common.TokenViewListener
import com.webank.ui.card.tapandpay.pushprovisioning.common.PushProvisioningViewModel
import com.webank.utils.authentication.AuthenticationController

/**
 * Requires a non-empty cardList, because cards.first() throws NoSuchElementException on an empty
 * list. The host must be a FragmentActivity. The selection is remembered from the first
 * composition, so a later cardList does not reset it.
 */
@ExperimentalMaterial3Api
@Composable
internal fun CardStatusSuccessContent(
    onSuccessLockCard: (String) -> Unit,
    onSuccessUnLockCard: (String) -> Unit,
    onErrorLockCard: (String) -> Unit,
    onErrorUnLockCard: (String) -> Unit,
    cardList: List<CardDetailState>,
    authenticationController: AuthenticationController,
    sensitiveCardViewModel: CardSensitiveActionsViewModel,
    pinCodeViewModel: PinCodeViewModel,
    navigateToBlockCard: (String, String, Boolean, String) -> Unit,
    navigateToGooglePay: (String, String, Boolean, String, String?) -> Unit,
    lockCardViewModel: LockCardViewModel,
    cardSettingsCardViewModel: SettingsCardViewModel,
    pushProvisioningViewModel: PushProvisioningViewModel,
    cardId: MutableState<String>,
    navigateToPinCodeInApp: (String, String) -> Unit,
    checkCardLimits: (String, Boolean) -> Unit,
    navigateToInsurance: (String) -> Unit,
    onErrorPinCode: () -> Unit,
    onErrorGettingSensitiveData: () -> Unit,
    navigateToClientService: () -> Unit,
    navigateToCardSettings: (String, Boolean) -> Unit,
    isGooglePayEnabled: Boolean,
    isPinCodeInAppEnabled: Boolean,
    isCardLimitsEnabled: Boolean,
    isCardSettingsEnabled: Boolean,
    isInsuranceEnabled: Boolean,
    onErrorPushProvisioning: () -> Unit,
    onErrorNfcCard: () -> Unit,
    verifyIsUserEligible: () -> Unit,
    onDisclaimerClick: () -> Unit,
    isBoostFlag: Boolean,
) {
    // This cast throws ClassCastException if the screen is hosted in a context that is not a
    // FragmentActivity. The context is later given to token status and Tap and Pay calls.
    val context = LocalContext.current as FragmentActivity
    // Not remembered, so it is rebuilt from the latest cardList on every recomposition. The menu
    // lookup at the SetUpCardMenu call depends on this to see updated card states.
    val cards = cardList.toMutableStateList()
    // Holds a CardDetailState object rather than an id. After cardList changes, this keeps
    // pointing at the old object until the user picks another card.
    val selectedCard = remember { mutableStateOf(cards.first()) }
    // Starts EMPTY and is filled only by the tokenStatusLiveData observer below. Until that runs,
    // tapAndPayTreatment and consultCardInGoogleWallet see no token reference.
    val selectedCardPaymentState = remember { mutableStateOf(TapAndPayTokenStatusData.EMPTY) }
    val selectedCardPaymentAddState =
        remember { mutableStateOf(TapAndPayButtonData.initial) }
    // One flag is shared by every action. Any action's success or error path sets it to false,
    // even when another action set it to true.
    val isLoading = remember { mutableStateOf(false) }
    // Clears the overlay before reporting the error. It is given to the sensitive data SCA call as
    // its error handler.
    val showErrorSensitiveDataCard: () -> Unit = remember(isLoading, onErrorGettingSensitiveData) {
        {
            isLoading.value = false
            onErrorGettingSensitiveData()
        }
    }
    val showLockCardDialog = remember { mutableStateOf(false) }
    // Only Boost offers navigate. For any other offer the menu entry does nothing.
    val navigateToInsuranceScreen: () -> Unit = remember(selectedCard, navigateToInsurance) {
        {
            if (selectedCard.value.cardOffer.isBoost()) {
                navigateToInsurance(selectedCard.value.cardId)
            }
        }
    }
    // Only opens the confirmation dialog. The lock request itself is sent from the dialog's
    // confirm block at the end of this function.
    val lockCard: () -> Unit = remember(showLockCardDialog) { { showLockCardDialog.value = true } }
    // A new lambda on every recomposition, but each callback reads selectedCard.value when it
    // fires. If the user switches cards while the SCA is pending, the success or error is reported
    // for the newly selected card id. Two of the callbacks clear loading and report an unlock
    // error, one sets loading, and one clears loading and reports success.
    val unLockCard: () -> Unit = {
        lockCardViewModel.showSCA(
            authenticationController,
            selectedCard.value.cardId,
            buildCardIdPayload(cardId = selectedCard.value.cardId),
            {
                isLoading.value = false
                onErrorUnLockCard(selectedCard.value.cardId)
            },
            { isLoading.value = true },
            {
                isLoading.value = false
                onSuccessUnLockCard(selectedCard.value.cardId)
            },
            {
                isLoading.value = false
                onErrorUnLockCard(selectedCard.value.cardId)
            }
        )
    }
    // On success the face visibility always toggles. The flip state moves to BACK only from
    // INITIALIZED or FRONT. For example, from FRONT with the face visible, the card ends at BACK
    // with the face hidden; from BACK, only the face flag changes.
    val startGettingSensitiveCardData: () -> Unit = {
        sensitiveCardViewModel.showSCA(
            authenticationController,
            showErrorSensitiveDataCard,
            selectedCard.value.cardId,
            buildCardIdPayload(cardId = selectedCard.value.cardId),
            { isLoading.value = true },
            {
                isLoading.value = false
                selectedCard.value.isVisibleFace.value = !selectedCard.value.isVisibleFace.value
                if (selectedCard.value.flippableState.value == FlippableState.INITIALIZED ||
                    selectedCard.value.flippableState.value == FlippableState.FRONT
                ) {
                    selectedCard.value.flippableState.value = FlippableState.BACK
                }
            }
        )
    }
    // The SCA runs under the GET_PIN_CODE_IN_APP scope with a payload built from the selected card
    // id. Its result (it) is passed to retrievePinCodeInApp, which then controls loading and, on
    // error, calls onErrorPinCode.
    val startVerificationPinCodeInApp: () -> Unit = {
        authenticationController.runCardScaAction(
            { buildCardIdPayload(cardId = selectedCard.value.cardId) },
            { isLoading.value = false },
            AuthenticationController.Scope.GET_PIN_CODE_IN_APP,
        ) {
            pinCodeViewModel.retrievePinCodeInApp(
                selectedCard.value.cardId,
                it,
                navigateToPinCodeInApp,
                { isLoading.value = true },
                {
                    isLoading.value = false
                    onErrorPinCode()
                },
                { isLoading.value = false }
            )
        }
    }

    // Always resets to FRONT, whatever the current flip state, and toggles face visibility. The
    // row calls it only when the card is on BACK; the menu can call it directly.
    val animateCard: () -> Unit = remember(selectedCard) {
        {
            selectedCard.value.isVisibleFace.value = !selectedCard.value.isVisibleFace.value
            selectedCard.value.flippableState.value = FlippableState.FRONT
        }
    }
    val showUpCardLimits: () -> Unit = remember(checkCardLimits, selectedCard) {
        { checkCardLimits(selectedCard.value.cardId, selectedCard.value.isPhysical) }
    }
    // Looks up the token by the tokenRefID from the latest observed token status. A status that
    // has not arrived yet therefore goes to the else branch.
    val consultCardInGoogleWallet: () -> Unit = {
        val tokenRefId = selectedCardPaymentState.value.tokenRefID
        if (tokenRefId != null) {
            val onError: () -> Unit = { onErrorPushProvisioning() }
            // The client is used only for its logger and for TokenViewListener. The viewToken call
            // itself uses a fresh TapAndPay.getClient(context).
            val client = pushProvisioningViewModel.tapAndPayClient
            val logger = client.appLogger
            val request = ViewTokenRequest.Builder()
                // token service provider id
                .setTokenServiceProvider(4)
                .setIssuerTokenId(tokenRefId)
                .build()
            // Only synchronous failures from getClient or viewToken are caught here. Failures
            // after the task starts are reported through TokenViewListener with the same
            // onError.
            try {
                (TapAndPay.getClient(context).viewToken(request) as Task<Any?>)
                    .addOnCompleteListener(TokenViewListener(client, tokenRefId, onError))
            } catch (e: IllegalStateException) {
                logger.logWarning("exceptionTapAndPay IllegalStateException: " + e.message)
                onError()
            } catch (e: RuntimeExecutionException) {
                logger.logWarning("exceptionTapAndPay RuntimeExecutionException: " + e.message)
                onError()
            }
        } else {
            // With no token reference, the wallet is never contacted and the push-provisioning
            // error is reported right away.
            onErrorPushProvisioning()
        }
    }
    // Returns nothing useful. The result reaches this screen only through tokenStatusLiveData and
    // buttonDataLiveData, observed below.
    val fetchTokensStatusCard = {
        pushProvisioningViewModel.getCardTokenStatus(context, selectedCard.value.tokens)
    }
    // Loading is set before the request, and both the error and success paths clear it. The
    // success path passes the NFC flag on to card settings.
    val getNfcCard: () -> Unit = {
        isLoading.value = true
        cardSettingsCardViewModel.getNfcState(
            selectedCard.value.cardId,
            {
                isLoading.value = false
                onErrorNfcCard()
            },
            { isEnabled ->
                isLoading.value = false
                navigateToCardSettings(selectedCard.value.cardId, isEnabled)
            }
        )
    }

    // observe runs on every recomposition. Because the Observer is remembered, LiveData sees the
    // same observer and owner each time and does not register it twice.
    pushProvisioningViewModel.tokenStatusLiveData.observe(
        LocalLifecycleOwner.current,
        remember(selectedCardPaymentState) {
            Observer<TapAndPayTokenStatusData> { selectedCardPaymentState.value = it }
        }
    )
    pushProvisioningViewModel.buttonDataLiveData.observe(
        LocalLifecycleOwner.current,
        remember(selectedCardPaymentAddState) {
            Observer<TapAndPayButtonData> { selectedCardPaymentAddState.value = it }
        }
    )
    // Both observers leave with this screen, so the ones of a later visit get the events.
    val lifecycleOwner = LocalLifecycleOwner.current
    // removeObservers clears every observer of these two LiveData objects that is tied to this
    // owner, not only the two added above.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            pushProvisioningViewModel.tokenStatusLiveData.removeObservers(lifecycleOwner)
            pushProvisioningViewModel.buttonDataLiveData.removeObservers(lifecycleOwner)
        }
    }

    val tapAndPayTreatment: () -> Unit =
        remember(selectedCardPaymentState, navigateToGooglePay, selectedCard, consultCardInGoogleWallet) {
            {
                // NEEDS_SCA passes the existing tokenRefId to the Google Pay flow, while
                // CAN_BE_ADDED passes null. ALREADY_ADDED opens the token in the wallet instead of
                // navigating.
                when (selectedCardPaymentState.value.status) {
                    TokenStatusEnum.TOKEN_STATE_NEEDS_SCA -> navigateToGooglePay(
                        selectedCard.value.cardId,
                        selectedCard.value.maskedPan,
                        selectedCard.value.isPhysical,
                        selectedCard.value.cardOffer.name,
                        selectedCardPaymentState.value.tokenRefID
                    )

                    TokenStatusEnum.TOKEN_STATE_ALREADY_ADDED_IN_GOOGLE_WALLET -> consultCardInGoogleWallet()
                    TokenStatusEnum.TOKEN_STATE_CAN_BE_ADDED_IN_GOOGLE_WALLET -> navigateToGooglePay(
                        selectedCard.value.cardId,
                        selectedCard.value.maskedPan,
                        selectedCard.value.isPhysical,
                        selectedCard.value.cardOffer.name,
                        null
                    )
                }
            }
        }
    // Collected with lifecycle awareness, so it stops collecting while the lifecycle is below
    // STARTED. The value is passed to the card row.
    val sensitiveCardDataState = sensitiveCardViewModel.state.collectAsStateWithLifecycle()

    BackgroundContent(height = BackgroundHeight.MEDIUM)
    Column(
        modifier = Modifier
            .background(Color.Transparent)
            .fillMaxSize()
    ) {
        HeaderSection()

        // The first lambda selects a card, then fetches its token status, then checks eligibility,
        // in that order. The second lambda flips a card back to FRONT only if it is showing BACK.
        LazyRowOfCards(
            cards,
            sensitiveCardDataState.value,
            remember(selectedCard, fetchTokensStatusCard, verifyIsUserEligible) {
                { card: CardDetailState ->
                    selectedCard.value = card
                    fetchTokensStatusCard()
                    verifyIsUserEligible()
                }
            },
            remember(selectedCard, animateCard) {
                {
                    if (selectedCard.value.flippableState.value == FlippableState.BACK) {
                        animateCard()
                    }
                }
            },
            cardId.value
        )
        // indexOfFirst returns -1 when the selected card's id is not in the current list, for
        // example after cardList drops that card.
        PageIndicator(
            Modifier
                .padding(BFBTheme.dimens.medium)
                .wrapContentWidth(Alignment.CenterHorizontally),
            cards.size,
            cards.indexOfFirst { it.cardId == selectedCard.value.cardId },
            false
        )

        // Arguments are positional, and the five leading booleans share one type. Reordering them
        // would compile but switch the wrong menu entries on or off.
        SetUpCardMenu(
            isGooglePayEnabled,
            isPinCodeInAppEnabled,
            isCardLimitsEnabled,
            isInsuranceEnabled,
            isCardSettingsEnabled,
            startGettingSensitiveCardData,
            animateCard,
            // The menu shows the selected card as the latest list holds it (locked after a lock).
            cards.firstOrNull { it.cardId == selectedCard.value.cardId } ?: selectedCard.value,
            navigateToBlockCard,
            tapAndPayTreatment,
            startVerificationPinCodeInApp,
            lockCard,
            unLockCard,
            showUpCardLimits,
            navigateToInsuranceScreen,
            navigateToClientService,
            selectedCardPaymentAddState.value,
            getNfcCard,
            onDisclaimerClick,
            isBoostFlag
        )
    }

    // Drawn after the column while any action has loading set.
    if (isLoading.value) {
        LoadingView(true)
    }
    if (showLockCardDialog.value) {
        // On confirm, loading is set and the lock request is sent for the card selected at that
        // moment. Its callbacks clear loading, then report an error or success for that card id.
        DisplayingLockCardDialog(showLockCardDialog, selectedCard.value.isPhysical) {
            isLoading.value = true
            lockCardViewModel.lockCard(
                selectedCard.value.cardId,
                {
                    isLoading.value = false
                    onErrorLockCard(selectedCard.value.cardId)
                },
                {
                    isLoading.value = false
                    onSuccessLockCard(selectedCard.value.cardId)
                }
            )
        }
    }
}

/**
 * Gets each view model with hiltViewModel, so each is scoped to the current ViewModelStoreOwner
 * and kept across recompositions. Everything else is passed through unchanged.
 */
@ExperimentalMaterial3Api
@Composable
internal fun CardStatusSuccessScreen(
    onSuccessLockCard: (String) -> Unit,
    onSuccessUnLockCard: (String) -> Unit,
    onErrorLockCard: (String) -> Unit,
    onErrorUnLockCard: (String) -> Unit,
    cardList: List<CardDetailState>,
    navigateToBlockCard: (String, String, Boolean, String) -> Unit,
    navigateToGooglePay: (String, String, Boolean, String, String?) -> Unit,
    authenticationController: AuthenticationController,
    cardId: MutableState<String>,
    navigateToPinCodeInApp: (String, String) -> Unit,
    checkCardLimits: (String, Boolean) -> Unit,
    onErrorPinCode: () -> Unit,
    onErrorGettingSensitiveData: () -> Unit,
    navigateToInsurance: (String) -> Unit,
    isGooglePayEnabled: Boolean,
    isPinCodeInAppEnabled: Boolean,
    isCardLimitsEnabled: Boolean,
    isInsuranceEnabled: Boolean,
    isCardSettingsEnabled: Boolean,
    navigateToClientService: () -> Unit,
    navigateToCardSettings: (String, Boolean) -> Unit,
    onErrorPushProvisioning: () -> Unit,
    onErrorNfcCard: () -> Unit,
    verifyIsUserEligible: () -> Unit,
    onDisclaimerClick: () -> Unit,
    isBoostFlag: Boolean,
) {
    val sensitiveCardViewModel: CardSensitiveActionsViewModel = hiltViewModel()
    val pinCodeViewModel: PinCodeViewModel = hiltViewModel()
    val lockCardViewModel: LockCardViewModel = hiltViewModel()
    val pushProvisioningViewModel: PushProvisioningViewModel = hiltViewModel()
    val cardSettingsCardViewModel: SettingsCardViewModel = hiltViewModel()
    // Positional call. This function lists isInsuranceEnabled before isCardSettingsEnabled, but
    // they are passed in the content's order, settings first. A swap here would still compile.
    CardStatusSuccessContent(
        onSuccessLockCard,
        onSuccessUnLockCard,
        onErrorLockCard,
        onErrorUnLockCard,
        cardList,
        authenticationController,
        sensitiveCardViewModel,
        pinCodeViewModel,
        navigateToBlockCard,
        navigateToGooglePay,
        lockCardViewModel,
        cardSettingsCardViewModel,
        pushProvisioningViewModel,
        cardId,
        navigateToPinCodeInApp,
        checkCardLimits,
        navigateToInsurance,
        onErrorPinCode,
        onErrorGettingSensitiveData,
        navigateToClientService,
        navigateToCardSettings,
        isGooglePayEnabled,
        isPinCodeInAppEnabled,
        isCardLimitsEnabled,
        isCardSettingsEnabled,
        isInsuranceEnabled,
        onErrorPushProvisioning,
        onErrorNfcCard,
        verifyIsUserEligible,
        onDisclaimerClick,
        isBoostFlag
    )
}


/**
 * A centred header in which the base string uses the body style and the strings in the array use
 * the bold style, both in the primary colour. How the bold parts are placed in the text is left to
 * SpannedText.
 */
@Composable
internal fun HeaderSection() {
    SpannedText(
        Modifier
            .fillMaxWidth()
            .padding(BFBTheme.dimens.medium),
        stringResource(R.string.associated_to_personnel_account),
        BFBTheme.typography.body.toSpanStyle().copy(color = BFBTheme.colors.primary),
        arrayOf(stringResource(R.string.associated_to_personnel_account_pan)),
        BFBTheme.typography.bodyBold.toSpanStyle().copy(color = BFBTheme.colors.primary),
        TextAlign.Center
    )
}
