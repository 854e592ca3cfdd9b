/*
 * Passes each checked change to onToggle first, then signals completion through onDone on every
 * call.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

private class ToggleAndDone(
    private val onDone: () -> Unit,
    private val onToggle: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onToggle(checked)
        onDone()
    }
}
