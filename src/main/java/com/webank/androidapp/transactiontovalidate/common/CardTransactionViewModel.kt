/*
 * Loads the card transactions when created and exposes the first one, formatted for display,
 * through a state flow. It also raises one-shot events for an empty or failed list and for the
 * outcome of refusing or validating a transaction. checkTransactions updates the state and
 * checkEvent, which is true when there is nothing to show and false when a transaction was found.
 * refuseTransaction and validateTransaction set Loading at once, then set Success or Error from a
 * coroutine in viewModelScope.
 */
package com.webank.androidapp.transactiontovalidate.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.webank.core.AppLogger
import com.webank.core.extensions.truncateWithEllipsis
import com.webank.core.model.Result
import com.webank.repo.card.model.TransactionCard
import com.webank.repo.card.transaction.list.usecase.TransactionsListCardUseCase
import com.webank.repo.card.transaction.refuse.RefuseTransactionUseCase
import com.webank.repo.card.transaction.validate.ValidateTransactionUseCase
import com.webank.ui.card.treatmentresult.TreatmentByCardState
import com.webank.utils.SingleLiveEvent
import com.webank.utils.datetime.WeBankDateFormatter

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

@HiltViewModel
class CardTransactionViewModel @Inject internal constructor(
    private val transactionsListCardUseCase: TransactionsListCardUseCase,
    private val refuseTransactionUseCase: RefuseTransactionUseCase,
    private val validateTransactionUseCase: ValidateTransactionUseCase,
    private val dateFormatter: WeBankDateFormatter,
    private val logger: AppLogger
) : ViewModel() {

    val checkEvent = SingleLiveEvent<Boolean>()
    /**
     * Starts as LoadingTransaction. An empty list leaves it unchanged, so a refresh keeps showing
     * the previous state.
     */
    private val state: MutableStateFlow<TransactionState> =
        MutableStateFlow(TransactionState.LoadingTransaction)
    /**
     * Shared eagerly in viewModelScope, so it follows state from creation onward, even before
     * anyone collects it.
     */
    val stateFlow: StateFlow<TransactionState> =
        state.stateIn(viewModelScope, SharingStarted.Eagerly, TransactionState.LoadingTransaction)

    val refuseEvent = SingleLiveEvent<TreatmentByCardState>()
    val validateEvent = SingleLiveEvent<TreatmentByCardState>()

    init {
        // Fetching starts as soon as the view model is built. checkTransactions can be called
        // again later to refresh.
        checkTransactions()
    }

    fun checkTransactions() {
        viewModelScope.launch {
            when (val response = transactionsListCardUseCase.listTransactions()) {
                is Result.Success -> {
                    if (response.data.transactionList.isNotEmpty()) {
                        checkEvent.postValue(false)
                        // The list's first entry is treated as the most recent, and nothing is
                        // sorted here.
                        val mostRecentTransaction = response.data.transactionList.first()
                        // Parses the zoned text in ISO format and moves it to the device's zone,
                        // keeping the same instant. Text that doesn't parse throws out of the
                        // coroutine before any state is set.
                        val localDateTime = ZonedDateTime.parse(mostRecentTransaction.transactionDate)
                            .withZoneSameInstant(ZoneId.systemDefault())
                        // Only the first character of the formatted date is upper-cased, using
                        // Locale.ROOT. The merchant name is shortened with truncateWithEllipsis.
                        state.update {
                            TransactionState.TransactionSuccess(
                                TransactionCard(
                                    mostRecentTransaction.transactionId,
                                    mostRecentTransaction.amount,
                                    dateFormatter.transactionDateTimeFormatter.format(localDateTime).replaceFirstChar { it.uppercase(Locale.ROOT) },
                                    mostRecentTransaction.merchant.truncateWithEllipsis()
                                )
                            )
                        }
                    } else {
                        // An empty list is reported only through checkEvent, with no state change.
                        checkEvent.postValue(true)
                    }
                }
                is Result.Failure -> {
                    logger.logErrorWithArgs("error in checkResponseTransactions ", emptyArray(), response.error)
                    state.update {
                        // A failure both sets an error state and posts true on checkEvent, so
                        // observers of either one learn of it.
                        TransactionState.TransactionError(response.error.label, response.error.code)
                    }
                    checkEvent.postValue(true)
                }
            }
        }
    }

    fun refuseTransaction(transactionId: String) {
        // Loading is set before the coroutine starts, so observers always see it before Success or
        // Error.
        refuseEvent.value = TreatmentByCardState.Loading
        viewModelScope.launch {
            when (val response = refuseTransactionUseCase.refuse(transactionId)) {
                is Result.Success -> {
                    // No data from the response is used, and refuse and validate report the same
                    // Success(false).
                    refuseEvent.value = TreatmentByCardState.Success(false)
                }
                is Result.Failure -> {
                    logger.logErrorWithArgs("error in refuse the transaction", emptyArray(), response.error)
                    refuseEvent.value = TreatmentByCardState.Error(
                        response.error.label,
                        response.error.code
                    )
                }
            }
        }
    }

    fun validateTransaction(transactionId: String, token: String) {
        // Follows the same Loading-then-result sequence as refuseTransaction, passing the token to
        // the use case unchanged.
        validateEvent.value = TreatmentByCardState.Loading
        viewModelScope.launch {
            when (val response = validateTransactionUseCase.validate(transactionId, token)) {
                is Result.Success -> {
                    validateEvent.value = TreatmentByCardState.Success(false)
                }
                is Result.Failure -> {
                    logger.logErrorWithArgs("error in validating the transaction", emptyArray(), response.error)
                    validateEvent.value = TreatmentByCardState.Error(
                        response.error.label,
                        response.error.code
                    )
                }
            }
        }
    }
}
