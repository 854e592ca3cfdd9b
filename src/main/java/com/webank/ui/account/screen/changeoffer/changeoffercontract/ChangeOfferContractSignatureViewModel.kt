/*
 * State for the contract signing screen lives in screenState, in startSigningFailed and in two
 * one-shot event flows. The offer and the immediate-activation flag come from navigation arguments
 * and are sent with the start call made in init. openDocument fills the current document slot with
 * a loading state, then with data or an error. sendConsentContractSigning ends in either
 * successEvents or errorEvents. Every call runs in viewModelScope; the start and consent calls
 * switch isLoading on and off around their use case, while openDocument reports its progress
 * through the PDF sheet state instead.
 */
package com.webank.ui.account.screen.changeoffer.changeoffercontract

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.screens.model.AlternativeBiometricDocumentScreenState
import com.webank.common_ui_compose.ui.screens.model.AlternativeBiometricDocumentType
import com.webank.common_ui_compose.ui.screens.model.CurrentDocumentState
import com.webank.core.AppLiveChat
import com.webank.core.model.Error
import com.webank.core.model.Result as CoreResult
import com.webank.repo.account.changeoffer.ChangerOfferConsentSigningContractUseCase
import com.webank.repo.account.changeoffer.ChangerOfferStartSigningContractUseCase
import com.webank.repo.account.changeoffer.GetCustomerESigningDocumentUriUseCase
import com.webank.repo.account.changeoffer.GetCustomerNewContractUnsignedDocumentUriUseCase
import com.webank.ui.account.screen.changeoffer.ActivationImmediatelyArg
import com.webank.ui.account.screen.changeoffer.NewOfferArg
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.AppConfig
import com.webank.utils.model.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Change-offer e-signing: starts the signing session, shows the new contract and the signing
 * conditions, then sends the consent (POST customer/offer/self/e-signing/{start,consent}).
 */
@HiltViewModel
class ChangeOfferContractSignatureViewModel @Inject constructor(
    private val newContractUnsignedDocumentUriUseCase: GetCustomerNewContractUnsignedDocumentUriUseCase,
    private val eSigningDocumentUriUseCase: GetCustomerESigningDocumentUriUseCase,
    private val startSigningContractUseCase: ChangerOfferStartSigningContractUseCase,
    private val consentSigningContractUseCase: ChangerOfferConsentSigningContractUseCase,
    private val liveChat: AppLiveChat,
    appConfig: AppConfig,
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker,
) : BaseViewModel(analyticsTracker) {

    /**
     * The single source of screen state. Every change goes through update with copy, which applies
     * atomically, so coroutines running at the same time don't overwrite each other's fields.
     */
    private val mutableScreenState = MutableStateFlow(AlternativeBiometricDocumentScreenState())
    val screenState: StateFlow<AlternativeBiometricDocumentScreenState> = mutableScreenState

    /**
     * Holds whether the latest start attempt failed. A later successful retry clears it.
     */
    private val mutableStartSigningFailed = MutableStateFlow(false)
    val startSigningFailed: StateFlow<Boolean> = mutableStartSigningFailed

    /**
     * Created with default settings, so there is no replay and no buffer. An emit with no
     * collector is dropped, and an emit with a collector suspends until the event is delivered.
     * The screen must therefore be collecting before consent is sent.
     */
    val successEvents = MutableSharedFlow<Unit>()
    val errorEvents = MutableSharedFlow<Error>()

    val appConfigValue = appConfig.packageName

    /**
     * The offer comes from the navigation arguments. A missing argument becomes an empty string,
     * and that empty string is still passed to the use cases.
     */
    private val newOffer: String = savedStateHandle[NewOfferArg] ?: ""
    /**
     * String?.toBoolean returns true only for "true", ignoring case. A missing or any other value
     * gives false.
     */
    private val activationImmediately = savedStateHandle.get<String>(ActivationImmediatelyArg).toBoolean()

    /**
     * The signing session is started once per view model instance, before the screen can act.
     * Because sendStartContractSigning is public, the screen can call it again to retry.
     */
    init {
        sendStartContractSigning()
    }

    fun sendStartContractSigning() {
        viewModelScope.launch {
            // isLoading is switched on before the call and off after it, whatever the result is.
            mutableScreenState.update { it.copy(isLoading = true) }
            val result = startSigningContractUseCase.startSigning(newOffer, activationImmediately)
            // The flag is written on every attempt. For example, a failure followed by a success
            // sets it to true and then back to false.
            mutableStartSigningFailed.value = result is CoreResult.Failure
            mutableScreenState.update { it.copy(isLoading = false) }
        }
    }

    fun sendConsentContractSigning() {
        viewModelScope.launch {
            mutableScreenState.update { it.copy(isLoading = true) }
            val result = consentSigningContractUseCase.requestConsentSigning()
            // Loading is cleared before the event is emitted, so the screen is no longer loading
            // when it reacts to the event.
            mutableScreenState.update { it.copy(isLoading = false) }
            // This is exhaustive over CoreResult. A success carries no payload to the screen, and
            // a failure forwards its Error unchanged.
            when (result) {
                is CoreResult.Success -> successEvents.emit(Unit)
                is CoreResult.Failure -> errorEvents.emit(result.error)
            }
        }
    }

    fun openDocument(event: AlternativeBiometricDocumentType) {
        viewModelScope.launch {
            // The sheet constructor is chosen once and used twice, first with Loading and then
            // with the outcome, so both states land in the same document slot.
            val document: (PDFSheetState) -> CurrentDocumentState = when (event) {
                // Any event other than OpenContract opens the signing conditions in the GTU slot.
                AlternativeBiometricDocumentType.OpenContract -> CurrentDocumentState::UnsignedContract
                else -> CurrentDocumentState::GTU
            }
            // The loading state is set before the fetch, so the sheet opens at once.
            mutableScreenState.update { it.copy(currentDocumentState = document(PDFSheetState.Loading)) }
            // The contract is fetched for newOffer, while the conditions are fetched by the fixed
            // SIGNING_CONDITIONS key.
            val result = when (event) {
                AlternativeBiometricDocumentType.OpenContract -> newContractUnsignedDocumentUriUseCase.execute(newOffer)
                else -> eSigningDocumentUriUseCase.getESigningDocumentUri(SIGNING_CONDITIONS)
            }
            // Result here is the utils.model.Result type, not CoreResult. A success passes its
            // data to the sheet, and any failure becomes PDFSheetState.Error with no detail.
            val state = when (result) {
                is Result.Success -> PDFSheetState.SuccessWithData(result.data)
                is Result.Failure -> PDFSheetState.Error
            }
            // Each launch writes the slot on its own. If two documents are opened in quick
            // succession, the call that finishes last decides what is shown.
            mutableScreenState.update { it.copy(currentDocumentState = document(state)) }
        }
    }

    /**
     * Forwards to AppLiveChat.connect and returns whatever that call returns.
     */
    fun onLiveChatButtonClicked() = liveChat.connect()

    private companion object {
        // The key passed to the e-signing document use case to fetch the signing conditions.
        const val SIGNING_CONDITIONS = "SIGNING_CONDITIONS"
    }
}
