/*
 * Click handler that sets the shared sheet state to the country-of-birth sheet, then reports it to
 * onSelected with the flag false.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState

internal class CountryOfBirthSelection(
	private val sheetState: MutableState<EditBottomSheetScreen>,
	private val onSelected: (EditBottomSheetScreen, Boolean) -> Unit,
) : () -> Unit {
	override fun invoke() {
		EditBottomSheetScreen.SheetCountryOfBirth.let {
			sheetState.value = it
			onSelected.invoke(it, false)
		}
	}
}
