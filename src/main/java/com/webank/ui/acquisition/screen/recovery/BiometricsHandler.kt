package com.webank.ui.acquisition.screen.recovery

import androidx.fragment.app.FragmentActivity
import com.webank.ui.acquisition.screen.recovery.account.model.BiometricState
import com.webank.utils.SingleLiveEvent
import kotlinx.coroutines.flow.StateFlow

/**
 * authenticate returns Unit, so callers read its outcome from authResult and the returned
 * flows, not from the call.
 */
interface BiometricsHandler {

    /**
     * The state may be null, so collectors must handle that case.
     */
    val biometricState: StateFlow<BiometricState?>

    val authResult: SingleLiveEvent<Boolean>

    fun authenticate(
        fragmentActivity: FragmentActivity,
        confirmation: String,
        title: String,
        negativeText: String
    )

    /**
     * Unlike biometricState, this flow is non-null and always holds a Boolean.
     */
    val biometricEnabled: StateFlow<Boolean>

    fun startBiometricPrompt()

    fun cancelBiometrics()
}
