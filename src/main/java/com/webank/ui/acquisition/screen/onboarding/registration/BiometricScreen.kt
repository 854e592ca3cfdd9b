/*
 * Shows the registration step that offers biometric enrollment and lets the user either start
 * biometric registration or skip it. The view-model overload tracks the screen view and back
 * events, collects dialog and loading state, and listens for a completion event. It then passes
 * values and callbacks down to the stateless overload, which draws the settings dialog, the
 * loading overlay, the top bar and the content. The content's two buttons report true or false:
 * true records a biometric type and launches registration, and false records a "later" action and
 * skips. Confirming the settings dialog opens the system screen where the user can enroll
 * biometrics.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.RegistrationEventTag
import com.webank.analytics.core.model.screen.AcquisitionRegistrationScreenTag
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.common_ui_compose.ui.component.dialog.BiometricSettingsDialog
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.RegistrationTopBar
import com.webank.ui.acquisition.screen.recovery.BiometricsType
import com.webank.ui.acquisition.screen.recovery.account.model.BiometricState
import com.webank.ui.acquisition.utils.BackButtonHandler

/**
 * Stateless overload that gets all behaviour through callbacks and values, so the preview can
 * drive it with no-op lambdas. The three strings are resolved here during composition because
 * stringResource cannot be called inside the click lambda that later uses them.
 */
@ExperimentalTextApi
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
fun BiometricScreen(
    activity: FragmentActivity,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    dismissDialogBiometric: () -> Unit,
    trackEvent: (EventTag) -> Unit,
    skipBiometrics: () -> Unit,
    trackBiometricType: (BiometricsType) -> Unit,
    launchBiometricRegistration: (FragmentActivity, String, String, String) -> Unit,
    dialogVisible: Boolean,
    state: BiometricState,
) {
    // Captured during composition so the dialog's confirm lambda has a context to start the
    // settings activity from.
    val context = LocalContext.current

    val title = stringResource(R.string.biometric_screen_title)
    val useButtonText = stringResource(R.string.biometric_screen_use_button)
    val passButtonText = stringResource(R.string.biometric_screen_pass_button)

    // Visibility depends only on dialogVisible. Dismissing just calls the callback, so the dialog
    // stays open until the caller changes the flag.
    BiometricSettingsDialog(
        showDialog = dialogVisible,
        onDismissDialog = dismissDialogBiometric,
        onConfirmDialog = { openBiometricSettings(context) },
    )

    // Shown or hidden from state.isLoading alone; nothing else in this file changes it.
    LoadingView(visible = state.isLoading)
    Scaffold(
        modifier = Modifier.background(BFBTheme.colors.background, RectangleShape),
        topBar = { RegistrationTopBar(navigateBack, onNavigateToClientService) },
        bottomBar = {},
    ) { innerPadding ->
        Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
            DefaultBiometricContent { selected ->
                if (selected) {
                    // Records TouchId as the type before launching. The three strings go in the
                    // order title, use-button text, pass-button text, which the view-model
                    // overload receives as title, subtitle and negative-button text.
                    trackBiometricType(BiometricsType.TouchId)
                    launchBiometricRegistration(activity, title, useButtonText, passButtonText)
                } else {
                    // The analytics event is sent before skipBiometrics, so the "later" action is
                    // recorded before the skip runs.
                    trackEvent(RegistrationEventTag.ActionLater)
                    skipBiometrics()
                }
            }
        }
    }
}

/**
 * Stateful overload that binds the stateless screen to RegistrationViewModel and to the host
 * activity's lifecycle.
 */
@ExperimentalTextApi
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
fun BiometricScreen(
    viewModel: RegistrationViewModel,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onRegistrationBiometricsSet: () -> Unit) {
    // The constant key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) { viewModel.trackScreenView(
        AcquisitionRegistrationScreenTag.OptIn) }

    // The top bar and the system back button both use this lambda, so both record the back event
    // before navigating.
    val onNavigateBack = {
        viewModel.trackBackEvent(AcquisitionRegistrationScreenTag.OptIn)
        navigateBack()
    }
    BackButtonHandler { onNavigateBack() }

    // Throws ClassCastException if the hosting context is not a FragmentActivity.
    val activity = LocalContext.current as FragmentActivity
    // Collection follows the lifecycle and stops while the owner is below STARTED.
    val dialogVisible by viewModel.showBiometricsDialog.collectAsStateWithLifecycle()
    val biometricState by viewModel.biometricState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered per callback so that observe and removeObserver get the same Observer instance. A
    // new instance on each recomposition would restart the effect below every time. The Boolean
    // value is ignored, so any emission triggers the callback.
    val biometricOptInDeepLink = remember(onRegistrationBiometricsSet) {
        Observer<Boolean> { onRegistrationBiometricsSet() }
    }
    // The observer is added once while the screen is in composition, and removed when it leaves
    // or when a new callback's observer takes its place.
    DisposableEffect(lifecycleOwner, biometricOptInDeepLink) {
        viewModel.biometricsDoneEvent.observe(lifecycleOwner, biometricOptInDeepLink)
        onDispose { viewModel.biometricsDoneEvent.removeObserver(biometricOptInDeepLink) }
    }

    BiometricScreen(
        activity = activity,
        navigateBack = onNavigateBack,
        onNavigateToClientService = onNavigateToClientService,
        dismissDialogBiometric = { viewModel.dismissBiometricsDialog() },
        trackEvent = { tag -> viewModel.trackEvent(eventTag = tag, screenTag = null) },
        skipBiometrics = { viewModel.skipBiometrics() },
        trackBiometricType = { biometricsType ->
            viewModel.analyticsTracker.trackEvent(
                com.webank.analytics.core.model.event.RegistrationEventTag.BiometricsType(
                    biometricsType.value,
                ),
                screenTag = null,
            )
        },
        launchBiometricRegistration = { usedActivity, title, subtitle, negativeButtonText ->
            viewModel.launchBiometricRegistration(usedActivity, title, subtitle, negativeButtonText)
        },
        dialogVisible = dialogVisible,
        state = biometricState,
    )
}

/**
 * Stacks the title, the subtitle and the animation from the top, and places the button column over
 * them inside the same full-size surface.
 */
@Composable
fun DefaultBiometricContent(onBiometricSelected: (Boolean) -> Unit) {
    Surface(modifier = Modifier
        .fillMaxSize()
        .padding(BFBTheme.spacing.contentPadding)) {
        Column(
            modifier = Modifier.wrapContentSize(Alignment.TopStart),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.biometric_screen_title),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.title,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.biometric_screen_subtitle),
                modifier = Modifier.padding(top = BFBTheme.spacing.contentPadding),
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.body,
                textAlign = TextAlign.Center,
            )
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(top = BFBTheme.spacing.illustrationPadding),
                contentAlignment = Alignment.Center,
            ) {
                LottieImage(rawRes = BFBTheme.animations.biometric, contentDesc = "")
            }
        }
        // Laid over the content and pinned to the bottom of the surface
        BiometricButton(onBiometricSelected)
    }
}

@Composable
fun BiometricButton(onBiometricSelected: (answer: Boolean) -> Unit) {
    // wrapContentSize with BottomCenter pushes the column to the bottom of the surface's full-size
    // bounds, so it does not follow the content above it.
    Column(modifier = Modifier.wrapContentSize(Alignment.BottomCenter)) {
        PrimaryButton(
            modifier = Modifier
                .wrapContentSize(Alignment.BottomStart)
                .padding(bottom = BFBTheme.spacing.buttonPadding),
            text = stringResource(R.string.biometric_screen_use_button),
            onClick = { onBiometricSelected(true) },
        )
        // Takes the full width, while the primary button above only wraps its content.
        GhostButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.biometric_screen_pass_button),
            onClick = { onBiometricSelected(false) },
        )
    }
}

// Biometric enrollment settings exist from Android 11; older versions fall back to security settings
fun openBiometricSettings(context: Context) {
    val intent =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_BIOMETRIC_ENROLL)
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
    ContextCompat.startActivity(context, intent, null)
}

/**
 * Preview setup with the settings dialog shown and loading off. It still needs a FragmentActivity
 * context because of the cast.
 */
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@ExperimentalTextApi
@Composable
private fun BiometricScreenPreview() {
    val activity = LocalContext.current as FragmentActivity
    BiometricScreen(
        activity = activity,
        navigateBack = {},
        onNavigateToClientService = {},
        dismissDialogBiometric = {},
        trackEvent = {},
        skipBiometrics = {},
        trackBiometricType = {},
        launchBiometricRegistration = { _, _, _, _ -> },
        dialogVisible = true,
        state = BiometricState(isLoading = false),
    )
}
