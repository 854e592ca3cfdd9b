/*
 * Translates BiometricPrompt authentication events into BiometricResult values and passes each one
 * to the wrapped function.
 */
package com.webank.androidapp.utils

import androidx.biometric.BiometricPrompt
import com.webank.core.BiometricResult

class BiometricPromptCallback(
    private val callback: (BiometricResult) -> Unit,
) :
    BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)

        // Both lockout codes map to UNAVAILABLE. Any code not listed, for example ERROR_TIMEOUT,
        // maps to ERROR.
        when (errorCode) {
            BiometricPrompt.ERROR_NEGATIVE_BUTTON ->
                callback(
                    BiometricResult.NEGATIVE_BUTTON
                )

            BiometricPrompt.ERROR_CANCELED,
            BiometricPrompt.ERROR_USER_CANCELED,
                -> callback(BiometricResult.CANCELLED)

            BiometricPrompt.ERROR_LOCKOUT,
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
                -> callback(BiometricResult.UNAVAILABLE)

            else -> callback(BiometricResult.ERROR)
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        callback(BiometricResult.SUCCESS)
    }

    /**
     * This fires for each rejected biometric while the prompt stays open, so the caller may
     * receive ERROR several times before a final result.
     */
    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        callback(BiometricResult.ERROR)
    }
}
