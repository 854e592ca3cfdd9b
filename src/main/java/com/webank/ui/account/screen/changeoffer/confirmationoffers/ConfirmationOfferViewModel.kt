/*
 * Loads the customer's card offer and the signed contract document, and publishes each one as
 * state for the change-offer confirmation screen. retrieveAccountOffer and retrieveOfferContract
 * each launch a coroutine in viewModelScope, call their use case and write the outcome into a
 * mutable flow. Each mutable flow is mirrored as an eagerly shared StateFlow. The waiting-request
 * state is also written from outside this class, by CountDownTimerEmail, which holds this view
 * model.
 */
package com.webank.ui.account.screen.changeoffer.confirmationoffers

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.core.AppLiveChat
import com.webank.core.model.Result as CoreResult
import com.webank.domain.core.mapper.OfferType
import com.webank.domain.core.offer.RetrieveCardOfferUseCase
import com.webank.repo.account.changeoffer.GetCustomerESigningDocumentUriUseCase
import com.webank.ui.commun.accountdetail.AccountCardOfferState
import com.webank.ui.commun.accountdetail.formatDate
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.AppConfig
import com.webank.utils.datetime.WeBankDateFormatter
import com.webank.utils.model.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ConfirmationOfferViewModel @Inject constructor(
    private val retrieveCardOfferUseCase: RetrieveCardOfferUseCase,
    private val getCustomerESigningDocumentUriUseCase: GetCustomerESigningDocumentUriUseCase,
    private val liveChatProvider: AppLiveChat,
    private val dateFormatter: WeBankDateFormatter,
    private val appConfig: AppConfig,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {

    /**
     * Left public and mutable because CountDownTimerEmail writes to it directly on every tick and
     * at finish.
     */
    val waitingRequestFlow: MutableStateFlow<ConfirmationOfferWaitingRequest> = MutableStateFlow(
        ConfirmationOfferWaitingRequest()
    )
    /**
     * Mirrors the mutable flow from viewModelScope as soon as the view model exists, so readers
     * see the default until the first update.
     */
    val waitingRequest: StateFlow<ConfirmationOfferWaitingRequest> = waitingRequestFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ConfirmationOfferWaitingRequest()
    )
    /**
     * Starts in Loading, and retrieveOfferContract puts it back to Loading before each fetch.
     */
    val pdfSheetStateFlow: MutableStateFlow<PDFSheetState> = MutableStateFlow(PDFSheetState.Loading)
    val pdfSheetState: StateFlow<PDFSheetState> = pdfSheetStateFlow.stateIn(
        viewModelScope, SharingStarted.Eagerly, PDFSheetState.Loading
    )
    val accountCardOfferFlow: MutableStateFlow<AccountCardOfferState> = MutableStateFlow(AccountCardOfferState.Loading)
    val accountCardOffer: StateFlow<AccountCardOfferState> = accountCardOfferFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        AccountCardOfferState.Loading
    )
    /**
     * Starts at BFORBASIC, and offerType exposes it without write access.
     */
    private val offerTypeFlow = MutableStateFlow(OfferType.BFORBASIC)
    val offerType: StateFlow<OfferType> = offerTypeFlow
    /**
     * Built with this view model so that its ticks and its finish update waitingRequestFlow.
     */
    val countDownTimerEmail = CountDownTimerEmail(this)
    /**
     * Read once from AppConfig when the view model is constructed.
     */
    val appConfigValue: String = appConfig.packageName

    /**
     * The offer is loaded when the view model is created, and again through retrieveAccountOffer
     * (the waiting screen's resend button).
     */
    init {
        retrieveAccountOffer()
    }

    fun onLiveChatOpen() = liveChatProvider.connect()

    fun retrieveAccountOffer() {
        viewModelScope.launch {
            // The state is not set back to Loading here, so a repeated call keeps showing the
            // previous state until the result arrives.
            when (val result = retrieveCardOfferUseCase()) {
                is CoreResult.Failure -> {
                    accountCardOfferFlow.value = AccountCardOfferState.Error
                }
                is CoreResult.Success -> {
                    val offer = result.data
                    // Missing fields fall back. With no new offer, newOfferUi shows the current
                    // offer while newOffer stays null. A missing immediateChange counts as true,
                    // and absent dates stay null instead of being formatted.
                    accountCardOfferFlow.value = AccountCardOfferState.Success(
                        offerType = offer.currentOffer,
                        date = offer.offerActivationDate?.formatDate(dateFormatter),
                        newOfferUi = offer.newOffer ?: offer.currentOffer,
                        newOfferDate = offer.newOfferActivationDate?.formatDate(dateFormatter),
                        isImmediateChange = offer.immediateChange ?: true,
                        newOffer = offer.newOffer
                    )
                }
            }
        }
    }

    fun retrieveOfferContract() {
        // Set before launching, so a reopened sheet shows loading instead of the last document or
        // error.
        pdfSheetStateFlow.value = PDFSheetState.Loading
        viewModelScope.launch {
            // This use case returns the utils Result type, unlike the offer use case, which
            // returns the core Result.
            when (val result = getCustomerESigningDocumentUriUseCase("SIGNED_CONTRACT")) {
                is Result.Failure -> {
                    pdfSheetStateFlow.value = PDFSheetState.Error
                }

                is Result.Success -> {
                    pdfSheetStateFlow.value = PDFSheetState.SuccessWithData(result.data)
                }
            }
        }
    }
}
