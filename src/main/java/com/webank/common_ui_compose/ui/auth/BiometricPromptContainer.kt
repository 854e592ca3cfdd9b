/*
 * Shows a biometric prompt once, when this composable enters composition, on the activity taken
 * from the current context. It turns the library callbacks into the caller's lambdas: success
 * calls onAuthSucceeded, and each error code is sorted into a BiometricResult for onAuthError.
 */
package com.webank.common_ui_compose.ui.auth

import android.util.Log
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import com.webank.core.BiometricResult

/**
 * Assumes that activity context is available in [LocalContext].
 */
@Composable
fun BiometricPromptContainer(
    promptInfo: BiometricPrompt.PromptInfo,
    onAuthSucceeded: () -> Unit,
    onAuthError: (BiometricResult) -> Unit,
) {
    // The cast throws ClassCastException if the context is not itself a FragmentActivity.
    val activity = LocalContext.current as FragmentActivity
    val callback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(
            result: BiometricPrompt.AuthenticationResult,
        ) {
            onAuthSucceeded()
        }

        override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
            Log.w("BiometricPrompt", "onAuthenticationError $errCode : $errString")
            // Any code not listed below falls through to ERROR.
            when (errCode) {
                // Prompt canceled by the system or by the user
                5,
                10,
                ->
                    onAuthError(BiometricResult.CANCELLED)

                // Too many failed attempts (temporary or permanent lockout)
                7,
                9,
                ->
                    onAuthError(BiometricResult.UNAVAILABLE)
                // User clicks negative button
                13 -> onAuthError(BiometricResult.NEGATIVE_BUTTON)
                else -> onAuthError(BiometricResult.ERROR)
            }
        }
    }

    // A new prompt and callback are built on every recomposition, but only those from the first
    // composition are used, because the effect below runs once.
    val prompt = BiometricPrompt(activity, callback)

    // Keyed on Unit, so authenticate runs once per entry into composition, and later changes to
    // promptInfo or the lambdas do not reach the prompt already shown.
    LaunchedEffect(Unit) {
        prompt.authenticate(promptInfo)
    }
}
