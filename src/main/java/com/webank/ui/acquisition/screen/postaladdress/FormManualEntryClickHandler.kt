/*
 * Runs onClick, then clears focus without forcing it, then onDone, as one no-argument function
 * object for a button.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.ui.focus.FocusManager

internal class FormManualEntryClickHandler(
    private val onClick: () -> Unit,
    private val focusManager: FocusManager,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
        focusManager.clearFocus(false)
        onDone()
    }
}
