/*
 * A no-argument action that starts a coroutine in the stored scope and calls openAuthErrorSheet
 * with the stored sheet state. invoke returns without waiting for it.
 */
package com.webank.androidapp

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenAuthErrorSheetAction(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            openAuthErrorSheet(sheetState)
        }
    }

}
