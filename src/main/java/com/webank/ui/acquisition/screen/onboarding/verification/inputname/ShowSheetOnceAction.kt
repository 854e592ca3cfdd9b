/*
 * Each invocation launches the sheet's suspending show on the given scope, so repeated calls start
 * repeated show requests.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowSheetOnceAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.show()
        }
    }
}
