/*
 * Loads card insurance details and insurance PDFs for the details screen, and exposes each as a
 * lazily shared state flow that starts at Loading. A feature flag read once at creation can force
 * French content. Both loaders read that flag's current value when they are called, so until the
 * flag arrives they use the device locale's language. Each load result replaces its state with
 * success or error. The tap handlers record analytics events, and the services tap also fires a
 * one-shot event.
 */
package com.webank.ui.credit.screen.cardinsurancedetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.CreditInsuranceEventTag
import com.webank.analytics.core.model.screen.CreditInsuranceScreenTag
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.core.model.Result
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.credit.model.PDF
import com.webank.repo.credit.usecase.GetCardInsuranceDetailsUseCase
import com.webank.repo.credit.usecase.GetPdfUseCase
import com.webank.utils.AppConfig
import com.webank.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CardInsuranceDetailsViewModel @Inject constructor(
    private val getCardInsuranceDetailsUseCase: GetCardInsuranceDetailsUseCase,
    private val getPdfUseCase: GetPdfUseCase,
    private val getFeatureFlagUseCase: GetFeatureFlagUseCase,
    private val appConfig: AppConfig,
    val analyticsTracker: AnalyticsTracker,
    private val locale: Locale
) : ViewModel() {

    /**
     * Holds the French-only flag, which stays false until the init coroutine stores the first
     * value of the feature flag.
     */
    private val frenchOnlyFlag = MutableStateFlow(false)

    init {
        // Only the first emission is taken, so later changes to the flag while this ViewModel
        // lives are ignored.
        viewModelScope.launch {
            frenchOnlyFlag.update {
                getFeatureFlagUseCase.getFeatureFlag(
                    IS_CREDIT_FR_LANGUAGE_ONLY_FEATURE_ACTIVE
                ).first()
            }
        }
    }

    private val mutableDetailsState =
        MutableStateFlow<CardInsuranceDetailsState>(CardInsuranceDetailsState.Loading)

    /**
     * Sharing starts on the first collection, and the initial value matches the backing flow, so
     * collectors see Loading before any load finishes.
     */
    val detailsState = mutableDetailsState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = CardInsuranceDetailsState.Loading
    )

    private val mutablePdfSheetState: MutableStateFlow<PDFSheetState> =
        MutableStateFlow(PDFSheetState.Loading)

    val pdfSheetState: StateFlow<PDFSheetState> = mutablePdfSheetState.stateIn(
        viewModelScope,
        started = SharingStarted.Lazily,
        PDFSheetState.Loading
    )

    val singleLiveEvent = SingleLiveEvent<Unit>()

    /**
     * Fetches the details in the resolved language: with the flag on and an English locale, it
     * still requests fr.
     */
    fun getCardInsuranceDetails() {
        viewModelScope.launch {
            val language =
                if (frenchOnlyFlag.value) LANGUAGE_FRENCH else locale.language
            // A result that is neither Success nor Failure leaves the current state unchanged.
            getCardInsuranceDetailsUseCase(language).let { result ->
                if (result is Result.Success) {
                    mutableDetailsState.update {
                        // The applicationId is filled with the app's package name from AppConfig,
                        // not with anything from the response.
                        CardInsuranceDetailsState.Success(
                            result.data,
                            appConfig.packageName
                        )
                    }
                } else if (result is Result.Failure) {
                    mutableDetailsState.update { CardInsuranceDetailsState.Error }
                }
            }
        }
    }

    /**
     * Requests the named PDF from the card insurance section in the same resolved language, and on
     * success stores the base64-encoded content unchanged in the sheet state.
     */
    fun retrieveInsurancePdf(pdf: PDF) {
        viewModelScope.launch {
            val language =
                if (frenchOnlyFlag.value) LANGUAGE_FRENCH else locale.language
            getPdfUseCase(language, SECTION_CARD_INSURANCE, pdf.name).let { result ->
                if (result is Result.Success) {
                    mutablePdfSheetState.update {
                        PDFSheetState.SuccessWithData(
                            pdfFileData = result.data.b64EncodedContent
                        )
                    }
                } else if (result is Result.Failure) {
                    mutablePdfSheetState.update { PDFSheetState.Error }
                }
            }
        }
    }

    /**
     * Tags the FAQ answer event with the id of the clicked question, under the details page
     * screen.
     */
    fun onQuestionClicked(questionId: String) {
        analyticsTracker.trackEvent(
            CreditInsuranceEventTag.ProductDetailsEventTag.FaqAnswerClick(questionId),
            CreditInsuranceScreenTag.CardInsuranceDetailPage
        )
    }

    fun onCallHelpLine() {
        analyticsTracker.trackEvent(
            CreditInsuranceEventTag.ProductDetailsEventTag.HelpLineCall,
            CreditInsuranceScreenTag.CardInsuranceDetailPage
        )
    }

    fun onInsuranceServicesAccess() {
        analyticsTracker.trackEvent(
            CreditInsuranceEventTag.ProductDetailsEventTag.CardInsuranceServicesAccess,
            CreditInsuranceScreenTag.CardInsuranceDetailPage
        )
        // Notifies observers once per tap, after the analytics event has been tracked.
        singleLiveEvent.call()
    }

    companion object {
        /**
         * This language code is sent instead of the locale's language when the French-only flag is
         * on.
         */
        private const val LANGUAGE_FRENCH = "fr"
        private const val SECTION_CARD_INSURANCE = "cardInsurance"
        private const val IS_CREDIT_FR_LANGUAGE_ONLY_FEATURE_ACTIVE =
            "IS_CREDIT_FR_LANGUAGE_ONLY_FEATURE_ACTIVE"
    }
}
