package com.webank.ui.account.screen.confirmation

import androidx.compose.runtime.MutableState

import com.webank.core.model.DocumentType

/*
 * Pass the currently selected document type to the callback.
 */
internal class DocumentSelectedForwarder(
    private val onDocumentSelected: (DocumentType) -> Unit,
    private val selectedType: MutableState<DocumentType>,
) : () -> Unit {

    override operator fun invoke() {
        // Reads the selected type at click time, so changes made to the state after construction
        // are passed on.
        onDocumentSelected.invoke(selectedType.value)
    }

}
