/*
 * Suspending function object that shows the held modal bottom sheet, so it can only be called from
 * a coroutine and returns once show completes.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(
    androidx.compose.material.ExperimentalMaterialApi::class
)
private class SheetQuestion1Action(
    private val sheetState: ModalBottomSheetState
) {
    operator suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
