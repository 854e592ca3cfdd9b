/*
 * Wraps a two-argument sheet callback and forwards the sheet screen and the showButtons flag to it
 * unchanged.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

internal class SheetChangeCallback(
    private val onSheetChange: (sheetScreen: EditBottomSheetScreen, showButtons: Boolean) -> Unit,
) : (EditBottomSheetScreen, Boolean) -> Unit {
    override fun invoke(
        sheetScreen: EditBottomSheetScreen,
        showButtons: Boolean,
    ) {
        onSheetChange(sheetScreen, showButtons)
    }
}
