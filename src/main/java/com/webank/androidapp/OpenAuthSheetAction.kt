/*
 * Wraps showing the bottom sheet as a plain, non-suspending () -> Unit.
 */
package com.webank.androidapp

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenAuthSheetAction(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        // show() suspends, so it runs in a coroutine launched here, and invoke returns before the
        // sheet finishes opening.
        scope.launch {
            OpenAuthSheetCoroutine(sheetState = sheetState).invoke()
        }
    }

}
