/*
 * Decides whether strong biometric authentication can run, then either shows a BiometricPrompt or
 * answers the caller at once through the callback. A device without a secure keyguard is treated
 * as having no biometrics enrolled. The status is first logged as a debug message. Then SUCCESS
 * builds a prompt limited to BIOMETRIC_STRONG whose outcomes BiometricPromptCallback translates,
 * NONE_ENROLLED is reported directly, and every other status becomes UNAVAILABLE. The last prompt
 * created is kept so that cancel can stop it.
 */
package com.webank.androidapp.utils

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.webank.core.AppLogger
import com.webank.core.BiometricResult
import com.webank.utils.biometrics.BiometricProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class BiometricHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appLogger: AppLogger
) : BiometricProvider {

    /**
     * Only the most recent prompt is held, because each successful authenticate call replaces it.
     */
    private var biometricPrompt: BiometricPrompt? = null

    override fun authenticate(
        activity: FragmentActivity,
        title: String,
        subtitle: String,
        negativeButtonText: String,
        callback: (BiometricResult) -> Unit,
    ) {
        // A null service is handled the same way as an insecure device.
        val keyguardManager =
            context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?

        // Without a secure lock screen the device is treated as having nothing enrolled
        val result = when {
            keyguardManager != null && keyguardManager.isDeviceSecure -> BiometricManager.from(context)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)

            else -> BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
        }

        // Logging only; the message does not change the result used below.
        appLogger.logDebug(
            when (result) {
                BiometricManager.BIOMETRIC_SUCCESS ->
                    "Device supports Biometrics"

                BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED ->
                    "Biometric is not secured. Sensor update required"

                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                    "Biometric Hardware is not available. Try again later"

                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                    "User has no biometrics registered in the device"

                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                    "Hardware does not support biometrics"

                BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED ->
                    "Biometric not compatible with current Android version"

                BiometricManager.BIOMETRIC_STATUS_UNKNOWN ->
                    "Unable to determine whether the user can authenticate"

                else -> "Unknown error"
            }
        )

        // For example, BIOMETRIC_ERROR_HW_UNAVAILABLE or BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
        // both reach the else branch and give UNAVAILABLE.
        when (result) {
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> callback(
                BiometricResult.NONE_ENROLLED
            )

            BiometricManager.BIOMETRIC_SUCCESS -> {
                // Only biometric authenticators are allowed here, so the androidx builder requires
                // a non-empty negativeButtonText; build throws if it is empty.
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setSubtitle(subtitle)
                    .setNegativeButtonText(negativeButtonText)
                    .setAllowedAuthenticators(
                        BiometricManager.Authenticators.BIOMETRIC_STRONG
                    )
                    .build()

                // The prompt is bound to the given activity, and its outcomes reach the caller
                // only through BiometricPromptCallback.
                biometricPrompt = BiometricPrompt(
                    activity,
                    BiometricPromptCallback(callback)
                )
                biometricPrompt?.authenticate(promptInfo)
            }

            else -> {
                callback(BiometricResult.UNAVAILABLE)
            }
        }
    }

    /**
     * Cancels only the last prompt created; it does nothing if authenticate never reached the
     * prompt step.
     */
    override fun cancel() {
        biometricPrompt?.cancelAuthentication()
    }

}
