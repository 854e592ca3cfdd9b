/*
 * Holds every argument AdditionalInformationSection takes, so that invoking this object during
 * composition draws the section again with the same sheet state, callbacks and view model.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Re-runs the section when Compose restarts its group.
internal class AdditionalInformationSectionRestart(
	val sheetState: MutableState<EditBottomSheetScreen>,
	val onSelected: (EditBottomSheetScreen) -> Unit,
	val onDismiss: () -> Unit,
	val viewModel: DataReviewViewModel,
) {
    @Composable
    operator fun invoke() {
		AdditionalInformationSection(sheetState, onSelected, onDismiss, viewModel)
	}
}
