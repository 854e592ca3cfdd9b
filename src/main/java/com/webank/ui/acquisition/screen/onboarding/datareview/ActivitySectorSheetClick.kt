/*
 * Click callback that switches the shared bottom-sheet selection to the activity-sector sheet.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ActivitySectorSheetClick(
    private val scope: CoroutineScope,
    private val sheet: MutableState<EditBottomSheetScreen>
) : () -> Unit {
    override fun invoke() {
        // The write runs in a coroutine launched in scope, so if that scope is already cancelled
        // the sheet does not change.
        scope.launch { sheet.value = EditBottomSheetScreen.SheetActivitySector }
    }
}
