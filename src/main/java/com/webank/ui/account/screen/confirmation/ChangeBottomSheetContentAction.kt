/*
 * Wraps a ModalBottomSheetState so a caller can open the sheet from a coroutine; run suspends
 * while show() animates the sheet open.
 */
package com.webank.ui.account.screen.confirmation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/**
 * Suspend callable that opens the bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class ChangeBottomSheetContentAction(
    private val sheetState: ModalBottomSheetState
) {

    suspend fun run() {
        sheetState.show()
    }

}
