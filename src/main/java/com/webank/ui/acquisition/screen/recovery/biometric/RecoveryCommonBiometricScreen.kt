/*
 * Draws the recovery biometric opt-in screen: a settings dialog controlled by showDialog, a
 * loading overlay driven by state.isLoading, and the shared biometric content inside a Scaffold
 * with the caller's top bar. The content reports a yes or no choice. Accepting forwards three
 * localized strings to onBiometricsAccepted: the screen title and the use and pass button labels.
 * Refusing calls onBiometricsRefused. Confirming the dialog opens the system biometric settings.
 */
package com.webank.ui.acquisition.screen.recovery.biometric

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.dialog.BiometricSettingsDialog
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.ui.acquisition.screen.onboarding.registration.DefaultBiometricContent
import com.webank.ui.acquisition.screen.onboarding.registration.openBiometricSettings
import com.webank.ui.acquisition.screen.recovery.account.model.BiometricState

/**
 * Fills a height equal to the navigation-bar inset.
 */
private val recoveryCommonBiometricScreenLambda: @Composable () -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun RecoveryCommonBiometricScreen(
    state: BiometricState,
    showDialog: Boolean,
    topBar: @Composable () -> Unit,
    onDismissDialogBiometric: () -> Unit,
    onBiometricsAccepted: (String, String, String) -> Unit,
    onBiometricsRefused: () -> Unit,
) {
    // Captured during composition because the dialog's confirm callback runs outside composition,
    // where LocalContext cannot be read.
    val context: Context = LocalContext.current
    // Resolved here because stringResource is composable, and passed on later to the accept
    // callback.
    val message = stringResource(R.string.biometric_screen_title)
    val acceptMessage = stringResource(R.string.biometric_screen_use_button)
    val refuseMessage = stringResource(R.string.biometric_screen_pass_button)

    BiometricSettingsDialog(
        showDialog = showDialog,
        onDismissDialog = onDismissDialogBiometric,
        onConfirmDialog = { openBiometricSettings(context) }
    )

    LoadingView(state.isLoading)
    Scaffold(
        topBar = { topBar() },
        bottomBar = {},
        content = { innerPadding ->
            Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
                DefaultBiometricContent(
                    remember(onBiometricsAccepted, message, acceptMessage, refuseMessage, onBiometricsRefused) {
                        { result: Boolean ->
                            if (result)
                                onBiometricsAccepted(message, acceptMessage, refuseMessage)
                            else
                                onBiometricsRefused()
                        }
                    }
                )
            }
        }
    )
}
