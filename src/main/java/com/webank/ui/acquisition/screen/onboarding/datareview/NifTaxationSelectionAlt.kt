/*
 * Does the same as NifTaxationSelection: sets the shared sheet state to the NIF taxation sheet,
 * then passes it to onSelected.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState

internal class NifTaxationSelectionAlt(
	private val sheetState: MutableState<EditBottomSheetScreen>,
	private val onSelected: (EditBottomSheetScreen) -> Unit,
) : () -> Unit {
	override fun invoke() {
		EditBottomSheetScreen.SheetNIFTaxation.let {
			sheetState.value = it
			onSelected.invoke(it)
		}
	}
}
