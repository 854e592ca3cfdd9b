/*
 * Drives a profile screen that fetches either a signed contract or a tax self-certification as PDF
 * data and publishes progress through a single state flow. handleEvent maps each screen event to a
 * document type and launches downloadDocumentData on the default dispatcher. That method first
 * records which document is current, then hands three callbacks to DownloadDocumentsManager, which
 * move the matching PDF state to Loading and then to SuccessWithData or Error. Contract and tax
 * downloads write separate PDF fields, so both can run and finish independently.
 */
package com.webank.ui.acquisition.screen.profile.documents

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.AcquisitionProfileScreenTag
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.core.AppLogger
import com.webank.core.model.DocumentType
import com.webank.domain.core.downloaddocuments.DownloadDocumentsManager
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.AppConfig
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.di.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class ProfileDocumentsViewModel @Inject constructor(
    private val logger: AppLogger,
    internal val config: AppConfig,
    private val analyticsTracker: AnalyticsTracker,
    dispatcherProvider: DefaultDispatcherProvider,
    private val downloadDocumentsManager: DownloadDocumentsManager
) : BaseViewModel(analyticsTracker) {
    private val dispatcherProvider: DispatcherProvider = dispatcherProvider
    /**
     * Every write goes through update, which applies its lambda atomically, so callbacks from two
     * concurrent downloads cannot overwrite each other's fields.
     */
    private val mutableState: MutableStateFlow<ProfileDocumentsScreenState> =
        MutableStateFlow(ProfileDocumentsScreenState())
    /**
     * Shared eagerly in viewModelScope, so state mirrors mutableState from creation on, and this
     * initial value is only what is seen before the first emission.
     */
    val state: StateFlow<ProfileDocumentsScreenState> = mutableState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ProfileDocumentsScreenState()
    )

    init {
        // Runs once per ViewModel instance, not on each event.
        trackScreen(AcquisitionProfileScreenTag.ProfileViewDocuments)
    }

    fun handleEvent(profileDocumentsScreenEvent: ProfileDocumentsScreenEvent) {
        logger.logVerbose("event $profileDocumentsScreenEvent requested")
        when (profileDocumentsScreenEvent) {
            ProfileDocumentsScreenEvent.GetContractEvent -> {
                val documentType = DocumentType.SIGNED_CONTRACT
                // Tied to viewModelScope, so the download is cancelled when the ViewModel is
                // cleared, and a repeated event starts another concurrent download of the same
                // document.
                viewModelScope.launch(dispatcherProvider.default, block = {
                    downloadDocumentData(documentType)
                })
            }

            ProfileDocumentsScreenEvent.GetTaxReportEvent -> {
                val documentType = DocumentType.TAX_SELF_CERTIFICATION
                viewModelScope.launch(dispatcherProvider.default, block = {
                    downloadDocumentData(documentType)
                })
            }
        }
    }

    /**
     * Any type other than SIGNED_CONTRACT takes the tax branches; for example,
     * TAX_SELF_CERTIFICATION sets TaxSelfCertificate and writes only pdfTaxState.
     */
    private suspend fun downloadDocumentData(documentType: DocumentType) {
        if (documentType == DocumentType.SIGNED_CONTRACT) {
            // The current document is set before the download starts, so its PDF field still holds
            // the previous result until onStart marks it Loading.
            mutableState.update {
                it.copy(currentDocumentState = CurrentDocumentState.ContractDocument)
            }
        } else {
            mutableState.update {
                it.copy(
                    currentDocumentState = CurrentDocumentState.TaxSelfCertificate
                )
            }
        }
        downloadDocumentsManager.downloadDocumentData(documentType, onStart = {
            logger.logVerbose("Document Type $documentType is downloading")
            if (documentType == DocumentType.SIGNED_CONTRACT) {
                mutableState.update {
                    it.copy(
                        pdfContractState = PDFSheetState.Loading
                    )
                }
            } else {
                mutableState.update {
                    it.copy(
                        pdfTaxState = PDFSheetState.Loading
                    )
                }
            }
        }, onSuccess = { data ->
            logger.logVerbose("Document Type $documentType is downloaded")
            if (documentType == DocumentType.SIGNED_CONTRACT) {
                mutableState.update {
                    it.copy(
                        pdfContractState = PDFSheetState.SuccessWithData(data)
                    )
                }
            } else {
                mutableState.update {
                    it.copy(
                        pdfTaxState = PDFSheetState.SuccessWithData(data)
                    )
                }
            }
        }, onError = { error ->
            logger.reportException(error)
            if (documentType == DocumentType.SIGNED_CONTRACT) {
                mutableState.update {
                    it.copy(
                        pdfContractState = PDFSheetState.Error
                    )
                }
            } else {
                mutableState.update {
                    it.copy(
                        pdfTaxState = PDFSheetState.Error
                    )
                }
            }
        });
    }

}
