/*
 * Suspending callable that shows the given modal bottom sheet, so it must be called from a
 * coroutine.
 */
package com.webank.ui.payment.transfer

import androidx.compose.material.ModalBottomSheetState

internal class ShowSheetEffect(
    private val sheetState: ModalBottomSheetState,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        sheetState.show()
    }
}
