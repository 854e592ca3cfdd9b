/*
 * Supplies the tax-exemption screen state by merging error, loading and PDF-sheet flows into one
 * StateFlow. Creating the view model starts the PDF fetch and records the screen view. Each fetch
 * first sets the sheet to Loading and later to Error or SuccessWithData.
 */
package com.webank.ui.savings.taxexemption

import androidx.lifecycle.viewModelScope

import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.core.model.Result
import com.webank.repo.savings.usecase.GetRemoteFileDocumentUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.AppConfig

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SavingsTaxExemptionViewModel @Inject constructor(
    private val remoteFileDocumentUseCase: GetRemoteFileDocumentUseCase,
    private val appConfig: AppConfig,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {

    val pdfSheetStateFlow = MutableStateFlow<PDFSheetState>(PDFSheetState.Loading)
    /**
     * Any emission from the three flows rebuilds the whole state, and applicationId is read from
     * appConfig each time. WhileSubscribed(5_000) keeps the upstream alive for five seconds after
     * the last collector leaves, so a quick configuration change does not restart it. Until the
     * first emission, collectors see the default state.
     */
    val uiState = combine(
        errorManager.errorFlow,
        observeLoading(),
        pdfSheetStateFlow
    ) { error, loading, pdfSheetState ->
        SavingsTaxExemptionState(
            isLoading = loading,
            errorMessage = error,
            pdfSheetState = pdfSheetState,
            applicationId = appConfig.packageName
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SavingsTaxExemptionState())

    init {
        downloadDocument()

        trackScreen(SavingScreenTag.TaxExemption)
    }

    // fetch the PDF document; the sheet's retry fetches it again
    fun downloadDocument() {
        // The state is reset to Loading before launching, so a retry after an error shows progress
        // again.
        pdfSheetStateFlow.value = PDFSheetState.Loading
        viewModelScope.launch {
            // The result is mapped exhaustively, and a success passes the Base64-encoded file
            // content to the sheet.
            when (val result = remoteFileDocumentUseCase.execute(
                language = "FR".lowercase(),
                directory = "pdf/livretFlatTaxExemption",
                fileName = "attestation_dispense_acompte.pdf"
            )) {
                is Result.Failure -> pdfSheetStateFlow.value = PDFSheetState.Error
                is Result.Success -> pdfSheetStateFlow.value =
                    PDFSheetState.SuccessWithData(
                        pdfFileData = result.data.b64EncodedContent
                    )
            }
            // This runs after either branch, so loading is decremented whether the fetch failed or
            // succeeded.
            decrementLoading()
        }
    }
}
