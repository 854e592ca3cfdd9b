package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Captures the arguments of [DefaultContent] so that it can be invoked again with them.
 */
internal class DefaultContentLambda(
    private val viewModel: DataReviewViewModel,
    private val sheetState: MutableState<EditBottomSheetScreen>,
    private val onSheetEdit: (EditBottomSheetScreen, Boolean) -> Unit,
    private val showSheet: MutableState<Boolean?>,
    private val onDismiss: () -> Unit,
    private val onSubmit: () -> Unit,
) {
    /** Calls [DefaultContent] with the captured arguments. */
    @Composable
    operator fun invoke() {
        // Arguments are passed by position in constructor order. onDismiss and onSubmit share a
        // type, so reordering either signature would swap them without a compile error.
        DefaultContent(
            viewModel,
            sheetState,
            onSheetEdit,
            showSheet,
            onDismiss,
            onSubmit,
        )
    }
}
