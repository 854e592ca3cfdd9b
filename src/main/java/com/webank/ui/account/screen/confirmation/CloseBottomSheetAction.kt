/*
 * Wraps a ModalBottomSheetState so a caller can close the sheet from a coroutine; run suspends
 * while hide() animates the sheet closed.
 */
package com.webank.ui.account.screen.confirmation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/**
 * Suspend callable that closes the bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class CloseBottomSheetAction(
    private val sheetState: ModalBottomSheetState
) {

    suspend fun run() {
        sheetState.hide()
    }

}
