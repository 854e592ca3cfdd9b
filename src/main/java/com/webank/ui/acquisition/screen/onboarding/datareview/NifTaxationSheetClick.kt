/*
 * Click callback that switches the shared bottom-sheet selection to the NIF-taxation sheet.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class NifTaxationSheetClick(
    private val scope: CoroutineScope,
    private val sheet: MutableState<EditBottomSheetScreen>,
) : () -> Unit {
    override fun invoke() {
        // Runs as a coroutine in scope, so a cancelled scope leaves the sheet unchanged.
        scope.launch { sheet.value = EditBottomSheetScreen.SheetNIFTaxation }
    }
}
