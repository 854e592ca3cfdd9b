package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags

// Re-runs the section when Compose restarts its group.
internal class AdditionalInformationSectionRestart(
	val sheetState: MutableState<EditBottomSheetScreen>,
	val onSelected: (EditBottomSheetScreen) -> Unit,
	val onDismiss: () -> Unit,
	val viewModel: DataReviewViewModel,
	val flags: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		// The incoming changed value is ignored; the captured flags with the lowest bit set are
		// passed instead, forcing a re-run.
		AdditionalInformationSection(sheetState, onSelected, onDismiss, viewModel, composer, updateChangedFlags(flags or 1))
	}
}
