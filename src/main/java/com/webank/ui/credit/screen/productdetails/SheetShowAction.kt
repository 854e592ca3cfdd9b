package com.webank.ui.credit.screen.productdetails

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Turns a plain callback into a request to show a modal bottom sheet; since show suspends, it is
 * launched in the held scope.
 */
class SheetShowAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.show() }
    }
}
