/*
 * Click handler that sets the shared sheet state to the yearly-income sheet first, so onSelected
 * then receives the sheet already on display.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState

internal class YearlyIncomeSelection(
    private val sheetState: MutableState<EditBottomSheetScreen>,
    private val onSelected: (EditBottomSheetScreen) -> Unit,
) : () -> Unit {
    override fun invoke() {
        EditBottomSheetScreen.SheetYearlyIncome.let {
            sheetState.value = it
            onSelected.invoke(it)
        }
    }
}
