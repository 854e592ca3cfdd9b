/*
 * A no-argument function object that starts a coroutine in its given scope, acting on the held
 * bottom sheet state.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowBottomSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // Each call launches a separate coroutine without waiting, with
        // ShowBottomSheet(bottomSheetState) as its block.
        scope.launch(block = ShowBottomSheet(bottomSheetState))
    }
}
