/*
 * Carries a one-shot liveness result, where success is true only when the backend check returned
 * OK.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.model

import androidx.compose.runtime.Immutable

@Immutable data class VerifyLivenessCheckActionState(val success: Boolean = false)
