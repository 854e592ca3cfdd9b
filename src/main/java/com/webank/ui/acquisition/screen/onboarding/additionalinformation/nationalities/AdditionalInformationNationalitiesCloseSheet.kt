/*
 * Hides the modal bottom sheet, suspending while its hide animation runs.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.material.ModalBottomSheetState

internal suspend fun closeSheet(state: ModalBottomSheetState) {
    state.hide()
}
