/*
 * Shows the bottom sheet after a 500 ms delay. The work is launched in the given scope, so the
 * caller does not suspend.
 */
package com.webank.androidapp

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OpenAuthBlockedErrorSheetAction(

    private val sheetState: ModalBottomSheetState,

    private val scope: CoroutineScope

) : () -> Unit {

    override fun invoke() {

        scope.launch {

            delay(500)

            sheetState.show()

        }

    }

}
