/*
 * Negates the current checked value, so false becomes true and true becomes false on each
 * invocation.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState

private class ToggleThirdChecked(private val checked: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        checked.value = !checked.value
    }
}
