package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends the caller for as long as sheetState.show() does.
 */
internal suspend fun openSheet(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
