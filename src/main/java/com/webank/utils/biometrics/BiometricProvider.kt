/*
 * Declares a deprecated contract for showing a biometric prompt on an activity, reporting its
 * outcome through a callback, and cancelling it.
 */
package com.webank.utils.biometrics

import androidx.fragment.app.FragmentActivity
import com.webank.core.BiometricResult

@Deprecated("")
interface BiometricProvider {
    fun authenticate(
        activity: FragmentActivity,
        title: String,
        subtitle: String,
        negativeButtonText: String,
        callback: (BiometricResult) -> Unit
    )

    fun cancel()
}
