/*
 * Tracks which PDF sheet is open: None carries a null sheetState, while GTU and UnsignedContract
 * expose their own state through it.
 */
package com.webank.common_ui_compose.ui.screens.model

import com.webank.common_ui_compose.ui.component.PDFSheetState

sealed class CurrentDocumentState(val sheetState: PDFSheetState?) {
    object None : CurrentDocumentState(null)
    data class GTU(val state: PDFSheetState) : CurrentDocumentState(state)
    data class UnsignedContract(val state: PDFSheetState) : CurrentDocumentState(state)
}
