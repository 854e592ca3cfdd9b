/*
 * Lets callers pass a nullable showButtons flag to a callback that takes a non-null one.
 * DataReviewScreenContent uses it as onNavigateSheet.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

internal class SheetStateChangeHandler(
    private val onSheetStateChanged: (EditBottomSheetScreen, Boolean) -> Unit,
) : (EditBottomSheetScreen, Boolean?) -> Unit {
    override fun invoke(
        sheetScreen: EditBottomSheetScreen,
        showButtons: Boolean?,
    ) {
        // A missing flag counts as false.
        onSheetStateChanged(sheetScreen, showButtons == true)
    }
}
