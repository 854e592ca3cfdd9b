/*
 * Holds the consent screen's loading flag and four non-biometric account recovery events, each
 * starting as consumedEvent so none fires on creation.
 */
package com.webank.ui.acquisition.screen.common

import com.webank.common_ui_compose.events.StateEvent
import com.webank.common_ui_compose.events.consumedEvent

data class ConsentState(
    val isLoading: Boolean = false,
    val nonBiometricAccountRecoveryDisabled: StateEvent = consumedEvent,
    val nonBiometricAccountRecoveryStatusNone: StateEvent = consumedEvent,
    val nonBiometricAccountRecoveryStatusCodeSent: StateEvent = consumedEvent,
    val nonBiometricAccountRecoveryStatusInvalid: StateEvent = consumedEvent
)
