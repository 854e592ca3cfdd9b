/*
 * Click callback that hides the modal bottom sheet and then clears focus.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class HideBottomSheetClick(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        // clearFocus runs only after the suspending hide() returns. If hide() is interrupted it
        // throws a CancellationException, and focus is then left unchanged.
        scope.launch { sheetState.hide().also { focusManager.clearFocus(false) } }
    }
}
