/*
 * Click callback that switches the shared bottom-sheet selection to the country-taxation sheet.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class CountryTaxationSheetClick(
    private val scope: CoroutineScope,
    private val sheet: MutableState<EditBottomSheetScreen>,
) : () -> Unit {
    override fun invoke() {
        // The write is launched in scope rather than done directly, so a cancelled scope leaves
        // the current sheet unchanged.
        scope.launch { sheet.value = EditBottomSheetScreen.SheetCountryTaxation }
    }
}
