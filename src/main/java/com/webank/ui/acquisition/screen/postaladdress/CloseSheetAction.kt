/*
 * Suspends while the given modal bottom sheet hides, so callers need a coroutine.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.material.ModalBottomSheetState

class CloseSheetAction(
    private val sheetState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
