/*
 * Loads the card offers once when the view model is created and maps each one to a change-offer UI
 * model that compares it with the user's current offer. The UI model shows the advantages gained,
 * lost or kept. The result reaches the screen through offersState, and load failures go out once
 * through errorEvent. Downloading the pricing document sets a loading flag inside the success
 * state, then emits a one-shot sheet event carrying either the document data or an error. Sheet
 * events use a SharedFlow without replay, so only collectors that are active when an event is
 * emitted receive it.
 */
package com.webank.ui.account.screen.changeoffer.displayoffers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.common_ui_compose.ui.screens.offer.Advantages
import com.webank.common_ui_compose.ui.screens.offer.ChoiceOfOfferSheetState
import com.webank.common_ui_compose.ui.screens.offer.ChoiceOfOffersState
import com.webank.common_ui_compose.ui.screens.offer.toAdvantageUIModel
import com.webank.common_ui_compose.ui.screens.offer.toChangeOfferUIModel
import com.webank.core.AppLiveChat
import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.domain.core.mapper.OfferType
import com.webank.domain.core.offer.GetCardOffersUseCase
import com.webank.domain.core.offer.Offer
import com.webank.domain.remoteconfig.featureflags.GetPricingDocumentUriUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.AppConfig
import com.webank.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DisplayOfferViewModel @Inject constructor(
    private val getCardOffersUseCase: GetCardOffersUseCase,
    private val pricingDocumentUriUseCase: GetPricingDocumentUriUseCase,
    val liveChatProvider: AppLiveChat,
    appConfig: AppConfig,
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {

    val errorEvent = SingleLiveEvent<Error>()
    /**
     * May be null. Null, or any value other than the BFORZEN name, makes the BASIC offer count as
     * the current one.
     */
    private val offerName = savedStateHandle.get<String>("OFFER_NAME")
    private val offers = ArrayList<Offer>()
    /**
     * Starts as Still and stays Still if loading fails or no offer matches the current type.
     */
    private val mutableOffersState = MutableStateFlow<ChoiceOfOffersState>(ChoiceOfOffersState.Still)
    val offersState: StateFlow<ChoiceOfOffersState> = mutableOffersState.asStateFlow()
    /**
     * Created with no replay and no buffer, so emit suspends until every active collector has
     * taken the event.
     */
    private val mutableSheetEvents = MutableSharedFlow<ChoiceOfOfferSheetState>()
    val sheetEvents: SharedFlow<ChoiceOfOfferSheetState> = mutableSheetEvents.asSharedFlow()
    val appConfigValue : String = appConfig.packageName
    init {
        this.viewModelScope.launch {
            // Runs once per view model instance, and a failure is not retried here.
            when (val offerResult = getCardOffersUseCase.execute()) {
                is Result.Success -> {
                    this@DisplayOfferViewModel.offers.addAll(offerResult.data)
                    val offers = offerResult.data
                    val currentOffer = offers.firstOrNull {
                        // Compares against two different OfferType classes. The mapper's BFORZEN
                        // name chooses BOOST from the domain offer type, and anything else chooses
                        // BASIC. The first offer whose type name matches is taken as the current
                        // one.
                        it.type.name == if (offerName == OfferType.BFORZEN.name) com.webank.domain.core.offer.OfferType.BOOST.name else com.webank.domain.core.offer.OfferType.BASIC.name
                    }
                    // If no offer matches, the state is left untouched, so the screen keeps
                    // showing Still.
                    if (currentOffer != null) {
                        mutableOffersState.update {
                            // The offer with the highest score is shown as selected
                            val bestOffer = offers.maxBy { it.score }
                            ChoiceOfOffersState.ChoiceOfOffersSuccess(
                                choiceOfOffers = offers.map { offer ->
                                    val allAdvantagesWithoutDuplicate =
                                        currentOffer.advantages.intersect(offer.advantages.toSet())
                                    // Selection compares scores only, so several offers with the
                                    // top score are all marked selected.
                                    val isSelected = bestOffer.score == offer.score
                                    val isCurrentOffer = currentOffer.name == offer.name
                                    return@map when {
                                        // For a lower-scored offer, the advantages to lose are the
                                        // current offer's minus the shared ones. With the example
                                        // above, that is {B, C}, listed beside the offer's own
                                        // advantages.
                                        currentOffer.score > offer.score -> offer.toChangeOfferUIModel(
                                            Advantages.Downgrade(
                                                basicAdvantages = offer.advantages.map { it.toAdvantageUIModel() },
                                                advantageToLose = currentOffer.advantages.toMutableList()
                                                    .apply { removeAll(allAdvantagesWithoutDuplicate) }
                                                    .map { it.toAdvantageUIModel() },
                                            ),
                                            isSelected = isSelected,
                                            isCurrentOffer = isCurrentOffer,
                                        )

                                        // For a higher-scored offer, the advantages to gain are
                                        // the offer's minus the shared ones, which is {D} in the
                                        // example. They are shown on top of the current offer's
                                        // advantages.
                                        currentOffer.score < offer.score -> offer.toChangeOfferUIModel(
                                            Advantages.Upgrade(
                                                basicAdvantages = currentOffer.advantages.map { it.toAdvantageUIModel() },
                                                advantageToGain = offer.advantages.toMutableList()
                                                    .apply { removeAll(allAdvantagesWithoutDuplicate) }
                                                    .map { it.toAdvantageUIModel() }
                                            ),
                                            isSelected = isSelected,
                                            isCurrentOffer = isCurrentOffer,
                                        )

                                        else -> offer.toChangeOfferUIModel(
                                            Advantages.Simple(
                                                advantageList = offer.advantages.map { it.toAdvantageUIModel() },

                                                ),
                                            isSelected = isSelected,
                                            isCurrentOffer = isCurrentOffer,
                                        )
                                    }

                                }.toList(),
                                loadingDocument = false
                            )
                        }
                    }
                }
                is Result.Failure -> {
                    // postValue delivers the error to observers on the main thread as a single
                    // event.
                    errorEvent.postValue(offerResult.error)
                    // Replaces any earlier state with Still, so no offer list stays visible after
                    // a failed load.
                    mutableOffersState.update { ChoiceOfOffersState.Still }
                }
            }
        }
    }

    /**
     * Changes only the success state. Calls made before offers have loaded, or after a failure,
     * leave the state as it is.
     */
    private fun setLoading(boolean: Boolean) = mutableOffersState.update {
        if (it is ChoiceOfOffersState.ChoiceOfOffersSuccess) {
            it.copy(loadingDocument = boolean)
        } else it
    }

    fun onLiveChatButtonClicked() = liveChatProvider.connect()

    fun onDownloadPricingDocument() {
        viewModelScope.launch {
            setLoading(true)
            // The loading flag is set before the request so the screen can show progress while the
            // call suspends.
            when (val offerResult = pricingDocumentUriUseCase.getPricingDocumentUri()) {
                is Result.Failure -> {
                    errorEvent.postValue(offerResult.error)
                    // Loading is cleared before the emit because emit may suspend until collectors
                    // receive the event.
                    setLoading(false)
                    mutableSheetEvents.emit(ChoiceOfOfferSheetState.Error)
                }
                is Result.Success -> {
                    setLoading(false)
                    // Passes the fetched document data with an empty string as the second
                    // argument.
                    mutableSheetEvents.emit(ChoiceOfOfferSheetState.Documents(offerResult.data, ""))
                }
            }
        }
    }
}
