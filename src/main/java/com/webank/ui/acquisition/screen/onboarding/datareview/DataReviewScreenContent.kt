/*
 * Lays out the data-review body and hands shared state and callbacks to
 * DataReviewInformationsScreen. The sheet callback is adapted so that a nullable button flag
 * arrives as a plain Boolean.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun DataReviewScreenContent(
    innerPadding: PaddingValues,
    viewModel: DataReviewViewModel,
    sheetScreen: MutableState<EditBottomSheetScreen?>,
    onSheetStateChanged: (sheetScreen: EditBottomSheetScreen?, showButtons: Boolean) -> Unit,
    showButtons: MutableState<Boolean>,
    onContinueClick: () -> Unit,
    onEditClick: () -> Unit,
) {
    // Only the bottom inset from innerPadding is applied; the top and side insets are not used
    // here.
    Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
        DataReviewInformationsScreen(
            viewModel = viewModel,
            sheetScreen = sheetScreen,
            onNavigateSheet = remember(onSheetStateChanged) { SheetStateChangeHandler(onSheetStateChanged) },
            showButtons = showButtons,
            onContinueClick = onContinueClick,
            onEditClick = onEditClick,
        )
    }
}
