/*
 * Hides the given modal bottom sheet, suspending while the hide runs.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.material.ModalBottomSheetState

private suspend fun closeSheet(
    sheetState: ModalBottomSheetState
) {
    sheetState.hide()
}
