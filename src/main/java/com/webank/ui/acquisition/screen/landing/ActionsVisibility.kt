/*
 * Turns a progress value into two visibility flags, so the background appears before the actions
 * do.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.runtime.MutableState

private class ActionsVisibility(
    private val showBackgroundState: MutableState<Boolean>,
    private val showActionsState: MutableState<Boolean>
) : Function1<Float, Unit> {

    override fun invoke(progress: Float) {
        showBackgroundState.value = progress > 0.7F
        // Stays false until progress passes 0.9, so 0.8 shows only the background.
        showActionsState.value = progress > 0.9
    }

}
