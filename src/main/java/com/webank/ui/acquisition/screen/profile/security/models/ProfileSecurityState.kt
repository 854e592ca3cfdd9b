/*
 * Immutable state with one Boolean flag, withBiometrics, which defaults to false.
 */
package com.webank.ui.acquisition.screen.profile.security.models

data class ProfileSecurityState(
    val withBiometrics: Boolean = false
)
