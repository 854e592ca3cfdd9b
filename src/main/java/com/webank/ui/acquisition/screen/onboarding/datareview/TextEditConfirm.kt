/*
 * Confirms a text-edit sheet by passing the current text and the sheet type to the view model,
 * then calling onDone.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.State

class TextEditConfirm(
    private val viewModel: DataReviewViewModel,
    private val textState: State<String>,
    private val editType: EditBottomSheetScreen,
    private val onDone: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.updateSelectedItems(text = textState.value, typeValue = editType)
        // onDone runs only after the view model has received the text.
        onDone()
    }
}
