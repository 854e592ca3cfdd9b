/*
 * Holds a visibility state and an animate flag, and renders Background with them when invoked as
 * composable content.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class BackgroundLambda(
    private val visibleState: MutableState<Boolean>,
    private val animate: Boolean,
) {
    @Composable
    operator fun invoke() {
        Background(visibleState, animate)
    }

}
