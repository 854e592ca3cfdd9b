/*
 * A focus-change callback that records the latest focus flag in shared Compose state, then
 * forwards it to an optional listener.
 */
package com.webank.design_system.component.input

import androidx.compose.runtime.MutableState

class TextInputFocusChangeHandler(
    private val focusedState: MutableState<Boolean>,
    private val onFocusChange: ((Boolean) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) {
        focusedState.value = isFocused
        onFocusChange?.invoke(isFocused)
    }
}
