/*
 * Hides the modal bottom sheet through a plain no-argument callback. Because hide() suspends, each
 * call launches a new coroutine in the given scope.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideBottomSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            bottomSheetState.hide()
        }
    }
}
