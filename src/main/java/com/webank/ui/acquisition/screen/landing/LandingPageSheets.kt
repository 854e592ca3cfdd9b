/*
 * Inline suspending helpers that hide or show a given modal bottom sheet, so callers must invoke
 * them from a coroutine.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend inline fun closeSheet(currentSheet: ModalBottomSheetState) {
    currentSheet.hide()
}

@OptIn(ExperimentalMaterialApi::class)
internal suspend inline fun openSheet(currentSheet: ModalBottomSheetState) {
    currentSheet.show()
}
