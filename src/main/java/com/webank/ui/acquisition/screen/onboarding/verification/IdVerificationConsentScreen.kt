/*
 * Shows the biometric identity-verification consent screen and connects it to
 * IdVerificationViewModel. The public screen composable tracks the screen view once and sends back
 * presses through a tracked navigate-back. It also listens on the view model's accept result and
 * error streams to hand control to the caller's callbacks. A private stateless content composable
 * maps those callbacks and the loading state onto the shared ConsentScreen, and a preview renders
 * it with no-op handlers. Accepting only starts the request, and the outcome arrives later through
 * the observed streams.
 */
package com.webank.ui.acquisition.screen.onboarding.verification

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.VerificationEventTag
import com.webank.analytics.core.model.screen.AcquisitionVerificationScreenTag
import com.webank.ui.acquisition.component.IdVerificationTopBar
import com.webank.ui.acquisition.screen.common.ConsentScreen
import kotlinx.coroutines.launch

/**
 * Takes everything as parameters, so the preview can render it without a view model; each tracking
 * lambda sends a fixed VerificationEventTag through onEvent.
 */
@Composable
private fun IdVerificationConsentContent(
    state: IdVerificationViewModel.State?,
    onNavigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onCancel: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    onEvent: (EventTag) -> Unit,
    onAccept: () -> Unit,
) {
    // Buttons show loading only while state is Loading, so a null state, as before the first
    // emission, counts as not loading.
    ConsentScreen(
        topBar = { IdVerificationTopBar(onNavigateBack, onNavigateToClientService) },
        titleText = stringResource(R.string.id_verification_consent_screen_title),
        bodyText = stringResource(R.string.id_verification_consent_screen_body),
        primaryButtonText = stringResource(R.string.id_verification_consent_screen_accept_button),
        ghostButtonText = stringResource(R.string.id_verification_consent_screen_cancel_button),
        onCancel = onCancel,
        onOpenPrivacyPolicy = onOpenPrivacyPolicy,
        trackEventContentInformation = { onEvent(VerificationEventTag.ContentInformation) },
        trackEventContentAgree = { onEvent(VerificationEventTag.ContentAgree) },
        trackEventContentRefuse = { onEvent(VerificationEventTag.ContentRefuse) },
        onAccept = { onAccept() },
        isLoading = state is IdVerificationViewModel.State.Loading,
    )
}

@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun IdVerificationConsentScreen(
    viewModel: IdVerificationViewModel,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onAccept: () -> Unit,
    onCancel: (biometricsAlternativeFlagState: Boolean) -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    onError: (Exception) -> Unit
) {
    // Keyed on a constant, so the screen tag is tracked once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(true) {
        viewModel.trackScreen(AcquisitionVerificationScreenTag.BiometricsConsent)
    }

    // Shared by the top bar's back action and the system back handler, so both paths log the same
    // back event with this screen tag before navigating.
    val onNavigateBack = {
        viewModel.trackEvent(
            BackEventTag.CAActionBackEventTag,
            AcquisitionVerificationScreenTag.BiometricsConsent,
        )
        navigateBack()
    }
    BackHandler {
        onNavigateBack()
    }

    // Any emission means the request succeeded. The emitted value is ignored. The observers are
    // added once while the screen is in composition, and removed by owner when it leaves.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        viewModel.acceptBiometricsResult.observe(lifecycleOwner) {
            onAccept()
        }
        viewModel.errorEvents.observe(lifecycleOwner) { exception ->
            onError(exception)
        }
        onDispose {
            viewModel.acceptBiometricsResult.removeObservers(lifecycleOwner)
            viewModel.errorEvents.removeObservers(lifecycleOwner)
        }
    }

    // Collected here so that onCancel passes the caller the flag value read at the latest
    // recomposition.
    val biometricsAlternativeFlagState by viewModel.biometricAlternativeFlagState.collectAsStateWithLifecycle()

    // observeAsState gives null until uiStateAlias first emits, and that null goes straight to the
    // content as its state.
    viewModel.uiStateAlias.observeAsState().value.also {
        IdVerificationConsentContent(
            state = it,
            onNavigateBack = onNavigateBack,
            onNavigateToClientService = onNavigateToClientService,
            onCancel = { onCancel(biometricsAlternativeFlagState) },
            onOpenPrivacyPolicy = onOpenPrivacyPolicy,
            onEvent = { viewModel.trackEvent(eventTag = it, null) },
            onAccept = {
                viewModel.biometricConsentGiven = true
                viewModel.viewModelScope.launch {
                    // The consent flag is set before the launch, and the request runs in the view
                    // model's scope rather than the composition's. Its result reaches the caller
                    // only through acceptBiometricsResult or errorEvents observed above.
                    viewModel.acceptApplicantBiometrics()
                }
            },
        )
    }
}

@Preview
@ExperimentalComposeUiApi
@Composable
private fun IdVerificationConsentScreenPreview() {
    // Still is passed so the preview shows the idle, non-loading buttons.
    IdVerificationConsentContent(
        state = IdVerificationViewModel.State.Still,
        onNavigateBack = {},
        onNavigateToClientService = {},
        onCancel = {},
        onOpenPrivacyPolicy = {},
        onEvent = {},
        onAccept = {},
    )
}
