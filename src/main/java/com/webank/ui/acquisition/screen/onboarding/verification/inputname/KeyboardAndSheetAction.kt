/*
 * Closes the software keyboard and the modal bottom sheet together when called as a plain
 * function.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class KeyboardAndSheetAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val keyboardVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        // The flag is cleared even when the controller is null.
        keyboardVisible.value = false
        // The sheet hide suspends, so it runs in a new coroutine and finishes after invoke
        // returns.
        scope.launch {
            sheetState.hide()
        }
    }
}
