/*
 * Writes a checkbox's new value straight into shared state, so readers recompose with it.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState

private class SetFirstChecked(private val checked: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        checked.value = value
    }
}
