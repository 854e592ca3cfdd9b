/*
 * Selects the country-picker content for the shared bottom sheet before showing it, so the sheet
 * opens on that content.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

private suspend fun openSheet(
    sheetOptionState: MutableState<ScreenSheetOption>,
    sheetState: ModalBottomSheetState
) {
    sheetOptionState.value = ScreenSheetOption.CountryPicker
    sheetState.show()
}
