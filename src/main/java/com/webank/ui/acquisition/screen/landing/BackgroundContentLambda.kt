/*
 * Holds the arguments for BackgroundContent so the composable can be called later as a content
 * block with no arguments.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class BackgroundContentLambda(
    private val expanded: Boolean,
    private val expandedState: MutableState<Boolean>,
) {

    /**
     * Re-runs BackgroundContent with the captured arguments.
     */
    @Composable
    operator fun invoke() {
        BackgroundContent(expanded, expandedState)
    }

}
