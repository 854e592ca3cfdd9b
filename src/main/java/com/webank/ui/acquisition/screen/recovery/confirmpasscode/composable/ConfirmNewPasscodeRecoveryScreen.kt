/*
 * Builds the recovery-flow screen where a new passcode is entered again to confirm it. A stateless
 * overload lays out the top bar and the shared confirm content from a PasscodeState and callbacks,
 * and a view-model overload feeds it. The view-model overload tracks the screen view on entry and
 * sends both top-bar and system back through one tracked handler. It collects passcode state from
 * a flow and moves forward when a LiveData emits the confirmed passcode.
 */
package com.webank.ui.acquisition.screen.recovery.confirmpasscode.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionRecoveryScreenTag
import com.webank.ui.acquisition.component.RecoveryFlowTopBar
import com.webank.ui.acquisition.screen.common.DefaultConfirmPassCodeContent
import com.webank.ui.acquisition.screen.recovery.account.model.PasscodeState
import com.webank.ui.acquisition.screen.recovery.confirmpasscode.viewmodel.ConfirmNewPasscodeRecoveryViewModel
import com.webank.ui.acquisition.utils.BackButtonHandler

/**
 * Stateless layout: only the scaffold's bottom padding is applied, and the bottom bar is empty.
 */
@ExperimentalComposeUiApi
@Composable
fun ConfirmNewPasscodeRecoveryScreen(
    state: PasscodeState,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    confirmPassCode: (String) -> Unit,
) {
    Scaffold(
        topBar = { RecoveryFlowTopBar(navigateBack, onNavigateToClientService) },
        bottomBar = {},
        content = { innerPadding
            ->
            Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
                DefaultConfirmPassCodeContent(
                    state,
                    confirmPassCode,
                )
            }
        },
    )
}

@ExperimentalComposeUiApi
@Composable
fun ConfirmNewPasscodeRecoveryScreen(
    viewModel: ConfirmNewPasscodeRecoveryViewModel,
    navigateBack: () -> Unit,
    navigateNext: (String) -> Unit,
    onNavigateToClientService: () -> Unit,
) {
    // Keyed on a constant, so the screen view is tracked once each time this enters composition,
    // not on every recomposition.
    LaunchedEffect(true) {
        viewModel.trackScreen(AcquisitionRecoveryScreenTag.ConfirmPasscode)
    }
    // Shared by the top bar and the system back button, so both log the same back event before
    // leaving.
    val onNavigateBack: () -> Unit = {
        viewModel
            .trackEvent(
                BackEventTag.CAActionBackEventTag,
                AcquisitionRecoveryScreenTag.ConfirmPasscode,
            )
        navigateBack()
    }
    BackButtonHandler(remember(onNavigateBack) { { onNavigateBack() } })

    // Collection pauses while the lifecycle is below STARTED, and reading value below recomposes
    // the screen on each new state.
    val state = viewModel.passcodeStateFlow.collectAsStateWithLifecycle()
    val owner = LocalLifecycleOwner.current
    // Navigates on once the confirmed passcode is published by the view model
    val observer = remember(navigateNext) {
        Observer<String> { confirmedPasscode ->
            navigateNext(confirmedPasscode)
        }
    }
    // Attached while the screen is in composition, and removed when it leaves.
    DisposableEffect(owner, observer) {
        viewModel.messageEvent.observe(
            owner,
            observer,
        )
        onDispose { viewModel.messageEvent.removeObserver(observer) }
    }

    ConfirmNewPasscodeRecoveryScreen(
        state.value,
        navigateBack = onNavigateBack,
        onNavigateToClientService = onNavigateToClientService,
        confirmPassCode = viewModel::confirmPassCode,
    )
}

@ExperimentalComposeUiApi
@Composable
private fun ConfirmNewPasscodeRecoveryScreenPreview() {
    ConfirmNewPasscodeRecoveryScreen(
        PasscodeState(),
        navigateBack = {},
        onNavigateToClientService = {},
        confirmPassCode = {},
    )
}
