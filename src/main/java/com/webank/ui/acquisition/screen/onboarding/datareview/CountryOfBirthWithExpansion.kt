/*
 * Selects the country-of-birth sheet like the plain handler, but first sets the shared expansion
 * state to true.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState

internal class CountryOfBirthWithExpansion(
	private val sheetState: MutableState<EditBottomSheetScreen>,
	private val isExpanded: MutableState<Boolean>,
	private val onSelected: (EditBottomSheetScreen, Boolean) -> Unit,
) : () -> Unit {
	override fun invoke() {
		EditBottomSheetScreen.SheetCountryOfBirth.let {
			sheetState.value = it
			isExpanded.value = true
			// Reads back the value just written, so onSelected receives true here.
			onSelected.invoke(it, isExpanded.value)
		}
	}
}
