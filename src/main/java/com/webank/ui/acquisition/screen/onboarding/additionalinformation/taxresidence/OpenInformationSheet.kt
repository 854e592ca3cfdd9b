/*
 * Selects the tax-information content for the shared bottom sheet and then shows it, so the sheet
 * opens with that content.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

private suspend fun openInformationSheet(
    sheetOptionState: MutableState<ScreenSheetOption>,
    sheetState: ModalBottomSheetState
) {
    sheetOptionState.value = ScreenSheetOption.TaxInformation
    sheetState.show()
}
