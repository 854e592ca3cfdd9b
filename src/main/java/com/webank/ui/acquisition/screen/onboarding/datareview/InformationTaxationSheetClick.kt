/*
 * Click callback that switches the shared bottom-sheet selection to the information-taxation
 * sheet.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class InformationTaxationSheetClick(
    private val scope: CoroutineScope,
    private val sheet: MutableState<EditBottomSheetScreen>,
) : () -> Unit {
    override fun invoke() {
        // The write happens inside a coroutine in scope, so a cancelled scope means the sheet
        // stays as it was.
        scope.launch { sheet.value = EditBottomSheetScreen.SheetInformationTaxation }
    }
}
