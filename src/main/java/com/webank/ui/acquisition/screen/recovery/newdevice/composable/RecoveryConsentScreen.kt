/*
 * Shows the consent step of account recovery on a new device and connects it to the view model.
 * RecoveryConsentScreen collects the consent state and turns one-shot status flags into navigation
 * callbacks. When liveness data arrives, it launches IdCheckActivity and maps the activity result
 * to completion or an error. RecoveryConsentContent holds no state: it only fills ConsentScreen
 * with strings, callbacks and analytics hooks, which lets the preview render it alone. Accept goes
 * to startLiveness and Cancel goes to onBiometricConsentDeclined, so neither button navigates by
 * itself.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.RecoveryEventTag
import com.webank.analytics.core.model.screen.AcquisitionRecoveryScreenTag
import com.webank.common_ui_compose.events.EventEffect
import com.webank.ui.acquisition.component.RecoveryFlowTopBar
import com.webank.ui.acquisition.screen.common.ConsentScreen
import com.webank.ui.acquisition.screen.common.IdCheckActivity
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel

@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun RecoveryConsentScreen(
    viewModel: AccountRecoveryNewDeviceViewModel,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onIdCheckCompleted: () -> Unit,
    onCancel: () -> Unit,
    onFirstNonBiometricAccountRecovery: () -> Unit,
    onNonBiometricAccountRecoveryCodeSent: () -> Unit,
    onNonBiometricAccountRecoveryInvalid: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    onError: (Exception) -> Unit
) {
    // Collection follows the lifecycle, so state changes are read only while the owner is at least
    // started.
    val state by viewModel.consentState.collectAsStateWithLifecycle()

    // With a constant key, the screen view is tracked once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(true) {
        viewModel.trackScreen(AcquisitionRecoveryScreenTag.NewDeviceVerificationConsent)
    }

    // Each effect gets a state flag, the view-model method that marks that flag consumed, and the
    // callback to run. The four non-biometric statuses lead to four separate routes: none,
    // disabled, code sent and invalid.
    EventEffect(
        event = state.nonBiometricAccountRecoveryStatusNone,
        onConsumed = viewModel::onNonBiometricAccountRecoveryStatusNoneConsumed,
        action = onFirstNonBiometricAccountRecovery
    )

    // A disabled status ends in the caller's onCancel, while the content's Cancel button reaches
    // the view model instead.
    EventEffect(
        event = state.nonBiometricAccountRecoveryDisabled,
        onConsumed = viewModel::onNonBiometricAccountRecoveryDisabledConsumed,
        action = onCancel
    )

    EventEffect(
        event = state.nonBiometricAccountRecoveryStatusCodeSent,
        onConsumed = viewModel::onNonBiometricAccountRecoveryStatusCodeSentConsumed,
        action = onNonBiometricAccountRecoveryCodeSent,
    )

    EventEffect(
        event = state.nonBiometricAccountRecoveryStatusInvalid,
        onConsumed = viewModel::onNonBiometricAccountRecoveryStatusInvalidConsumed,
        action = onNonBiometricAccountRecoveryInvalid,
    )

    // The system back button and the top bar both use this lambda, so both log the same back event
    // tagged with this screen before navigating.
    val onNavigateBack = {
        viewModel.trackEvent(
            BackEventTag.CAActionBackEventTag,
            AcquisitionRecoveryScreenTag.NewDeviceVerificationConsent
        )
        navigateBack()
    }
    BackHandler { onNavigateBack() }
    val context = LocalContext.current
    // The fallback text is resolved here in composition, because stringResource cannot be called
    // from the result callback below.
    val errorIdScannerText = stringResource(R.string.error_id_scan)
    val result = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { activityResult ->
            when (activityResult.resultCode) {
                // Any other result code becomes an error, including a cancelled activity. If the
                // returned intent has an "error" extra, that text becomes the exception message;
                // with no data or no such extra, the error_id_scan text is used.
                Activity.RESULT_OK -> {
                    onIdCheckCompleted()
                }

                else -> {
                    onError(
                        Exception(
                            activityResult.data?.getStringExtra("error") ?: errorIdScannerText
                        )
                    )
                }
            }
        }
    )
    // Accepting only calls startLiveness, and the ID check activity opens once this event delivers
    // its data. The observers are added once while the screen is in composition, and removed by
    // owner when it leaves.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // View-model errors reach the same onError as a failed ID check result.
        viewModel.errorEvent.observe(lifecycleOwner) { exception -> onError(exception) }
        viewModel.livenessDataEvents.observe(lifecycleOwner) {
            // Each delivered liveness payload starts the ID check through this launcher, so its
            // outcome returns to the result callback above.
            result.launch(
                Intent(
                    context,
                    IdCheckActivity::class.java
                ).apply {
                    // The extra keys are string literals, so a rename here must match the place
                    // where the extras are read.
                    putExtra("isRecovery", true)
                    putExtra("cisFileID", it.cisFileID)
                    putExtra("documentID", it.documentID)
                    putExtra("idCheckToken", it.idcheckToken)
                }
            )
        }
        // removeObservers drops every observer this owner holds on these two LiveData. If
        // lifecycleOwner changes, this runs first and the effect then registers again.
        onDispose {
            viewModel.errorEvent.removeObservers(lifecycleOwner)
            viewModel.livenessDataEvents.removeObservers(lifecycleOwner)
        }
    }

    // Screen-level button events are tracked with a null screen tag, unlike the back event above.
    RecoveryConsentContent(
        isLoading = state.isLoading,
        onAccept = { viewModel.startLiveness() },
        onCancel = { viewModel.onBiometricConsentDeclined() },
        navigateBack = onNavigateBack,
        onNavigateToClientService = onNavigateToClientService,
        onOpenPrivacyPolicy = onOpenPrivacyPolicy,
        trackEvent = { viewModel.trackEvent(it, null) }
    )
}

@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun RecoveryConsentContent(
    isLoading: Boolean,
    onAccept: () -> Unit,
    onCancel: () -> Unit,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    trackEvent: (EventTag) -> Unit
) {
    // Strings are resolved here, so callers and the preview pass no text.
    val title = stringResource(R.string.recovery_new_device_consent_screen_title)
    val body = stringResource(R.string.recovery_new_device_consent_screen_body)
    val buttonAccept = stringResource(R.string.recovery_new_device_consent_screen_accept_button)
    val buttonCancel = stringResource(R.string.recovery_new_device_consent_screen_cancel_button)

    ConsentScreen(
        topBar = {
            RecoveryFlowTopBar(
                onNavigateBack = navigateBack,
                onNavigateToClientService = onNavigateToClientService
            )
        },
        titleText = title,
        bodyText = body,
        primaryButtonText = buttonAccept,
        ghostButtonText = buttonCancel,
        onCancel = onCancel,
        onOpenPrivacyPolicy = onOpenPrivacyPolicy,
        trackEventContentInformation = { trackEvent(RecoveryEventTag.ActionNewDeviceConsentInformationButton) },
        trackEventContentAgree = { trackEvent(RecoveryEventTag.ActionNewDeviceConsentAgreeButton) },
        trackEventContentRefuse = { trackEvent(RecoveryEventTag.ActionNewDeviceConsentRefuseButton) },
        onAccept = onAccept,
        isLoading = isLoading
    )
}

@Preview
@Composable
fun RecoveryConsentScreenPreview() {
    // Renders the content with no-op callbacks, so no view model is needed.
    RecoveryConsentContent(
        isLoading = false,
        onAccept = {},
        onCancel = {},
        navigateBack = {},
        onNavigateToClientService = {},
        onOpenPrivacyPolicy = {},
        trackEvent = {}
    )
}
