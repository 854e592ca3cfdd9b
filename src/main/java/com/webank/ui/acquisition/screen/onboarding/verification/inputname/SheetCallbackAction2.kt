/*
 * Works the same way as SheetCallbackAction: the callback gets the value synchronously before the
 * sheet's show is launched on the given scope, so its state is set first.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SheetCallbackAction2(
    private val callback: (Int) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        callback.invoke(value)
        scope.launch {
            sheetState.show()
        }
    }
}
