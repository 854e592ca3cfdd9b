/*
 * Forwards the chosen integer to the callback first, then opens the modal sheet in a coroutine,
 * because showing it suspends.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SheetCallbackAction(
    private val callback: (Int) -> Unit, private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        callback(value)
        scope.launch {
            sheetState.show()
        }
    }
}
