/*
 * Turns a plain click callback into a coroutine call of onCloseSheet with the captured sheet state
 * and onClose.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SheetContentOpener(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val onClose: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Each call starts a new coroutine in the captured scope, so invoke returns at once.
        // Repeated clicks can start overlapping runs.
        scope.launch {
            onCloseSheet(sheetState, onClose)
        }
    }
}
