/*
 * Shows the passcode entry step of the account recovery flow and connects it to its view model.
 * NewPasscodeRecoveryScreen logs the screen view, sends both the system back button and the top
 * bar arrow through one handler that logs a back event before navigating, and collects passcode
 * state. It also passes each message from the view model to navigateNext. RecoveryPassCodeScreen
 * is the stateless layout fed by that state and callbacks, so the preview can render it with a
 * default PasscodeState.
 */
package com.webank.ui.acquisition.screen.recovery.newpasscode.composable

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Observer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionRecoveryScreenTag
import com.webank.ui.acquisition.component.RecoveryFlowTopBar
import com.webank.ui.acquisition.screen.onboarding.registration.PassCodeScreen
import com.webank.ui.acquisition.screen.recovery.account.model.PasscodeState
import com.webank.ui.acquisition.utils.BackButtonHandler
import com.webank.ui.acquisition.screen.recovery.newpasscode.viewmodel.NewPasscodeRecoveryViewModel

// Spacer that reserves room for the window insets
internal val insetsSpacer: @Composable () -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}

@Composable
@ExperimentalComposeUiApi
fun NewPasscodeRecoveryScreen(
    viewModel: NewPasscodeRecoveryViewModel,
    navigateNext: (String) -> Unit,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit
) {
    // The key is a constant, so tracking runs once each time the screen enters composition and
    // recompositions do not log it again.
    LaunchedEffect(true) {
        viewModel.trackScreen(screenTag = AcquisitionRecoveryScreenTag.NewPasscode)
    }
    // The back button handler and the top bar both use this lambda, so every back action is logged
    // the same way.
    val onNavigateBack: () -> Unit = {
        viewModel.trackEvent(BackEventTag.CAActionBackEventTag, AcquisitionRecoveryScreenTag.NewPasscode)
        navigateBack()
    }
    BackButtonHandler(navigateBack = onNavigateBack)
    val state = viewModel.passcodeState.collectAsState()
    val owner = LocalLifecycleOwner.current
    // The observer below is created once per lifecycle owner, so it reads this holder to call the
    // newest navigateNext without registering again.
    val currentNavigateNext = rememberUpdatedState(navigateNext)
    // Keyed on the owner, so a new owner removes the old observer and registers a fresh one.
    DisposableEffect(owner) {
        val observer = Observer<String> { currentNavigateNext.value(it) }
        viewModel.messageEvent.observe(owner, observer)
        // Removing the observer on dispose keeps observers from piling up when the screen
        // re-enters composition.
        onDispose { viewModel.messageEvent.removeObserver(observer) }
    }
    RecoveryPassCodeScreen(
        state = state.value,
        navigateBack = onNavigateBack,
        onNavigateToClientService = onNavigateToClientService,
        validatePasscode = viewModel::validatePassCode
    )
}

@Composable
@ExperimentalComposeUiApi
fun RecoveryPassCodeScreen(
    state: PasscodeState,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    validatePasscode: (String) -> Unit
) {
    Scaffold(topBar = {
        RecoveryFlowTopBar(navigateBack, onNavigateToClientService)
    }, bottomBar = {}) { innerPadding ->
        Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
            // isRecover = true selects the recovery variant of the shared passcode screen.
            PassCodeScreen(
                state = state,
                isRecover = true,
                validatePasscode = validatePasscode
            )
        }
    }
}

@Composable
@Preview
fun RecoveryPassCodeScreenPreview() {
    RecoveryPassCodeScreen(
        state = PasscodeState(),
        navigateBack = {},
        onNavigateToClientService = {},
        validatePasscode = {}
    )

}
