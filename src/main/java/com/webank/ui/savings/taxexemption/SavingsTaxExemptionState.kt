/*
 * Holds the immutable screen state rebuilt by the view model, with defaults matching the flow's
 * initial value.
 */
package com.webank.ui.savings.taxexemption

import javax.annotation.concurrent.Immutable

import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.utils.viewmodel.ErrorMessage

@Immutable
data class SavingsTaxExemptionState(
    val isLoading: Boolean = false,
    val errorMessage: ErrorMessage? = null,
    val pdfSheetState: PDFSheetState = PDFSheetState.Loading,
    val applicationId: String = ""
)
