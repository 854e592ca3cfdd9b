/*
 * Immutable screen state: the selected document plus a separate PDF sheet state per document, both
 * starting as Loading.
 */
package com.webank.ui.acquisition.screen.profile.documents

import com.webank.common_ui_compose.ui.component.PDFSheetState

data class ProfileDocumentsScreenState(
    val currentDocumentState: CurrentDocumentState = CurrentDocumentState.None,
    val pdfContractState: PDFSheetState = PDFSheetState.Loading,
    val pdfTaxState: PDFSheetState = PDFSheetState.Loading,
)
