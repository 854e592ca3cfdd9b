/*
 * Suspends for 500 ms and then shows the sheet, so it must run inside a coroutine.
 */
package com.webank.androidapp

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.delay

suspend fun openAuthErrorSheet(sheetState: ModalBottomSheetState) {

    delay(500)

    sheetState.show()

}
