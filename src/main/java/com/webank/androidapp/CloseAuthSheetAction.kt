/*
 * This no-argument action hides the bottom sheet. It launches a coroutine in the given scope
 * because hide() suspends until the sheet is closed.
 */
package com.webank.androidapp

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloseAuthSheetAction(

    private val sheetState: ModalBottomSheetState,

    private val scope: CoroutineScope

) : () -> Unit {

    override fun invoke() {

        scope.launch {

            sheetState.hide()

        }

    }

}
