/*
 * Immutable state with a single loading flag, false by default; change it through copy.
 */
package com.webank.ui.acquisition.screen.recovery.account.model

data class BiometricState(
    val isLoading: Boolean = false,
)
