/*
 * Opens a modal bottom sheet. invoke launches show() on the given scope, because show() suspends
 * and can't be called directly.
 */
package com.webank.ui.acquisition.screen.editphonenumber

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetOpenAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.show()
        }
    }
}
