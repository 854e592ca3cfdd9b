/*
 * Holds the state for a card limits screen. It reads a card id and a physical-card flag from the
 * saved state, fetches that card's limits on creation and reduces them to at most one payment and
 * one withdrawal limit for the UI. Fetch outcomes go into a StateFlow that moves from Idle to
 * loading and then to a success or error state, while one-off results are posted as
 * SingleLiveEvents. Updating a limit sends the chosen type and amount with a confirmation id and
 * reports which kind of limit succeeded.
 */
package com.webank.ui.card.cardstatusentry.limits

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.webank.core.AppLogger
import com.webank.core.model.Result
import com.webank.repo.card.limits.CardsLimitsUseCase
import com.webank.repo.card.limits.UpdateCardLimitsUseCase
import com.webank.repo.card.model.Amount
import com.webank.repo.card.model.CardLimitEnum
import com.webank.repo.card.model.RequestedCardLimit
import com.webank.utils.SingleLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CardLimitsViewModel @Inject constructor(
    val cardsLimitsUseCase: CardsLimitsUseCase,
    val updateLimitsUseCase: UpdateCardLimitsUseCase,
    savedStateHandle: SavedStateHandle,
    val appLogger: AppLogger
) : ViewModel(){

    /**
     * Nullable because the key may be absent; isPhysical maps absence to false, while the success
     * states below read cardIsPhysical directly with the same default.
     */
    val cardIsPhysical: Boolean? = savedStateHandle["card_is_physical"]
    val isPhysical: Boolean = cardIsPhysical ?: false
    /**
     * When absent, init starts no fetch, state stays Idle, and updateCardLimits posts Error.
     */
    val cardId: String? = savedStateHandle["card_id"]

    /**
     * Set only by getCardLimits; retrieveCardLimits never posts to it.
     */
    val limitsFetchResult = SingleLiveEvent<Boolean>()
    val updateResult = SingleLiveEvent<UpdateCardLimitsResult>()

    private val mutableState = MutableStateFlow<CardLimitsState>(CardLimitsState.Idle)
    /**
     * Eagerly starts collecting at once in viewModelScope, so state follows mutableState for the
     * whole life of the ViewModel.
     */
    val state: StateFlow<CardLimitsState> = mutableState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = CardLimitsState.Idle
    )

    init{
        cardId?.let {
            retrieveCardLimits(it)
        }
    }


    /**
     * Reports only whether the fetch succeeded, through limitsFetchResult; state shows loading
     * during the fetch and then returns to its previous value, and the fetched limits are not stored in it.
     */
    fun getCardLimits(cardId: String) {
        // Kept so the loading state can be undone once the fetch ends.
        val previousState = mutableState.value
        mutableState.update { CardLimitsState.LoadingCardLimitsState }
        viewModelScope.launch {
            when(val limits = cardsLimitsUseCase(cardId)){
                is Result.Success ->
                    limitsFetchResult.value = true

                is Result.Failure ->
                    limitsFetchResult.value = false
            }
            // The earlier state comes back only if the state is still loading, so a result that
            // another call wrote meanwhile, such as a success from retrieveCardLimits, is not
            // overwritten.
            mutableState.compareAndSet(CardLimitsState.LoadingCardLimitsState, previousState)
        }
    }

    fun retrieveCardLimits(cardId: String) {
        // No earlier state is kept here, because every branch below replaces loading with a
        // success or error state.
        mutableState.update { CardLimitsState.LoadingCardLimitsState }
        viewModelScope.launch {
            when(val limits = cardsLimitsUseCase(cardId)) {
                is Result.Success -> {
                    val data = limits.data
                    /** Check count limits:  if size == 1 we need to check if the limit is a PAYMENT one */
                    when (data.cardLimit.size) {
                        // Example: a single WITHDRAWAL limit gives no payment and a withdrawal
                        // limit; a single limit of any other non-PAYMENT type gives neither.
                        1 -> {
                            /** only PAYMENT limit */
                            if (data.cardLimit[0].type == CardLimitEnum.PAYMENT) {
                                mutableState.update {
                                    // The card id comes from saved state, not the parameter, so
                                    // the state carries the saved id, or empty text if it is
                                    // absent, whatever id was fetched.
                                    CardLimitsState.SuccessCardLimitsState(
                                        cardId = this@CardLimitsViewModel.cardId ?: "",
                                        isPhysical = cardIsPhysical ?: false,
                                        paymentUILimit = data.cardLimit.firstOrNull()?.buildLimitCardUI(),
                                    )
                                }

                            /** only a non-PAYMENT limit: used only if it is a WITHDRAWAL one */
                            } else {
                                mutableState.update {
                                    CardLimitsState.SuccessCardLimitsState(
                                        cardId = this@CardLimitsViewModel.cardId ?: "",
                                        isPhysical = cardIsPhysical ?: false,
                                        paymentUILimit = null,
                                        withdrawalUILimit = data.cardLimit.firstOrNull { cardLimit -> cardLimit.type == CardLimitEnum.WITHDRAWAL }?.buildLimitCardUI(),
                                    )
                                }
                            }
                        }
                        /**
                         * no limit or several limits:
                         * take the first PAYMENT and the first WITHDRAWAL limit
                         */
                        else -> {
                            // An empty list gives no limits at all, and later entries of a type
                            // already found are ignored. Example: [WITHDRAWAL, PAYMENT, PAYMENT]
                            // takes the second entry as payment and the first as withdrawal.
                            val paymentUILimit: LimitCardUI? =
                                data.cardLimit.firstOrNull { cardLimit -> cardLimit.type == CardLimitEnum.PAYMENT }?.buildLimitCardUI()
                            val withdrawalUILimit: LimitCardUI? =
                                data.cardLimit.firstOrNull { cardLimit -> cardLimit.type == CardLimitEnum.WITHDRAWAL }?.buildLimitCardUI()
                            mutableState.update {
                                CardLimitsState.SuccessCardLimitsState(
                                    cardId = this@CardLimitsViewModel.cardId ?: "",
                                    isPhysical = cardIsPhysical ?: false,
                                    paymentUILimit = paymentUILimit,
                                    withdrawalUILimit = withdrawalUILimit
                                )
                            }
                        }
                    }
                }

                is Result.Failure ->{
                    // Label and code are kept in state for display, and the label is also logged.
                    mutableState.update { CardLimitsState.ErrorCardLimitsState(label = limits.error.label, code = limits.error.code)}
                    appLogger.logWarning(limits.error.label)
                }

            }
        }
    }

    fun updateCardLimits(type: TypeCardLimit, amount: Amount, confirmationId: String) {
        viewModelScope.launch {
            // Checked inside the coroutine, so the Error event is posted from there; after this
            // check cardId is used as non-null.
            if(cardId == null){
                appLogger.logWarning("Error in updating card limits, cardId is null")
                updateResult.value = UpdateCardLimitsResult.Error
                return@launch
            }
            // The limit type is sent as the enum constant's name.
            val requestedCardLimit = RequestedCardLimit(cardId, type.name, amount)
            val result =
                updateLimitsUseCase(cardId, requestedCardLimit, confirmationId)

            when(result){
                is Result.Success -> {
                    // The success event names the kind of limit that changed, so the screen can
                    // tell a payment update from a withdrawal update.
                    when(type){
                        TypeCardLimit.PAYMENT -> updateResult.setValue(UpdateCardLimitsResult.SuccessPayment)
                        TypeCardLimit.WITHDRAWAL -> updateResult.setValue(UpdateCardLimitsResult.SuccessWithdrawal)
                    }
                }
                is Result.Failure -> {
                    // A failed update leaves the state flow unchanged; only the event and the log
                    // record it.
                    updateResult.value = UpdateCardLimitsResult.Error
                    appLogger.logWarning("Error in updating card limits", result.error)
                }
            }
        }
    }

}
