/*
 * Renders the biometric step of account recovery on a new device and connects it to the view model
 * and a BiometricsHandler. The stateless overload only forwards state and callbacks to
 * RecoveryCommonBiometricScreen. The stateful overload records screen and button analytics and
 * observes LiveData events to navigate onward, report errors or switch to passcode. It then feeds
 * the handler's flows into the stateless overload. Accepting the prompt starts authentication, and
 * any later authResult emission triggers navigateNext.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.RecoveryEventTag
import com.webank.analytics.core.model.screen.AcquisitionRecoveryScreenTag
import com.webank.ui.acquisition.component.RecoveryFlowTopBar
import com.webank.ui.acquisition.screen.recovery.BiometricsHandler
import com.webank.ui.acquisition.screen.recovery.account.model.BiometricState
import com.webank.ui.acquisition.screen.recovery.biometric.RecoveryCommonBiometricScreen
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel
import com.webank.ui.acquisition.utils.BackButtonHandler

@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
fun RecoveryNewDeviceBiometricScreen(
    biometricsState: BiometricState,
    biometricEnabled: Boolean,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onBiometricsAccepted: (title: String, subtitle: String, negativeButtonText: String) -> Unit,
    onBiometricsRefused: () -> Unit,
    onDismissDialogBiometric: () -> Unit
) {
    // biometricEnabled becomes showDialog, so the dialog's visibility follows the handler's flow.
    RecoveryCommonBiometricScreen(
        state = biometricsState,
        showDialog = biometricEnabled,
        topBar = {
            RecoveryFlowTopBar(navigateBack, onNavigateToClientService)
        },
        onDismissDialogBiometric = onDismissDialogBiometric,
        onBiometricsAccepted = onBiometricsAccepted,
        onBiometricsRefused = onBiometricsRefused,
    )
}

@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
fun RecoveryNewDeviceBiometricScreen(
    viewModel: AccountRecoveryNewDeviceViewModel,
    biometricsHandler: BiometricsHandler,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    navigateNext: () -> Unit,
    onError: (error: Exception) -> Unit,
    onUsedPassCode: () -> Unit
) {
    // A constant key runs this once when the screen enters composition, so recompositions don't
    // log the screen again.
    LaunchedEffect(true) {
        viewModel.trackScreen(AcquisitionRecoveryScreenTag.Biometrics)
    }

    // System back and the top-bar back arrow both use this lambda, so either one logs the back
    // event before navigating.
    val onNavigateBack = {
        // analytics: back action
        viewModel.trackEvent(BackEventTag.CAActionBackEventTag, AcquisitionRecoveryScreenTag.Biometrics)
        navigateBack()
    }
    BackButtonHandler { onNavigateBack() }

    val owner = LocalLifecycleOwner.current
    // remember keeps the same Observer instance across recompositions, and LiveData ignores a
    // repeat observe of that observer with the same owner, so no duplicate observers pile up.
    biometricsHandler.authResult.observe(owner, remember(navigateNext) {
        Observer {
            // The emitted value is ignored: any authResult emission moves on.
            navigateNext()
        }
    })
    viewModel.usedPasscodeEvent.observe(owner, remember(onUsedPassCode) {
        Observer {
            onUsedPassCode()
        }
    })
    viewModel.errorEvent.observe(owner, remember(onError) {
        Observer {
            // The error from the event is passed on unchanged.
            onError(it)
        }
    })

    // Reads false until the flow emits, so the dialog starts hidden.
    val biometricEnabled by biometricsHandler.biometricEnabled.collectAsStateWithLifecycle(false)

    // This state can be null, which is why the call below falls back to a default
    // BiometricState().
    val biometricState by biometricsHandler.biometricState.collectAsStateWithLifecycle()

    // The cast throws if the host isn't a FragmentActivity; authenticate below receives this
    // activity.
    val context = LocalContext.current as FragmentActivity
    RecoveryNewDeviceBiometricScreen(
        biometricsState = biometricState ?: BiometricState(),
        biometricEnabled = biometricEnabled,
        navigateBack = onNavigateBack,
        onNavigateToClientService = onNavigateToClientService,
        onBiometricsAccepted = { title, subtitle, negativeButtonText ->
            // analytics: user chose to use biometrics
            viewModel.trackEvent(RecoveryEventTag.ActionUseBiometrics(), null)
            biometricsHandler.authenticate(context, title, subtitle, negativeButtonText)
        },
        onBiometricsRefused = {
            // analytics: user skipped biometrics
            viewModel.trackEvent(RecoveryEventTag.ActionSkipBiometrics, null)
            biometricsHandler.startBiometricPrompt()
        },
        onDismissDialogBiometric = { biometricsHandler.cancelBiometrics() }
    )
}

@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@Preview(showBackground = true, showSystemUi = false, device = Devices.NEXUS_5, name = "DEFAULT")
private fun RecoveryBiometricScreenPreview() {
    // Preview with default state and the dialog hidden; every callback is a no-op.
    RecoveryNewDeviceBiometricScreen(
        biometricsState = BiometricState(),
        biometricEnabled = false,
        navigateBack = { },
        onNavigateToClientService = {},
        onBiometricsAccepted = {_,_,_->},
        onBiometricsRefused = {},
        onDismissDialogBiometric = {}
    )
}
