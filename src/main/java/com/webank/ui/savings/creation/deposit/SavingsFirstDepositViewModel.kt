/*
 * Screen state for making the first deposit into a new savings product. Navigation arguments fix
 * the product type and step counter, `loadData` fills the account balance, and the user's typed
 * amount is validated against that balance. The validity, amount, balance, error and loading
 * streams are combined into one `uiState` for the screen to observe.
 */
package com.webank.ui.savings.creation.deposit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.core.currency.CurrencyFormattingStyle
import com.webank.core.currency.CurrencyManager
import com.webank.core.currency.formatCurrency
import com.webank.core.model.Result
import com.webank.domain.core.mapper.Balance
import com.webank.repo.account.detail.RetrieveAccountDetailUseCase
import com.webank.repo.savings.model.SavingsFirstDepositValidity
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.usecase.IsFirstDepositValidUseCase
import com.webank.repo.savings.usecase.SendNoticeVersionUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.viewmodel.toErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SavingsFirstDepositViewModel @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    private val retrieveAccountDetailUseCase: RetrieveAccountDetailUseCase,
    private val sendNoticeVersionUseCase: SendNoticeVersionUseCase,
    private val isFirstDepositValidUseCase: IsFirstDepositValidUseCase,
    savedStateHandle: SavedStateHandle,
    internal val navigator: Navigator
) : BaseViewModel(analyticsTracker) {

    companion object

    private val productTypeName = savedStateHandle.get<String>("type") ?: ""
    /**
     * A missing step argument defaults to 0, so the progress indicator then shows step 1.
     */
    internal val previousStep = savedStateHandle.get<Int>("previous_step") ?: 0
    internal val stepsCount = savedStateHandle.get<Int>("steps_count") ?: 0
    internal val documentId = savedStateHandle.get<String>("document_id")
    /**
     * Raw text as typed. It may use a comma as the decimal separator.
     */
    internal val amountInput = MutableStateFlow("")
    private val balanceState = MutableStateFlow(Balance("", ""))

    /**
     * A missing or unrecognised type name falls back to CSL.
     */
    private val productType =
        SavingsProductType.fromValue(productTypeName) ?: SavingsProductType.CSL

    /**
     * Empty input is dropped, and a 100 ms debounce means fast typing validates only the last
     * value. `flatMapLatest` discards a validation still pending when a newer amount arrives.
     */
    private fun getValidityFlow(): Flow<SavingsFirstDepositValidity> = amountInput.filter { it.isNotEmpty() }.debounce(100)
        .flatMapLatest {
            // Turns a comma decimal into a dot, so "12,50" parses as 12.5.
            val amount = it.replace(',', '.').toDouble()
            // Reads the balance at the moment the amount changes. A balance that arrives later is
            // used only on the next edit of the amount.
            flowOf(
                isFirstDepositValidUseCase.validateFirstDeposit(
                    balanceState.value,
                    amount,
                    productType
                )
            )
        }
        .filterIsInstance<Result.Success<SavingsFirstDepositValidity>>().map { it.data }
        .onStart {emit(SavingsFirstDepositValidity(false))}

    /**
     * Starts two independent coroutines that run concurrently. Each one wraps its call in the
     * shared loading counter and sends any failure to `errorManager`.
     */
    fun loadData() {
        clearAllErrors()

        //send notice version
        viewModelScope.launch {
            incrementLoading()
            val result = sendNoticeVersionUseCase.sendNoticeVersion(1)
            decrementLoading()
            if (result is Result.Failure) {
                val error = result.error.toErrorMessage()
                errorManager.sendMessage(error)
            }
        }

        //load balance
        viewModelScope.launch {
            incrementLoading()
            val result = retrieveAccountDetailUseCase.getAccountDetail("")
            decrementLoading()
            when(result){
                is Result.Success -> balanceState.value = result.data.balance
                is Result.Failure -> {
                    val error = result.error.toErrorMessage()
                    errorManager.sendMessage(error)
                }
                else -> Unit
            }

        }
    }

    /**
     * Eager sharing starts collecting as soon as the ViewModel is built. Until every source has
     * emitted, observers see the default state.
     */
    val uiState: StateFlow<SavingFirstDepositUiState> = combine(
        getValidityFlow(),
        amountInput,
        balanceState,
        errorManager.errorFlow,
        observeLoading()
    ) { validationState, amount, balance, error, loading ->
        SavingFirstDepositUiState(
            validationState,
            amount,
            balance.amount.toDoubleOrNull()
                ?.let { formatCurrency(
                    it, CurrencyManager.findCurrencyModel(
                        balance.currency
                    ), CurrencyFormattingStyle.SYMBOL
                ) } ?: "",
            "0".toDoubleOrNull()
                ?.let { formatCurrency(
                    it, CurrencyManager.findCurrencyModel("EUR"), CurrencyFormattingStyle.SYMBOL
                ) } ?: "",
            error,
            validationState.isValid && amount.isNotEmpty(),
            loading,
            previousStep + 1,
            stepsCount
        )
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly, SavingFirstDepositUiState()
    )

    /**
     * This block runs after the property initializers above, so `uiState` is already collecting
     * when `loadData` starts its requests.
     */
    init {
        analyticsTracker.trackScreen(SavingScreenTag.Deposit)
        loadData()
    }
}
