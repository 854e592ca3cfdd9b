/*
 * Fills the PDF sheet with the retraction form. The sheet shows Loading while the use case runs,
 * then shows Error on failure or the fetched data on success.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.core.model.Result

suspend fun DataReviewViewModel.loadRetractionFormDocument() {
    mutablePdfSheetState.value = PDFSheetState.Loading

    val result = getRetractionDocumentUseCase.execute()

    mutablePdfSheetState.value = when (result) {
        is Result.Failure -> PDFSheetState.Error
        is Result.Success -> PDFSheetState.SuccessWithData(result.data)
    }
}
