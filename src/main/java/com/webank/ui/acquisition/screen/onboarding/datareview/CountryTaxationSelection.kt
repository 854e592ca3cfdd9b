/*
 * Click handler that sets the shared sheet state to the country-taxation sheet, then hands that
 * same sheet to onSelected.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState

internal class CountryTaxationSelection(
	private val sheetState: MutableState<EditBottomSheetScreen>,
	private val onSelected: (EditBottomSheetScreen) -> Unit,
) : () -> Unit {
	override fun invoke() {
		EditBottomSheetScreen.SheetCountryTaxation.let {
			sheetState.value = it
			onSelected.invoke(it)
		}
	}
}
