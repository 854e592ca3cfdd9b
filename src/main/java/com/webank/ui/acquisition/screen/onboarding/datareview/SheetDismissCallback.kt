/*
 * Adapts a two-argument sheet callback to a one-argument one, always passing false for
 * showButtons.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

internal class SheetDismissCallback(
    private val onSheetChange: (sheetScreen: EditBottomSheetScreen, showButtons: Boolean) -> Unit,
) : (EditBottomSheetScreen) -> Unit {
    override fun invoke(sheetScreen: EditBottomSheetScreen) {
        onSheetChange(sheetScreen, false)
    }
}
