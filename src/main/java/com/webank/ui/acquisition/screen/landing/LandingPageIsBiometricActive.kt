/*
 * Each call returns a new Compose boolean state, starting at false, for the biometric flag.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LandingPageIsBiometricActive : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
