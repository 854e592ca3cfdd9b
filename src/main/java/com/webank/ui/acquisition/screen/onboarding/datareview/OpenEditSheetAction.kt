/*
 * Opens the edit sheet from a click. invoke launches a coroutine in the given scope that runs
 * editSheetLaunch on the shared state, then returns at once.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenEditSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: MutableState<EditBottomSheetScreen?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.editSheetLaunch()
        }
    }
}
