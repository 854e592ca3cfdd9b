/*
 * Wraps a document selection callback in a function object that forwards each DocumentType to it
 * unchanged.
 */
package com.webank.ui.account.screen.confirmation

import com.webank.core.model.DocumentType

internal class DocumentTypeSelectedAction(
    private val onDocumentSelected: (DocumentType) -> Unit
): (DocumentType) -> Unit {
    override fun invoke(documentType: DocumentType) {
        onDocumentSelected(documentType)
    }
}
