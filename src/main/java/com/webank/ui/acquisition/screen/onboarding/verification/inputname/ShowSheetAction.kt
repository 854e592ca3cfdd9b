/*
 * Opens the modal sheet by launching its suspending show on the given scope, and invoke returns
 * before the animation finishes.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            sheetState.show()
        }
    }
}
