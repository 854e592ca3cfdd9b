/*
 * Loads the user's card offers, shows them with the highest-scoring offer preselected, fetches
 * rates documents for single offers, and saves the offer the user picks. The `offers` list is the
 * shared source: `getChoiceOfOffers` fills it and builds `uiStateFlow` from it in the same order,
 * so a UI position maps straight to an index in it. `updateSelectedOffer` depends on that mapping,
 * so it needs a successful fetch first. Failures go to `errorEvent` and saved choices to
 * `navigationEvent`. Rates documents go out through `documentEvents`, and the rates-document
 * feature flag is mirrored into two state flows from `init`.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.RegistrationEventTag
import com.webank.common_ui_compose.ui.screens.offer.ChoiceOfOffersState
import com.webank.common_ui_compose.ui.screens.offer.toChoiceOfOfferUIModel
import com.webank.core.AppLogger
import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.data.account.AdvantageDto
import com.webank.data.account.JsonInfoAdvantageType
import com.webank.data.account.OfferDto
import com.webank.data.account.OfferTypeResponse
import com.webank.domain.core.offer.GetCardOffersUseCase
import com.webank.domain.core.offer.Offer
import com.webank.domain.core.offer.SaveSelectedOfferUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.acquisition.applicant.usecase.GetApplicantOfferRatesDocumentUseCase
import com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.models.DownloadedRatesOfferDocument
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.AppConfig
import com.webank.utils.SingleLiveEvent
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.di.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/***
 * Choice of offer view model.
 * Holds the user offers retrieved from the backend, the state of the related view
 * and a navigation event that moves outside this flow.
 *
 * **/
@HiltViewModel
class RegistrationChoiceOfOffersViewModel @Inject constructor(
    private val getCardOffersUseCase: GetCardOffersUseCase,
    private val saveSelectedOfferUseCase: SaveSelectedOfferUseCase,
    private val applicantOfferRatesDocumentUseCase: GetApplicantOfferRatesDocumentUseCase,
    dispatcherProvider: DefaultDispatcherProvider,
    private val featureFlagUseCase: GetFeatureFlagUseCase,
    private val appLogger: AppLogger,
    appConfig: AppConfig,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {

    /**
     * Stored under the `DispatcherProvider` type, so this class needs only that type's members
     * from the injected default provider.
     */
    internal val dispatcherProvider: DispatcherProvider = dispatcherProvider

    val errorEvent = SingleLiveEvent<Error>()

    /**
     * Filled by `getChoiceOfOffers` in backend order; `updateSelectedOffer` indexes it by the
     * position the UI reports.
     */
    internal val offers: ArrayList<Offer> = arrayListOf()

    /**
     * Starts as `Still` and returns to `Still` when fetching offers fails; it becomes
     * `ChoiceOfOffersSuccess` only after a successful fetch.
     */
    internal val uiStateFlow = MutableStateFlow<ChoiceOfOffersState>(ChoiceOfOffersState.Still)
    val uiState: StateFlow<ChoiceOfOffersState> = uiStateFlow.asStateFlow()

    val navigationEvent = SingleLiveEvent<Unit>()

    /**
     * Has no replay or buffer, so `emit` suspends until every current collector takes the
     * document, and a document emitted with no collector is lost.
     */
    internal val documentEvents = MutableSharedFlow<DownloadedRatesOfferDocument>()
    val downloadedOffersRatesDocument = documentEvents

    internal val ratesDocumentEnabled = MutableStateFlow(false)

    /**
     * The application package name from `AppConfig`.
     */
    val configValue = appConfig.packageName

    internal val ratesDocumentEnabledState = MutableStateFlow(false)

    init {

        // Both states follow the rates document feature flag
        viewModelScope.launch {
            // Each collection runs in its own child coroutine because `collect` suspends for as
            // long as the flag flow keeps emitting; in a single coroutine, the second collection
            // would wait for the first to end.
            launch {
                featureFlagUseCase.getFeatureFlag(
                    "IS_CHOICE_OF_OFFER_RATES_DOCUMENT_ACTIVE"
                ).collect {
                        // Every emitted flag value replaces the previous one, so this state
                        // follows the latest remote value.
                        isEnabled -> ratesDocumentEnabled.update { isEnabled }
                }
            }
            launch{

                featureFlagUseCase.getFeatureFlag(
                    "IS_CHOICE_OF_OFFER_RATES_DOCUMENT_ACTIVE"
                ).collect {
                        isEnabled ->  ratesDocumentEnabledState.update { isEnabled }
                }
            }
        }

    }

    /**
     * Method that fetches an offer's rates document from the backend, also when it
     * was downloaded before.
     *
     * @param offerId -> Id of the offer whose document is fetched.
     * */
    internal suspend fun downloadDocumentsForOffer(offerId: String) {
        // The document is fetched again on every call, with no cache in this class.
        coroutineScope {
            when (val result = applicantOfferRatesDocumentUseCase.getOfferRatesDocument(offerId)) {
                is Result.Failure -> {
                    val error = result.error
                    appLogger.logWarning("Error fetching or downloading offer rates document with error $error")

                    errorEvent.postValue(error)

                    // The loading flag is cleared only on a success state. Any other state, such
                    // as `Still`, is left unchanged because it has no `loadingDocument` field.
                    uiStateFlow.update { state ->
                        when (state) {
                            is ChoiceOfOffersState.ChoiceOfOffersSuccess -> {
                                state.copy(loadingDocument = false)
                            }
                            else -> {
                                state
                            }
                        }
                    }
                }
                is Result.Success -> {
                    appLogger.logInfo("Rates Document fetched correctly")

                    uiStateFlow.update { state ->
                        when (state) {
                            is ChoiceOfOffersState.ChoiceOfOffersSuccess -> {
                                state.copy(loadingDocument = false)
                            }
                            else -> {
                                state
                            }
                        }
                    }

                    // The state is updated before the emit because the emit can suspend while
                    // collectors receive the document.
                    documentEvents.emit(
                        DownloadedRatesOfferDocument(
                            uri = result.data,
                            offerName = offerId
                        )
                    )
                }
            }
        }
    }

    internal suspend fun getChoiceOfOffers() {
        coroutineScope {
            // Any failure resets the screen to `Still`. A success replaces the whole state with a
            // new offers list.
            when (val result = getCardOffersUseCase.execute()) {
                is Result.Failure -> {
                    val error = result.error
                    appLogger.logWarning("Error fetching user errors $error")
                    errorEvent.postValue(error)
                    uiStateFlow.update { ChoiceOfOffersState.Still }
                }
                is Result.Success -> {
                    val cardOffers = result.data
                    appLogger.logInfo("User choices fetched successfully $cardOffers")

                    // The list is appended to, not replaced, and the UI model below is built from
                    // this list, not from `cardOffers` alone.
                    offers.addAll(cardOffers)

                    // The offer with the highest score is shown as the default one
                    val defaultOffer = cardOffers.maxByOrNull { it.score }

                    // Example: scores 3, 7 and 5 mark only the second offer as selected. When
                    // scores tie, `maxByOrNull` keeps the first highest one. If the list is empty,
                    // `defaultOffer` is null and nothing is selected. The check uses reference
                    // identity (`===`), so an equal but different instance is not marked.
                    uiStateFlow.update {
                        val offersUiModel = this@RegistrationChoiceOfOffersViewModel.offers.map { offer ->
                            offer.toChoiceOfOfferUIModel(isSelected = offer === defaultOffer)
                        }
                        ChoiceOfOffersState.ChoiceOfOffersSuccess(
                            choiceOfOffers = offersUiModel,
                            loadingDocument = false
                        )
                    }
                }
            }
        }
    }

    /*** Saves the offer at [position] as the user's selected offer,
     * emits the navigation event and tracks
     * [RegistrationEventTag.ChoiceOfOffersContinueButtonClicked].
     *
     * **/
    suspend fun updateSelectedOffer(position: Int) = coroutineScope {

        // Throws `IndexOutOfBoundsException` if `position` is outside the fetched offers, for
        // example when this runs before `getChoiceOfOffers` has succeeded.
        val selectedOffer = offers[position]

        // The domain offer is turned into a DTO by matching enum constant names. `valueOf` throws
        // `IllegalArgumentException` if a type or advantage name has no constant with the same
        // name in the DTO enums.
        val offer = OfferDto(
            type = OfferTypeResponse.valueOf(selectedOffer.type.name),
            name = selectedOffer.name,
            score = selectedOffer.score,
            price = selectedOffer.price,
            shortDescription = selectedOffer.shortDescription,
            promotionalPrice = selectedOffer.promotionalPrice,
            promotionalPriceTitle = selectedOffer.promotionalPriceTitle,
            promotionalPriceDescription = selectedOffer.promotionalPriceDescription,
            promotionalPriceCta = selectedOffer.promotionalPriceCta,
            promotionalPriceLink = selectedOffer.promotionalPriceLink,
            advantages = selectedOffer.advantages.map { advantage ->
                AdvantageDto(iconType = JsonInfoAdvantageType.valueOf(advantage.type.name))
            }
        )

        // The repository is reached through the use case and called directly. Navigation and
        // tracking happen only after this call returns without throwing.
        saveSelectedOfferUseCase.choiceOfOfferRepository.setSelectedOffer(
            offer = offer
        )

        // Set directly, unlike `errorEvent`, which is posted.
        navigationEvent.value = Unit

        // The event carries the offer's name, not its position or type.
        trackEvent(RegistrationEventTag.ChoiceOfOffersContinueButtonClicked(selectedOffer.name))
    }
}
