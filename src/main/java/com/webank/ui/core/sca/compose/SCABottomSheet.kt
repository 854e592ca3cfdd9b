/*
 * Picks what to show for a strong authentication step from the given AuthenticationMethod. For
 * BIOMETRIC it builds the prompt text from string resources, shows BiometricPromptContainer and
 * returns early, so no bottom sheet is composed. Every other method maps to a ScreenSheetOption
 * and renders SCABottomSheetContent, which reports passcode input and dismissal through the
 * callbacks.
 */
package com.webank.ui.core.sca.compose

import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.auth.BiometricPromptContainer
import com.webank.common_ui_compose.ui.auth.SCABottomSheetContent
import com.webank.common_ui_compose.ui.auth.ScreenSheetOption
import com.webank.core.BiometricResult
import com.webank.ui.core.sca.model.AuthenticationMethod

@Composable
fun SCABottomSheet(
    authenticationMethod: AuthenticationMethod,
    onBiometricAuthSuccess: () -> Unit,
    onBiometricAuthFailure: (BiometricResult) -> Unit,
    onPasscodeUpdated: (String) -> Unit,
    onSCACancelled: () -> Unit,
) {
    // SCA_ERROR and SCA_WARNING map one to one; any remaining value other than BIOMETRIC falls
    // back to ScreenSheetOption.SCA.
    val screenSheetOption = when (authenticationMethod) {
        AuthenticationMethod.SCA_ERROR -> ScreenSheetOption.SCA_ERROR
        AuthenticationMethod.SCA_WARNING -> ScreenSheetOption.SCA_WARNING
        AuthenticationMethod.BIOMETRIC -> {
            val context = LocalContext.current.resources
            val title = context.getString(R.string.biometric_screen_title)
            val useButton = context.getString(R.string.biometric_screen_use_button)
            val usePasscode = context.getString(R.string.biometric_screen_use_passcode)
            // BiometricPrompt requires negative button text when device credentials are not
            // allowed; here that button carries the passcode label.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(useButton)
                .setNegativeButtonText(usePasscode)
                .build()
            BiometricPromptContainer(
                promptInfo = promptInfo,
                onAuthSucceeded = onBiometricAuthSuccess,
                onAuthError = onBiometricAuthFailure,
            )
            // Leaving the composable here keeps the passcode sheet below from being composed
            // alongside the biometric prompt.
            return
        }
        else -> ScreenSheetOption.SCA
    }
    // Reached only for the non-biometric branches.
    SCABottomSheetContent(
        onPasscodeUpdated = onPasscodeUpdated,
        onBottomSheetDismissRequest = onSCACancelled,
        screenSheetOption = screenSheetOption,
    )
}
