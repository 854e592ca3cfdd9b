/*
 * Drives the screen shown while a bank account is being opened. refresh loads the applicant
 * summary and, for some statuses, the current account, then turns the outcome into one
 * BankAccountCreationState or a navigation event. A received payment reference also sets
 * hasPaymentReference from the stored uploaded-document id. Document downloads write to one of two
 * PDF sheet flows, chosen by whether the type is the signed contract. saveClickAction stores the
 * click, forces a token refresh and sends the main-screen event only when the refresh succeeds.
 */
package com.webank.ui.account.screen.confirmation

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.core.AppLiveChat
import com.webank.core.model.DocumentType
import com.webank.core.model.Result
import com.webank.domain.core.GetApplicantSummaryUseCase
import com.webank.domain.core.GetDocumentUploadedUseCase
import com.webank.domain.core.RetrieveCurrentAccountUseCase
import com.webank.domain.core.downloaddocuments.DownloadDocumentsManager
import com.webank.domain.core.mapper.AccountAccessStatus
import com.webank.domain.core.model.ApplicationStatus
import com.webank.repo.account.account.ForceRefreshTokenUseCase
import com.webank.repo.account.account.StoreIbanDiscoverButtonClickActionUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.AppConfig
import com.webank.utils.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BankAccountCreationViewModel @Inject constructor(
    val appConfig: AppConfig,
    private val retrieveCurrentAccountUseCase: RetrieveCurrentAccountUseCase,
    private val storeIbanDiscoverButtonClickActionUseCase: StoreIbanDiscoverButtonClickActionUseCase,
    private val getApplicantSummaryUseCase: GetApplicantSummaryUseCase,
    private val downloadDocumentsManager: DownloadDocumentsManager,
    private val liveChatProvider: AppLiveChat,
    private val getDocumentUploadedUseCase: GetDocumentUploadedUseCase,
    private val forceRefreshTokenUseCase: ForceRefreshTokenUseCase,
    analyticsTracker: AnalyticsTracker,
) : BaseViewModel(analyticsTracker) {

    /**
     * The channel buffers events, and shareIn collects from it only while the screen is
     * subscribed, so an event sent before the screen subscribes is delivered once it does.
     */
    private val _eventChannel = Channel<BankAccountCreationEvent>(Channel.BUFFERED)
    /**
     * The default replay of zero means an event reaches only the collectors present when the
     * upstream reads it from the channel, so a later subscriber does not see it again.
     */
    val events: SharedFlow<BankAccountCreationEvent> = _eventChannel.receiveAsFlow()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    private val _state: MutableStateFlow<BankAccountCreationState> =
        MutableStateFlow(BankAccountCreationState.Idle)
    /**
     * Lazily shows Idle until the first collector starts the sharing, even though init has already
     * set _state to Loading. After that the flow mirrors _state and keeps running after collectors
     * leave.
     */
    val state: StateFlow<BankAccountCreationState> =
        _state.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            BankAccountCreationState.Idle
        )

    /**
     * Becomes true only when a payment reference arrives and an uploaded document id is stored.
     * refresh never resets it to false.
     */
    private val _hasPaymentReference: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val hasPaymentReference: StateFlow<Boolean> = _hasPaymentReference

    /**
     * Starts at Loading so the sheet shows a loader before any download has run. Only
     * signed-contract downloads write here.
     */
    private val _signedContractPdfState = MutableStateFlow<PDFSheetState>(PDFSheetState.Loading)
    val signedContractPdfState: StateFlow<PDFSheetState> =
        _signedContractPdfState.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            PDFSheetState.Loading
        )

    /**
     * Every document type other than SIGNED_CONTRACT shares this flow, so two such downloads
     * running at once overwrite each other's state.
     */
    private val _otherDocumentPdfState = MutableStateFlow<PDFSheetState>(PDFSheetState.Loading)
    val otherDocumentPdfState: StateFlow<PDFSheetState> =
        _otherDocumentPdfState.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            PDFSheetState.Loading
        )

    /**
     * Public and mutable. refresh sets it to true at the start and to false on each way out of its
     * coroutine.
     */
    val isLoading = MutableStateFlow(false)


    init {
        // Starts the first load when the view model is created, so the screen does not need to ask
        // for it.
        refresh()
    }

    fun onLiveChatButtonClicked() = liveChatProvider.connect()

    /**
     * Reads the applicant's status again and the account it leads to.
     */
    fun refresh() {
        // Set before launching the coroutine, so the screen sees Loading at once, even before the
        // suspend calls run.
        _state.update { BankAccountCreationState.Loading }

        viewModelScope.launch {
            isLoading.emit(true)
            when (val applicantSummaryResult = getApplicantSummaryUseCase.execute()) {
                is Result.Success -> {
                    val applicantSummary = applicantSummaryResult.data
                    when (applicantSummary.status) {
                        // Only this status reads the current account, and only the first account
                        // in the returned list is checked.
                        ApplicationStatus.HUB_ACCOUNT_CREATION -> {
                            val retrieveCurrentAccountUseCaseResult =
                                retrieveCurrentAccountUseCase.execute()
                            if (retrieveCurrentAccountUseCaseResult is Result.Success) {
                                val currentAccountInfo =
                                    retrieveCurrentAccountUseCaseResult.data.firstOrNull()
                                // No account, a null access, a null status or any other status
                                // shows ConnectionError.
                                when (currentAccountInfo?.access?.status) {
                                    AccountAccessStatus.ORDERED -> {
                                        // The expiry date is formatted with DateUtils.formatter.
                                        // It becomes an empty string when the access or its
                                        // expiration date is null.
                                        updateState(state = BankAccountCreationState.SuccessAwaitingPage(
                                            iban = currentAccountInfo.iban,
                                            expiryDate = currentAccountInfo.access?.expirationDate?.let { date ->
                                                DateUtils.format(
                                                    DateUtils.formatter,
                                                    date
                                                )
                                            }.orEmpty()
                                        ))
                                    }

                                    AccountAccessStatus.ACTIVE -> {
                                        updateState(state = BankAccountCreationState.SuccessPage(iban = currentAccountInfo.iban))
                                    }

                                    // Gives the same result as the else branch below.
                                    AccountAccessStatus.CANCELLED -> {
                                        updateState(state = BankAccountCreationState.ConnectionError)
                                    }

                                    else -> {
                                        updateState(state = BankAccountCreationState.ConnectionError)
                                    }

                                }
                            } else if (retrieveCurrentAccountUseCaseResult is Result.Failure) {
                                val error = retrieveCurrentAccountUseCaseResult.error
                                // The error code is compared as a string. A 404 with
                                // biometricsConsent false goes to payment-reference handling. With
                                // consent true or null, it goes to Waiting.
                                if (error.code == "404") {
                                    //No current account found
                                    if (applicantSummary?.biometricsConsent == false) {
                                        onPaymentReferenceReceived(applicantSummary?.paymentReference)
                                    } else {
                                        updateState(state = BankAccountCreationState.Waiting)
                                    }
                                } else if (error.code == "503" && error.title == "bna-accounts-creation-failed") {
                                    updateState(state = BankAccountCreationState.AccountCreationFailed)
                                } else {
                                    updateState(state = BankAccountCreationState.ConnectionError)
                                }
                            }

                        }

                        ApplicationStatus.HUB_AWAITING_TRANSFER -> {
                            // Shows the waiting-for-transfer state, or ConnectionError if the
                            // summary has no payment reference.
                            onPaymentReferenceReceived(applicantSummary?.paymentReference)
                        }

                        ApplicationStatus.HUB_LEGAL_REJECTED -> {
                            // The state is left at Loading here, because the screen is expected to
                            // navigate away on this event.
                            _eventChannel.trySend(BankAccountCreationEvent.NavigateToRejectedAccountCreationScreen)
                        }

                        else -> {
                            updateState(state = BankAccountCreationState.Waiting)
                        }
                    }
                }

                is Result.Failure -> {
                    updateState(state = BankAccountCreationState.ConnectionError)
                    // Emitted here because the early return below skips the emit at the end of the
                    // coroutine.
                    isLoading.emit(false)
                    return@launch
                }
            }
            isLoading.emit(false)
        }
    }

    /**
     * Public, so the screen can also call it directly. A null reference gives ConnectionError.
     * Otherwise hasPaymentReference is set from whether the stored uploaded-document id is
     * non-null and non-empty, and the state becomes WaitingTransfer with that reference.
     */
    fun onPaymentReferenceReceived(paymentReference: String?) {
        if (paymentReference != null) {
            val documentUploadedId = getDocumentUploadedUseCase.repository.uploadedDocumentId
            _hasPaymentReference.value = !documentUploadedId.isNullOrEmpty()
            updateState(
                state = BankAccountCreationState.WaitingTransfer(
                    reference = paymentReference
                )
            )
        } else {
            updateState(state = BankAccountCreationState.ConnectionError)
        }
    }

    /**
     * Replaces the current state whatever it was. The lambda ignores the previous value.
     */
    private fun updateState(state: BankAccountCreationState) {
        _state.update { state }
    }


    /**
     * Each call launches its own coroutine. The manager's onStart, onSuccess and onError callbacks
     * each route to the flow that matches documentType.
     */
    fun downloadDocumentData(documentType: DocumentType) {
        viewModelScope.launch {
            downloadDocumentsManager.downloadDocumentData(
                documentType = documentType,
                onStart = {
                    if (documentType == DocumentType.SIGNED_CONTRACT) {
                        _signedContractPdfState.update { PDFSheetState.Loading }
                    } else {
                        _otherDocumentPdfState.update { PDFSheetState.Loading }
                    }
                },
                onSuccess = { documentData ->
                    if (documentType == DocumentType.SIGNED_CONTRACT) {
                        _signedContractPdfState.update { PDFSheetState.SuccessWithData(documentData) }
                    } else {
                        _otherDocumentPdfState.update { PDFSheetState.SuccessWithData(documentData) }
                    }
                },
                onError = { error ->
                    if (documentType == DocumentType.SIGNED_CONTRACT) {
                        // The error passed to onError is dropped. The sheet only learns that the
                        // download failed.
                        _signedContractPdfState.update { PDFSheetState.Error }
                    } else {
                        _otherDocumentPdfState.update { PDFSheetState.Error }
                    }
                }
            )
        }
    }

    /**
     * Records the click before refreshing the token, so the click is stored even when the refresh
     * fails.
     */
    fun saveClickAction() {
        viewModelScope.launch {
            storeIbanDiscoverButtonClickActionUseCase()

            // On failure nothing is emitted and the user stays on this screen. The result is used
            // only to choose the branch.
            when (val result = forceRefreshTokenUseCase.forceRefreshToken()) {
                is Result.Failure -> {
                }

                is Result.Success -> {
                    // Navigation happens only after a successful forced token refresh.
                    _eventChannel.trySend(BankAccountCreationEvent.NavigateToMainScreen)
                }
            }
        }
    }
}
