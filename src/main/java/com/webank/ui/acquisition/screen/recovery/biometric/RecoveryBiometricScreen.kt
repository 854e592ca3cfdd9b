/*
 * Shows the account-recovery step that offers biometric sign-in. RecoveryBiometricScreen is the
 * stateful entry point: it sends screen and action analytics through the view model, listens to
 * LiveData events from the handler and view model to navigate or report errors, and collects the
 * handler's flows into state. It then passes that state and its callbacks to the stateless
 * BiometricScreenContent, which the preview renders with fixed values. Navigation leaves through
 * the caller's lambdas.
 */
package com.webank.ui.acquisition.screen.recovery.biometric

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.RecoveryEventTag
import com.webank.analytics.core.model.screen.AcquisitionRecoveryScreenTag
import com.webank.ui.acquisition.component.RecoveryFlowTopBar
import com.webank.ui.acquisition.screen.recovery.BiometricsHandler
import com.webank.ui.acquisition.screen.recovery.BiometricsType
import com.webank.ui.acquisition.screen.recovery.account.model.BiometricState
import com.webank.ui.acquisition.screen.recovery.account.viewmodel.AccountRecoveryViewModel
import com.webank.ui.acquisition.utils.BackButtonHandler

/**
 * Stateless layer: biometricEnabled decides whether the biometric dialog is shown, and the top bar
 * gets the same back and client-service callbacks as the body.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun BiometricScreenContent(
    biometricsState: BiometricState,
    biometricEnabled: Boolean,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onBiometricsAccepted: (title: String, subtitle: String, negativeButtonText: String) -> Unit,
    onBiometricsRefused: () -> Unit,
    onDismissDialogBiometric: () -> Unit,
) {
    RecoveryCommonBiometricScreen(
        state = biometricsState,
        showDialog = biometricEnabled,
        topBar = { RecoveryFlowTopBar(navigateBack, onNavigateToClientService) },
        onDismissDialogBiometric = onDismissDialogBiometric,
        onBiometricsAccepted = onBiometricsAccepted,
        onBiometricsRefused = onBiometricsRefused,
    )
}

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun RecoveryBiometricScreen(
    viewModel: AccountRecoveryViewModel,
    biometricsHandler: BiometricsHandler,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    navigateNext: () -> Unit,
    onError: (error: Exception) -> Unit,
    onUsedPassCode: () -> Unit
) {
    // Track Screen
    LaunchedEffect(true) {
        // Keyed on a constant, so this runs once each time the screen enters composition, not on
        // every recomposition.
        viewModel.trackScreen(AcquisitionRecoveryScreenTag.Biometrics)
    }

    // Hardware back and the top bar both use this lambda, so they log the same back event before
    // navigating.
    val onNavigateBack = {
        viewModel.trackEvent(BackEventTag.CAActionBackEventTag, AcquisitionRecoveryScreenTag.Biometrics)
        navigateBack()
    }

    // Hardware back handler
    BackButtonHandler { onNavigateBack() }

    //Handlers, added once while the screen is in composition and removed by owner when it leaves
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: if it changes, onDispose runs and the observers are registered again
    // under the new owner. Without the removal, leaving and re-entering would add observers again
    // and fire navigation more than once.
    DisposableEffect(lifecycleOwner) {
        // The emitted value is ignored, so any result emission moves to the next step.
        biometricsHandler.authResult.observe(lifecycleOwner) {
            navigateNext()
        }
        viewModel.errorEvent.observe(lifecycleOwner) {
            onError(it)
        }
        viewModel.usedPasscodeEvent.observe(lifecycleOwner) {
            onUsedPassCode()
        }
        onDispose {
            // removeObservers(owner) drops every observer this owner holds on that LiveData, not
            // only the one added above.
            biometricsHandler.authResult.removeObservers(lifecycleOwner)
            viewModel.errorEvent.removeObservers(lifecycleOwner)
            viewModel.usedPasscodeEvent.removeObservers(lifecycleOwner)
        }
    }

    // Observe states
    val biometricEnabled by biometricsHandler.biometricEnabled.collectAsStateWithLifecycle(initialValue = false)
    // A null state falls back to a default BiometricState so the content always gets a value.
    val biometricState by biometricsHandler.biometricState.collectAsStateWithLifecycle()

    // The cast throws unless the screen is hosted in a FragmentActivity, which authenticate needs.
    val activity = LocalContext.current as FragmentActivity
    // Accepting logs the use event and passes the dialog texts to authenticate. Refusing logs the
    // skip event and calls startBiometricPrompt. Dismissing cancels the biometrics.
    BiometricScreenContent(
        biometricsState = biometricState ?: BiometricState(),
        biometricEnabled = biometricEnabled,
        navigateBack = onNavigateBack,
        onNavigateToClientService = onNavigateToClientService,
        onBiometricsAccepted = { title, subtitle, negativeButtonText ->
            val biometricsType = BiometricsType.TouchId
            viewModel.trackEvent(RecoveryEventTag.ActionUseBiometrics(), null)
            biometricsHandler.authenticate(activity, title, subtitle, negativeButtonText)
        },
        onBiometricsRefused = {
            viewModel.trackEvent(RecoveryEventTag.ActionSkipBiometrics, null)
            biometricsHandler.startBiometricPrompt()
        },
        onDismissDialogBiometric = { biometricsHandler.cancelBiometrics() },
    )
}

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview
@Composable
private fun RecoveryBiometricScreenPreview() {
    // Renders with a disabled state and no-op callbacks, so no view model or handler is needed.
    BiometricScreenContent(
        biometricsState = BiometricState(false),
        biometricEnabled = false,
        navigateBack = {},
        onNavigateToClientService = {},
        onBiometricsAccepted = { _: String, _: String, _: String -> },
        onBiometricsRefused = {},
        onDismissDialogBiometric = {},
    )
}
