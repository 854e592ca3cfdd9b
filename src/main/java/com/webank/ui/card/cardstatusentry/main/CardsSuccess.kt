/*
 * Shows the card list screen once cards have loaded, passing it navigation callbacks and five
 * feature flags from the view model. Card action outcomes become snackbar states written into the
 * shared resultCardTreatmentSnackBarState. An eligibility request from the screen sets a local
 * flag. The next recomposition then registers an observer on hasCancelledCard, and a true value
 * from it shows the ineligible-user warning. The observer is detached when the composable leaves
 * composition or the view model changes.
 */
package com.webank.ui.card.cardstatusentry.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.webank.ui.card.treatmentresult.SnackBarSimpleResultState
import com.webank.utils.authentication.AuthenticationController

@Composable
internal fun CardsSuccess(
    cardDetailsState: List<CardDetailState>,
    authenticationController: AuthenticationController,
    navigateToBlockCard: (String, String, Boolean, String) -> Unit,
    navigateToGooglePay: (String, String, Boolean, String, String?) -> Unit,
    navigateToPinCodeInApp: (String, String) -> Unit,
    navigateToInsurance: (String) -> Unit,
    navigateToClientService: () -> Unit,
    navigateToCardSettings: (String,Boolean) -> Unit,
    resultCardTreatmentSnackBarState: MutableState<SnackBarSimpleResultState>,
    cardId: MutableState<String>,
    cardStatusViewModel: CardStatusViewModel,
    checkCardLimits: (cardId : String, isDebitCard: Boolean) -> Unit,
    onDisclaimerClick: () -> Unit,
    showDisclaimer: Boolean,
) {
    // verifyIsUserEligible sets this to true; the block at the end handles it and resets it to
    // false, so each request leads to one registration.
    val hasCheckedEligibility = remember { mutableStateOf(false) }
    // Remembered so the same Observer instance reaches both observe and removeObserver across
    // recompositions, which they need to match. Only true changes the snackbar; false leaves the
    // current state untouched.
    val eligibilityObserver = remember {
        Observer<Boolean> {
            if (it) {
                resultCardTreatmentSnackBarState.value =
                    SnackBarSimpleResultState.EneligibleUserWarning
            }
        }
    }
    // Keyed on the view model, so replacing it or leaving composition detaches the observer from
    // the old hasCancelledCard.
    DisposableEffect(cardStatusViewModel) {
        onDispose { cardStatusViewModel.hasCancelledCard.removeObserver(eligibilityObserver) }
    }

    // Each flag is collected only while the lifecycle is at least STARTED, and a change recomposes
    // the screen with the new enabled value.
    val showInsuranceCard: Boolean by cardStatusViewModel.insuranceCardFlag.collectAsStateWithLifecycle()

    val showCardLimit: Boolean by cardStatusViewModel.cardLimitFlag.collectAsStateWithLifecycle()

    val showLockCard: Boolean by cardStatusViewModel.cardLockFeatureFlag.collectAsStateWithLifecycle()

    val showGooglePayButton: Boolean by cardStatusViewModel.googlePayCardFlag.collectAsStateWithLifecycle()

    val showCardSettings: Boolean by cardStatusViewModel.cardSettingsFlag.collectAsStateWithLifecycle()

    // Lock and unlock successes set the snackbar, reload card status and store the card id passed
    // back; the error callbacks only set the snackbar. Push provisioning errors reuse
    // SensitiveDataError.
    CardStatusSuccessScreen(
        onSuccessLockCard = {
            resultCardTreatmentSnackBarState.value =
                SnackBarSimpleResultState.LockSuccess
            cardStatusViewModel.retrieveCardStatus()
            cardId.value = it
        },
        onSuccessUnLockCard = {
            resultCardTreatmentSnackBarState.value =
                SnackBarSimpleResultState.UnlockSuccess
            cardStatusViewModel.retrieveCardStatus()
            cardId.value = it
        },
        onErrorLockCard = {
            resultCardTreatmentSnackBarState.value =
                SnackBarSimpleResultState.LockError
        },
        onErrorUnLockCard = {
            resultCardTreatmentSnackBarState.value =
                SnackBarSimpleResultState.UnlockError
        },
        cardList = cardDetailsState,
        navigateToBlockCard = navigateToBlockCard,
        navigateToGooglePay = navigateToGooglePay,
        authenticationController = authenticationController,
        cardId = cardId,
        navigateToPinCodeInApp = navigateToPinCodeInApp,
        checkCardLimits = checkCardLimits,
        onErrorPinCode = { resultCardTreatmentSnackBarState.value =
            SnackBarSimpleResultState.CodePinError },
        onErrorGettingSensitiveData = { resultCardTreatmentSnackBarState.value =
            SnackBarSimpleResultState.SensitiveDataError },
        navigateToInsurance = { navigateToInsurance(it) },
        isGooglePayEnabled = showGooglePayButton,
        isPinCodeInAppEnabled = showLockCard,
        isCardLimitsEnabled = showCardLimit,
        isInsuranceEnabled = showInsuranceCard,
        isCardSettingsEnabled = showCardSettings,
        navigateToClientService = { navigateToClientService() },
        navigateToCardSettings = navigateToCardSettings,
        onErrorPushProvisioning = { resultCardTreatmentSnackBarState.value =
            SnackBarSimpleResultState.SensitiveDataError },
        onErrorNfcCard = { resultCardTreatmentSnackBarState.value =
            SnackBarSimpleResultState.NfcCardError },
        verifyIsUserEligible = { hasCheckedEligibility.value = true },
        onDisclaimerClick = onDisclaimerClick,
        isBoostFlag = showDisclaimer
    )

    // Runs during composition. Removing before observing keeps a single registration per request,
    // and a fresh registration lets LiveData deliver its latest value again, so a stored true
    // shows the warning again. Resetting the flag recomposes once more, and that pass skips this
    // block.
    if (hasCheckedEligibility.value) {
        val lifecycleOwner = LocalLifecycleOwner.current
        cardStatusViewModel.hasCancelledCard.removeObserver(eligibilityObserver)
        cardStatusViewModel.hasCancelledCard.observe(lifecycleOwner, eligibilityObserver)
        hasCheckedEligibility.value = false
    }
}
