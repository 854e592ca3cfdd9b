/*
 * A no-op document-sheet opener for previews that ignores the given DocumentType.
 */
package com.webank.common_ui_compose.ui.screens

import com.webank.core.model.DocumentType

internal object PreviewOpenDocumentSheet : (DocumentType) -> Unit {
    override fun invoke(documentType: DocumentType) {
        // NOT USED IN PREVIEW
    }
}
