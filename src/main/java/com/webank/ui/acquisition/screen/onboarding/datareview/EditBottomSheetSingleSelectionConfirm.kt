/*
 * Confirms a single-choice bottom sheet. It reads the current selected index, passes it to the
 * view model along with the sheet type, and then runs the callback that matches that sheet type.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.State

class EditBottomSheetSingleSelectionConfirm(
    private val viewModel: DataReviewViewModel,
    private val selectedIndexState: State<Int?>,
    private val editType: EditBottomSheetScreen,
    private val onEmploymentStatus: () -> Unit,
    private val onActivitySector: () -> Unit,
    private val onOther: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        val selectedIndex = selectedIndexState.value
        // A null selection is sent as -1, so the view model always gets an index; the matching
        // callback below still runs.
        viewModel.updateSelectedItems(index = selectedIndex ?: -1, typeValue = editType)
        when (editType) {
            is EditBottomSheetScreen.SheetEmploymentStatus -> onEmploymentStatus()
            is EditBottomSheetScreen.SheetActivitySector -> onActivitySector()
            else -> onOther()
        }
    }
}
