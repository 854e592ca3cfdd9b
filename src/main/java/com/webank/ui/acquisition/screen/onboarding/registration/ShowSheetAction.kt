/*
 * Callback that shows the modal bottom sheet by launching a coroutine in the supplied scope.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // show() is a suspending call, so it has to run inside a coroutine rather than directly in
        // invoke.
        scope.launch {
            sheetState.show()
        }
    }
}
