/*
 * Fetches an insurance PDF and publishes its base64 content through the view model's PDF sheet
 * state. The caller supplies the coroutine, and the language is chosen the same way as in
 * retrieveLoanDetails.
 */
package com.webank.ui.credit.screen.productdetails

import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.core.model.Result
import com.webank.repo.credit.model.PDF
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun ProductDetailsViewModel.retrieveInsurancePdf(pdf: PDF) {
    _isFrLanguageOnly.update {
        featureFlagUseCase.getFeatureFlag(
            "IS_CREDIT_FR_LANGUAGE_ONLY_FEATURE_ACTIVE",
        ).first()
    }

    val languageSelected = if (_isFrLanguageOnly.value) "fr" else locale.language

    // The document is requested under the fixed "mobileInsurance" category, keyed by the PDF's
    // name.
    when (val pdfResult = pdfUseCase(languageSelected, "mobileInsurance", pdf.name)) {
        is Result.Success -> {
            _pdfSheetState.update { PDFSheetState.SuccessWithData(pdfResult.data.b64EncodedContent) }
        }

        is Result.Failure -> {
            // On failure the sheet shows Error, and no content is kept.
            _pdfSheetState.update { PDFSheetState.Error }
        }
    }
}
