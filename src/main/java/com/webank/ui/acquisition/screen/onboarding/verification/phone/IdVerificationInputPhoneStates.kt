/*
 * Runs the phone-number step of identity verification by joining a local InputPhoneViewModel,
 * which holds the country list, the typed number and a loading state, to the shared
 * IdVerificationViewModel, which takes the submitted number. When the screen first appears, it
 * starts loading the phone data. It shows the form while the state is Loaded. On continue, the
 * state switches to Loading and the number goes to the shared model. The shared model answers
 * through LiveData screen or error events. Each answer sets the state back to Loaded before the
 * screen navigates or reports the error.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.phone

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.VerificationEventTag
import com.webank.analytics.core.model.screen.AcquisitionVerificationScreenTag
import com.webank.common_ui_compose.ui.component.CountryPrefixInfo
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.ui.acquisition.component.IdVerificationTopBar
import com.webank.ui.acquisition.screen.editphonenumber.DialTerritoriesState
import com.webank.ui.acquisition.screen.editphonenumber.InputPhoneScreen
import com.webank.ui.acquisition.screen.editphonenumber.InputPhoneUiModel
import com.webank.ui.acquisition.screen.editphonenumber.InputPhoneViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.IdVerificationViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.events.IdVerificationScreenEvent
import kotlinx.coroutines.flow.update

/**
 * Wraps the stateful screen with the verification top bar. The same navigateBack callback serves
 * both the top bar's back action and the system back press handled below.
 */
@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
internal fun IdVerificationInputPhone(
    sharedViewModel: IdVerificationViewModel,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: () -> Unit,
    onContinueAlternativeJourney: () -> Unit,
    onError: (Exception) -> Unit
) {
    IdVerificationInputPhoneStates(
        sharedViewModel = sharedViewModel,
        navigateBack = navigateBack,
        onContinue = onContinue,
        onContinueAlternativeJourney = onContinueAlternativeJourney,
        onError = onError,
        topBarContent = {
            IdVerificationTopBar(
                onNavigateBack = navigateBack,
                onNavigateToClientService = onNavigateToClientService
            )
        }
    )
}

/**
 * Stateless layer that only adds this step's title, body and button strings to the shared
 * InputPhoneScreen, so the preview can render it without view models.
 */
@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
private fun InputPhoneContent(
    state: InputPhoneUiModel,
    topBarContent: @Composable () -> Unit,
    setSelectedCountryIndex: (Int) -> Unit,
    setPhoneNumber: (String) -> Unit,
    onContinue: (phoneNumber: String, selectedCountryCode: CountryPrefixInfo) -> Unit,
) {
    InputPhoneScreen(
        title = stringResource(R.string.id_verification_input_phone_screen_title),
        subtitle = stringResource(R.string.id_verification_input_phone_screen_body),
        buttonText = stringResource(R.string.common_continue),
        topBar = topBarContent,
        state = state,
        setSelectedCountryIndex = setSelectedCountryIndex,
        setPhoneNumber = setPhoneNumber,
        onContinue = { phoneNumber, selectedCountryCode ->
            onContinue(phoneNumber, selectedCountryCode)
        },
    )
}

/**
 * When onContinueAlternativeJourney is null, an AlternateIdentification event still resets the
 * state but triggers no navigation. The local view model comes from Hilt unless one is passed in.
 */
@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
internal fun IdVerificationInputPhoneStates(
    sharedViewModel: IdVerificationViewModel,
    model: InputPhoneViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    onContinue: () -> Unit,
    onContinueAlternativeJourney: (() -> Unit)? = {},
    onError: (Exception) -> Unit,
    topBarContent: @Composable () -> Unit,
) {
    // The constant key runs this only when the composable enters composition, so recomposition
    // does not log the screen view again.
    LaunchedEffect(key1 = true) {
        model.analyticsTracker.trackScreen(
            screenTag = AcquisitionVerificationScreenTag.PhoneNumberInput
        )
    }
    // Intercepts the system back press so the back event is logged with this screen's tag before
    // navigating away.
    BackHandler {
        model.analyticsTracker.trackEvent(
            eventTag = BackEventTag.CAActionBackEventTag,
            screenTag = AcquisitionVerificationScreenTag.PhoneNumberInput,
        )
        navigateBack()
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner. If the owner changes, onDispose removes the old observer
    // before a new one is added, so one event never fires two callbacks.
    DisposableEffect(lifecycleOwner) {
        val screenObserver = Observer<IdVerificationScreenEvent> {
            // Continue left the state at Loading. Without this reset the spinner would stay in
            // place of the form.
            model.dialTerritoriesState.update { DialTerritoriesState.Loaded }
            when (it) {
                IdVerificationScreenEvent.AlternateIdentification -> onContinueAlternativeJourney?.invoke()
                IdVerificationScreenEvent.BiometricIdentification -> onContinue.invoke()
            }
        }
        sharedViewModel.screenEvents.observe(lifecycleOwner, screenObserver)
        onDispose { sharedViewModel.screenEvents.removeObserver(screenObserver) }
    }
    // Mirrors the screen-event observer for failures: the form is restored so the user can submit
    // again, then the exception is passed to onError.
    DisposableEffect(lifecycleOwner) {
        val errorObserver = Observer<Exception> { error ->
            model.dialTerritoriesState.update { DialTerritoriesState.Loaded }
            onError(error)
        }
        sharedViewModel.errorEvents.observe(lifecycleOwner, errorObserver)
        onDispose { sharedViewModel.errorEvents.removeObserver(errorObserver) }
    }

    // Collected on every pass, but it is read only while the form is shown.
    val uiModel by model.uiModelState.collectAsStateWithLifecycle()
    // The Unit key asks for the country and phone data once per entry into composition.
    LaunchedEffect(key1 = Unit) {
        model.retrievePhoneUiInformation()
    }
    // The Loading state covers both the first data fetch and a submitted number that is waiting
    // for the shared model's answer.
    when (val dialTerritoriesState = model.dialTerritoriesState.collectAsStateWithLifecycle().value) {
        DialTerritoriesState.Loading -> LoadingView(visible = true)
        DialTerritoriesState.Loaded -> {
            // Continue logs the tap, hides the form behind the loading view and sends the number
            // and selected country to the shared model. The observers above deliver the outcome,
            // not this lambda.
            InputPhoneContent(
                state = uiModel,
                topBarContent = topBarContent,
                setSelectedCountryIndex = {
                    model.selectCountry(
                        index = it
                    )
                },
                setPhoneNumber = {
                    model.updatePhoneNumber(
                        phoneNumber = it
                    )
                },
                onContinue = { phoneNumber, selectedCountryCode ->
                    model.analyticsTracker.trackEvent(eventTag = VerificationEventTag.PhoneNumberInputContinue, screenTag = null)
                    model.dialTerritoriesState.update { DialTerritoriesState.Loading }
                    sharedViewModel.updateApplicantPhoneNumber(
                        phoneNumber = phoneNumber,
                        selectedCountry = selectedCountryCode
                    )
                },
            )
        }

        is DialTerritoriesState.Failure -> LaunchedEffect(key1 = Unit) {
            // Wrapped in a LaunchedEffect so the error is reported once each time the Failure
            // branch is entered, not on every recomposition.
            onError(dialTerritoriesState.error)
        }
    }
}

@PreviewLightDark
@Composable
private fun IdVerificationInputPhoneScreenPreview() {
    // Renders a default InputPhoneUiModel with no-op callbacks in light and dark themes.
    InputPhoneContent(
        state = InputPhoneUiModel(),
        topBarContent = { },
        setSelectedCountryIndex = { },
        setPhoneNumber = { },
        onContinue = { _, _ -> }
    )
}
