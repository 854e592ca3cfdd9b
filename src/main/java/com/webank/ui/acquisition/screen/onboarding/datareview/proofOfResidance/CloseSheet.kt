package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends the caller for as long as sheetState.hide() does.
 */
internal suspend fun closeSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
