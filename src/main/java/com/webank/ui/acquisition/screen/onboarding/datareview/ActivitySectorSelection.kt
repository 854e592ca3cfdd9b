/*
 * Click handler that sets the shared sheet state to the activity-sector sheet first, then passes
 * that same sheet to onSelected.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState

internal class ActivitySectorSelection(
	private val sheetState: MutableState<EditBottomSheetScreen>,
	private val onSelected: (EditBottomSheetScreen) -> Unit,
) : () -> Unit {
	override fun invoke() {
		EditBottomSheetScreen.SheetActivitySector.let {
			sheetState.value = it
			onSelected.invoke(it)
		}
	}
}
