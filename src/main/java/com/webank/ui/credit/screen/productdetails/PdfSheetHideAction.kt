/*
 * Wraps a modal bottom sheet state as a suspending action that hides the sheet; the scope argument
 * is unused.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class PdfSheetHideAction(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
