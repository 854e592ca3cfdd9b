/*
 * Shows a waiting screen while a non-biometric identity check is pending, then navigates once the
 * view model reports an outcome. The route starts a status check when it first enters composition
 * and again on each refresh, but only when the view model holds an applicant id. Both checks run
 * in the view model's scope, so they are not cancelled if this composable leaves composition.
 * Outcomes come back as LiveData events, observed against the current lifecycle owner and removed
 * when each effect is disposed. The stateless scaffold holds only the layout, so the preview can
 * render it without a view model.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.VerificationEventTag
import com.webank.analytics.core.model.screen.AcquisitionNonBiometricScreenTag
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopNav
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.screen.common.WaitingNonBiometricContent

/**
 * [Screen] Id Verification Alternative Waiting Route
 * @param viewModel [IdVerificationAltViewModel] instance
 * @param navigateBack [Function] to navigate back
 * @param onNavigateToClientService [Function] to navigate to the client service
 * @param onContinue [Function] to navigate to the next step
 * @param onRejected [Function] to navigate to the rejected step
 * @param onError [Function] to navigate to the error step
 */
@Composable
fun IdVerificationAltWaitingScreen(
    viewModel: IdVerificationAltViewModel,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: () -> Unit,
    onRejected: () -> Unit,
    onError: (Exception?) -> Unit,
) {
    // The key is a constant, so this runs once when the screen enters composition and not on
    // recomposition. With a null applicantId the screen view is still tracked, but no check
    // starts.
    LaunchedEffect(true) {
        viewModel.trackScreen(AcquisitionNonBiometricScreenTag.Waiting)
        viewModel.applicantId?.also { applicantId ->
            viewModel.viewModelScope.launch {
                viewModel.verifyNonBiometricStatus()
            }
        }
    }

    // The back event is logged before navigateBack runs, so tracking happens before this screen
    // can be removed.
    val onNavigateBack = {
        viewModel.trackEvent(eventTag = BackEventTag.CAActionBackEventTag, screenTag = AcquisitionNonBiometricScreenTag.Waiting)
        navigateBack()
    }

    BackHandler(onBack = onNavigateBack)

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: a new owner disposes the old registration and adds a fresh
    // one. Removing the observer in onDispose stops callbacks after the screen leaves composition,
    // even while the owner is still alive.
    DisposableEffect(lifecycleOwner) {
        val documentCheckObserver = Observer<IdVerificationAltViewModel.IdVerificationDocumentCheckScreenEvent> {
        // Each event maps to exactly one navigation callback. The events are plain objects, so the
        // error branch builds its own Exception with a fixed message.
        when (it) {
            IdVerificationAltViewModel.IdVerificationDocumentCheckScreenEvent.DocumentsAccepted -> onContinue()
            IdVerificationAltViewModel.IdVerificationDocumentCheckScreenEvent.IdentityRejected -> onRejected()
            IdVerificationAltViewModel.IdVerificationDocumentCheckScreenEvent.DocumentsError -> onError(
                Exception("ERROR DURING DOCUMENTS DOWNLOAD ON THE BE")
            )
        }
        }
        viewModel.documentCheckEvent.observe(lifecycleOwner, documentCheckObserver)
        onDispose { viewModel.documentCheckEvent.removeObserver(documentCheckObserver) }
    }

    // Exceptions from the view model's error event are passed to onError unchanged.
    DisposableEffect(lifecycleOwner) {
        val errorObserver = Observer<Exception> {
            onError(it)
        }
        viewModel.errorEvent.observe(lifecycleOwner, errorObserver)
        onDispose { viewModel.errorEvent.removeObserver(errorObserver) }
    }

    // The overlay is visible only while the state flow holds Loading. Collection pauses while the
    // lifecycle is below STARTED.
    LoadingView(visible = viewModel.state.collectAsStateWithLifecycle().value is IdVerificationAltViewModel.State.Loading)

    // Each refresh tap logs its analytics event, even when applicantId is null and no check is
    // launched.
    IdVerificationAltWaitingScaffold(
        onNavigateToClientService = onNavigateToClientService,
        onRefresh = {
            viewModel.trackEvent(eventTag = VerificationEventTag.NonBiometricWaitingScreenRefresh)
            viewModel.applicantId?.also {
                viewModel.viewModelScope.launch {
                    viewModel.verifyNonBiometricStatus()
                }
            }
        }
    )
}

/**
 * [Composable] function that defines the screen layout
 * @param onNavigateToClientService [Function] to navigate to the client service
 * @param onRefresh [Function] to refresh the page
 */
@Composable
fun IdVerificationAltWaitingScaffold(
    onNavigateToClientService: () -> Unit,
    onRefresh: () -> Unit,
) {
    // The top bar has an empty title and a single client-service action, and the bottom bar is
    // empty.
    Scaffold(topBar = {
        TopNav(
            title = "",
            actions = listOf(
                TopBarAction(
                    iconRes = R.drawable.ic_client_service,
                    onNavIconClicked = onNavigateToClientService,
                )
            )
        )
    }, bottomBar = {}, backgroundColor = BFBTheme.colors.background) {
        // padding with a single Dp pads every edge, so the scaffold's bottom inset value is
        // applied on all four sides.
        Box(modifier = Modifier.padding(it.calculateBottomPadding())) {
            WaitingNonBiometricContent(onRefresh = onRefresh)
        }
    }
}

/**
 * No-op callbacks let the preview render the layout alone.
 */
@Composable
@Preview
private fun IdVerificationAltWaitingScreenPreview() {
    IdVerificationAltWaitingScaffold(onNavigateToClientService = {}, onRefresh = {})
}
