/*
 * Drives a screen that starts an alternative verification session as soon as it is created, then
 * lets the user open the contract or the GTU as a PDF and give consent. All UI state lives in one
 * MutableStateFlow, exposed read-only as screenState, and every change copies only the fields it
 * touches. Failures of the session start and of consent are sent once through errorEvents, and a
 * successful consent is signalled on consentSuccessEvents. Failures to load a document stay in the
 * state as an error sheet instead.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.documents

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.VerificationEventTag
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.screens.model.AlternativeBiometricDocumentScreenState
import com.webank.common_ui_compose.ui.screens.model.AlternativeBiometricDocumentType
import com.webank.common_ui_compose.ui.screens.model.CurrentDocumentState
import com.webank.core.AppLogger
import com.webank.core.model.Error
import com.webank.core.model.Result as CoreResult
import com.webank.repo.acquisition.applicant.usecase.ConsentAltVerificationUseCase
import com.webank.repo.acquisition.applicant.usecase.GetApplicantContractUnsignedDocumentUseCase
import com.webank.repo.acquisition.applicant.usecase.GetApplicantGtuUnsignedDocumentUseCase
import com.webank.repo.acquisition.applicant.usecase.StartAltVerificationUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.AppConfig
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.di.DispatcherProvider
import com.webank.utils.model.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AlternativeBiometricsDocumentsViewModel @Inject constructor(
    private val contractDocumentUseCase: GetApplicantContractUnsignedDocumentUseCase,
    private val gtuDocumentUseCase: GetApplicantGtuUnsignedDocumentUseCase,
    private val startVerificationUseCase: StartAltVerificationUseCase,
    private val consentVerificationUseCase: ConsentAltVerificationUseCase,
    dispatcherProvider: DefaultDispatcherProvider,
    appConfig: AppConfig,
    analyticsTracker: AnalyticsTracker,
    private val logger: AppLogger,
) : BaseViewModel(analyticsTracker) {

    private val dispatcherProvider: DispatcherProvider = dispatcherProvider

    /**
     * Single source of screen state. Every write goes through update with copy, so concurrent
     * coroutines changing different fields do not overwrite each other.
     */
    private val screenStateFlow = MutableStateFlow(AlternativeBiometricDocumentScreenState())

    /**
     * Read-only view, started eagerly in viewModelScope with the same default value, so a late
     * collector still gets the latest state at once.
     */
    val screenState: StateFlow<AlternativeBiometricDocumentScreenState> =
        screenStateFlow.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            AlternativeBiometricDocumentScreenState()
        )

    /**
     * Has no replay or buffer. An emission waits for the current collectors and is dropped if none
     * are collecting, so an error is shown only while the screen is subscribed.
     */
    val errorEvents = MutableSharedFlow<Error>()
    /**
     * Fires once for each successful consent and follows the same no-replay delivery as
     * errorEvents.
     */
    val consentSuccessEvents = MutableSharedFlow<Unit>()

    /**
     * Package name, read once from appConfig when the view model is constructed.
     */
    internal val configValue = appConfig.packageName

    init {
        // Starts the alternative verification session as soon as the screen is created
        viewModelScope.launch(Dispatchers.Default) {
            // Loading is raised before the session call and cleared in both branches, so it drops
            // whichever way the call returns.
            screenStateFlow.update { it.copy(isLoading = true) }
            when (val result = startVerificationUseCase.startAltVerificationSession()) {
                is CoreResult.Failure -> {
                    screenStateFlow.update { it.copy(isLoading = false) }
                    // The error is emitted before it is reported. Because emit can suspend until
                    // collectors take it, the report may wait for delivery.
                    errorEvents.emit(result.error)
                    logger.reportException(result.error)
                }

                is CoreResult.Success -> {
                    screenStateFlow.update { it.copy(isLoading = false) }
                    logger.logInfo("Alternative Journey e-signing start success")
                }
            }
        }
    }

    /**
     * isLoading is only written here, never read, so each tap starts its own consent request.
     */
    fun onContinueClicked() {
        viewModelScope.launch {
            screenStateFlow.update { it.copy(isLoading = true) }
            when (val result = consentVerificationUseCase.execute()) {
                is CoreResult.Failure -> {
                    screenStateFlow.update { it.copy(isLoading = false) }
                    errorEvents.emit(result.error)
                    logger.reportException(result.error)
                }

                is CoreResult.Success -> {
                    screenStateFlow.update { it.copy(isLoading = false) }
                    // The success signal goes out only after loading has been cleared.
                    consentSuccessEvents.emit(Unit)
                    logger.logInfo("Consent Alternative Verification Success")
                }
            }
        }
    }

    /**
     * Holds one document at a time in currentDocumentState, moving the chosen type from Loading to
     * Error or SuccessWithData. If both documents are requested at once, whichever request
     * finishes last sets the state. Any other document type does nothing.
     */
    fun openDocument(event: AlternativeBiometricDocumentType) {
        when (event) {
            AlternativeBiometricDocumentType.OpenContract -> {
                viewModelScope.launch {
                    // The view is tracked before the fetch, so it is counted even if the download
                    // then fails.
                    trackEvent(VerificationEventTag.NonBiometricViewContractsContract, null)
                    screenStateFlow.update {
                        it.copy(currentDocumentState = CurrentDocumentState.UnsignedContract(state = PDFSheetState.Loading))
                    }
                    // This use case returns the utils Result, not the core Result matched in init
                    // and onContinueClicked.
                    when (val result = contractDocumentUseCase.getContractUnsignedDocument()) {
                        is Result.Failure -> {
                            // A failure shows up only as the sheet's error state. Nothing is
                            // emitted on errorEvents or logged.
                            screenStateFlow.update {
                                it.copy(currentDocumentState = CurrentDocumentState.UnsignedContract(state = PDFSheetState.Error))
                            }
                        }

                        is Result.Success -> {
                            screenStateFlow.update {
                                it.copy(
                                    currentDocumentState = CurrentDocumentState.UnsignedContract(
                                        state = PDFSheetState.SuccessWithData(
                                            result.data
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            AlternativeBiometricDocumentType.OpenSigningCondition -> {
                viewModelScope.launch {
                    // Same Loading-then-result flow as the contract, but under the GTU state and
                    // with its own tracking tag.
                    trackEvent(VerificationEventTag.NonBiometricViewContractsGtu, null)
                    screenStateFlow.update {
                        it.copy(currentDocumentState = CurrentDocumentState.GTU(state = PDFSheetState.Loading))
                    }
                    when (val result = gtuDocumentUseCase.getGtuUnsignedDocument()) {
                        is Result.Failure -> {
                            screenStateFlow.update {
                                it.copy(currentDocumentState = CurrentDocumentState.GTU(state = PDFSheetState.Error))
                            }
                        }

                        is Result.Success -> {
                            screenStateFlow.update {
                                it.copy(
                                    currentDocumentState = CurrentDocumentState.GTU(
                                        state = PDFSheetState.SuccessWithData(
                                            result.data
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            else -> Unit
        }
    }
}
