/*
 * Dismisses a bottom sheet from a plain click handler by launching a coroutine in the given scope,
 * because hiding suspends; onDismiss runs only after hiding finishes.
 */
package com.webank.ui.savings.dashboard.transaction

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 关闭 sheet：在协程内隐藏后回调 [onDismiss]。 */
private class BottomSheetDismiss(
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch { hideSheet(sheetState, onDismiss) }
    }
}
