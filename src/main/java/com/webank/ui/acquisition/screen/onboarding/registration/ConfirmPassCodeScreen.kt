/*
 * Draws the passcode confirmation step of registration and connects it to RegistrationViewModel.
 * The state shown comes from the view model's confirmPasscodeState. Each code the user enters is
 * passed back to confirmPassCode. An emission on navigateBackEvent is what moves the flow on
 * through onPassCodeConfirmed. The system back button and the top bar share one handler, which
 * logs a back event before navigating.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.ExperimentalTextApi
import com.webank.analytics.core.model.screen.AcquisitionRegistrationScreenTag
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.RegistrationTopBar
import com.webank.ui.acquisition.screen.common.DefaultConfirmPassCodeContent
import com.webank.ui.acquisition.utils.BackButtonHandler

@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun ConfirmPassCodeScreen(
        viewModel: RegistrationViewModel,
        navigateBack: () -> Unit,
        onNavigateToClientService: () -> Unit,
        onPassCodeConfirmed: () -> Unit,
) {
    // collectAsState recomposes the content below each time the view model publishes a new
    // passcode state.
    val passcodeState by viewModel.confirmPasscodeState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // confirmPassCode posts this event only on an exact match, so any emission here means
    // confirmation succeeded. The observer is added once while the screen is in composition, and
    // removed by owner when it leaves.
    DisposableEffect(lifecycleOwner) {
        // The effect is keyed on lifecycleOwner, so a new owner disposes the old observer and
        // registers again on the new one.
        viewModel.navigateBackEvent.observe(lifecycleOwner) {
            onPassCodeConfirmed()
        }
        // removeObservers(owner) removes every observer this owner holds on navigateBackEvent, not
        // only the one added above.
        onDispose { viewModel.navigateBackEvent.removeObservers(lifecycleOwner) }
    }
    // The constant key makes this run once per entry into composition, so recompositions do not
    // log extra screen views.
    LaunchedEffect(true) {
        viewModel.trackScreenView(AcquisitionRegistrationScreenTag.PasscodeConfirmation)
    }

    // Both back paths log under the PasscodeConfirmation tag before leaving.
    val onNavigateBack = {
        viewModel.trackBackEvent(AcquisitionRegistrationScreenTag.PasscodeConfirmation)
        navigateBack()
    }

    BackButtonHandler {
        onNavigateBack()
    }

    Scaffold(
        modifier = Modifier
            .background(
                BFBTheme.colors.backgroundSecondary,
                RectangleShape
            ),
        topBar = {
            RegistrationTopBar(onNavigateBack, onNavigateToClientService)
        }
    ) { padding ->
        Box(
            modifier = Modifier.padding(bottom = padding.calculateBottomPadding()),
            contentAlignment = Alignment.Center
        ) {
            // The result of each submitted code returns only through passcodeState and
            // navigateBackEvent, not from this call.
            DefaultConfirmPassCodeContent(
                state = passcodeState,
                confirmPassCode = {
                    viewModel.confirmPassCode(it)
                }
            )
        }
    }
}
