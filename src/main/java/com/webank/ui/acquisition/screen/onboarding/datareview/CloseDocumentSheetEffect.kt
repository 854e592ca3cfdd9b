/*
 * Hides the held modal bottom sheet; invoke suspends, so call it from a coroutine.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.material.ModalBottomSheetState

class CloseDocumentSheetEffect(
    private val sheetState: ModalBottomSheetState
) {

    suspend operator fun invoke() {
        sheetState.hide()
    }
}
