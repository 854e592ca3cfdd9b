/*
 * Draws the landing screen body as a composable function object that takes the scaffold's inner
 * padding. It reads the current landing state from the shared page state and hands it to
 * DefaultContent. It also builds a sign action from that page state, the view model and the
 * activity. Most callbacks pass straight through; only the legal notice callback is wrapped with
 * extra steps.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.fragment.app.FragmentActivity
import com.webank.analytics.core.model.event.LandingEventTag
import com.webank.analytics.core.model.screen.AcquisitionLandingScreenTag
import com.webank.domain.core.model.ApplicationStatus

/**
 * Implements a composable lambda type, so an instance can be passed wherever content taking
 * PaddingValues is expected.
 */
internal class LandingPageScreenContent(
    private val pageState: State<LandingPageModel>,
    private val viewModel: LandingPageViewModel,
    private val onNavigateNext: () -> Unit,
    private val onRetry: () -> Unit,
    private val onNavigateBack: () -> Unit,
    private val onError: (Exception) -> Unit,
    private val onDismiss: () -> Unit,
    private val onSheetClosed: () -> Unit,
    private val isBiometricActive: MutableState<Boolean>,
    private val onLoginResult: (Boolean?, ApplicationStatus?) -> Unit,
    private val activity: FragmentActivity,
    private val onLegalNotice: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Only the bottom inset is applied; top and side padding from the scaffold are not used
        // here.
        Box(
            modifier = Modifier.padding(
                bottom = innerPadding.calculateBottomPadding()
            )
        ) {
            // Reading pageState.value inside this scope makes it recompose whenever the page model
            // changes.
            val landingState = pageState.value.landingState
            // The legal notice callback first runs the caller's handler, then hides the keyboard
            // if a controller was given, then records the LegalNotice analytics event for the
            // Landing screen.
            DefaultContent(
                landingState = landingState,
                viewModel = viewModel,
                onSignCgu = LandingPageSignCguAction(
                    pageState = pageState,
                    viewModel = viewModel,
                    activity = activity
                ),
                onNavigateNext = onNavigateNext,
                onRetry = onRetry,
                onNavigateBack = onNavigateBack,
                onError = onError,
                onDismiss = onDismiss,
                onSheetClosed = onSheetClosed,
                isBiometricActive = isBiometricActive,
                onLoginResult = onLoginResult,
                onLegalNotice = {
                    onLegalNotice.invoke()
                    keyboardController?.hide()
                    viewModel.trackEvent(
                        LandingEventTag.LegalNotice, AcquisitionLandingScreenTag.Landing
                    )
                }
            )
        }
    }
}
