/*
 * Holds whether the liveness verify button is enabled, which is false by default.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.model

import androidx.compose.runtime.Immutable

@Immutable data class VerifyLivenessCheckUIState(val verifyButtonEnabled: Boolean = false)
