/*
 * Suspends while Material's show() brings the modal bottom sheet to its shown state.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun ModalBottomSheetState.showEditSheet() {
    show()
}
