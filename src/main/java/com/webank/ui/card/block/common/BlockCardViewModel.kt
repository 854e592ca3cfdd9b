/*
 * Reads the card to block from the saved navigation arguments, exposes them once as args, and runs
 * the block request, publishing Loading, Success or Error through state. The init block fills args
 * at construction. Each call to blockCard resets state to Loading before the use case runs in the
 * view-model scope.
 */
package com.webank.ui.card.block.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.AppLogger
import com.webank.core.model.Result
import com.webank.design_system.component.card.CardOffer
import com.webank.repo.card.block.BlockCardUseCase
import com.webank.ui.card.treatmentresult.TreatmentByCardState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Keys for reading the card's arguments from SavedStateHandle; whoever opens this screen must
 * store its values under these exact strings.
 */
const val CARD_ID_TO_BLOCK = "card_id_to_block"
const val PAN_NUMBER_OF_CARD_ID_TO_BLOCK = "pan_number_of_card_id_to_block"
const val CARD_OFFER_CARD_ID_TO_BLOCK = "card_offer_card_id_to_block"
const val CARD_IS_PHYSICAL_TO_BLOCK = "card_is_physical_to_block"

@HiltViewModel
class BlockCardViewModel @Inject constructor(
    private val blockCardUseCase: BlockCardUseCase,
    savedStateHandle: SavedStateHandle,
    private val appLogger: AppLogger
) : ViewModel() {

    /**
     * The state is Loading from construction, before any blockCard call.
     */
    private val mutableState = MutableStateFlow<TreatmentByCardState>(TreatmentByCardState.Loading)
    val state: StateFlow<TreatmentByCardState> =
        mutableState.stateIn(viewModelScope, SharingStarted.Lazily, TreatmentByCardState.Loading)

    private val mutableArgs = MutableStateFlow(BlockCardArgsData())
    val args: StateFlow<BlockCardArgsData> =
        mutableArgs.stateIn(viewModelScope, SharingStarted.Lazily, BlockCardArgsData())

    private val cardIdToBlock: String? = savedStateHandle.get<String>(CARD_ID_TO_BLOCK)
    private val isPhysicalToBlock: Boolean? = savedStateHandle.get<Boolean?>(CARD_IS_PHYSICAL_TO_BLOCK)
    private val panNumberToBlock: String? = savedStateHandle.get<String?>(PAN_NUMBER_OF_CARD_ID_TO_BLOCK)
    private val cardOfferToBlock: String? = savedStateHandle.get<String?>(CARD_OFFER_CARD_ID_TO_BLOCK)

    init {
        // Missing values fall back to an empty id and pan, a non-physical card and the
        // VIRTUAL_BASIC offer; valueOf throws IllegalArgumentException if a stored offer string
        // names no CardOffer constant.
        mutableArgs.value = BlockCardArgsData(
            cardId = cardIdToBlock.orEmpty(),
            panNumber = panNumberToBlock.orEmpty(),
            cardOffer = CardOffer.valueOf(cardOfferToBlock ?: "VIRTUAL_BASIC"),
            isPhysical = isPhysicalToBlock ?: false,
        )
    }

    /**
     * Uses the id passed in rather than cardIdToBlock, so the caller chooses which id is sent.
     */
    fun blockCard(cardId: String) {
        mutableState.value = TreatmentByCardState.Loading
        viewModelScope.launch {
            val response = blockCardUseCase.execute(cardId)
            // The Success flag is true unless the card is known to be physical: null gives true,
            // false gives true, true gives false.
            when(response) {
                is Result.Success -> mutableState.value = TreatmentByCardState.Success(isPhysicalToBlock != true)
                is Result.Failure -> {
                    mutableState.value = TreatmentByCardState.Error(response.error.label, response.error.code)

                    appLogger.logWarning("Error in Blocking card", response.error)
                }
            }
        }
    }
}
