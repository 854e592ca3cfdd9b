/*
 * Click handler that sets the shared sheet state to the job-title sheet first, then passes that
 * same sheet to onSelected.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState

internal class JobTitleSelection(
    private val sheetState: MutableState<EditBottomSheetScreen>,
    private val onSelected: (EditBottomSheetScreen) -> Unit,
) : () -> Unit {
    override fun invoke() {
        EditBottomSheetScreen.SheetJobTitle.let {
            sheetState.value = it
            onSelected.invoke(it)
        }
    }
}
