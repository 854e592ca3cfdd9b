/*
 * Click handler that puts the civility sheet into the shared sheet state, then reports it to
 * onSelected with the flag false.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState

internal class CivilitySelection(
	private val sheetState: MutableState<EditBottomSheetScreen>,
	private val onSelected: (EditBottomSheetScreen, Boolean) -> Unit,
) : () -> Unit {
	override fun invoke() {
		EditBottomSheetScreen.SheetCivility.let {
			sheetState.value = it
			onSelected.invoke(it, false)
		}
	}
}
