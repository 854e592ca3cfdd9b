/*
 * Shows the modal bottom sheet, suspending while its show animation runs.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.material.ModalBottomSheetState

internal suspend fun openSheet(state: ModalBottomSheetState) {
    state.show()
}
