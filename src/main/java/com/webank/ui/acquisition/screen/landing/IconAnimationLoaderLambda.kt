/*
 * Holds the progress callback, the completion callback and the finished state, and renders
 * IconAnimationLoader with them when invoked as composable content.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

private class IconAnimationLoaderLambda(
    private val onProgress: (Float) -> Unit,
    private val onFinished: () -> Unit,
    private val isFinished: State<Boolean>,
) {

    @Composable
    operator fun invoke() {
        IconAnimationLoader(onProgress, onFinished, isFinished)
    }

}
