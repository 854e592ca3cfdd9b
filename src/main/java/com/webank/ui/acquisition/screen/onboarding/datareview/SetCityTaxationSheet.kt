/*
 * Sets the shared bottom-sheet selection to the city-taxation sheet.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState

/**
 * Marked suspend, so callers need a coroutine, yet it never suspends.
 */
private suspend fun setCityTaxationSheet(sheet: MutableState<EditBottomSheetScreen>) {
    sheet.value = EditBottomSheetScreen.CityTaxation
}
