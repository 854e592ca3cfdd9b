/*
 * Drives the savings synthesis screen: loadHome fetches the savings accounts, and the accounts, a
 * loading counter and error messages are combined into one observed UI state. The other public
 * methods send navigation commands to the CSL information screen or to the product choice screen.
 */
package com.webank.ui.savings.synthesis

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.core.model.Result
import com.webank.repo.savings.model.SavingAccount
import com.webank.repo.savings.usecase.GetSavingsAccountsListUseCase
import com.webank.repo.savings.usecase.HasValidSavingsAccountUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.viewmodel.toErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
internal class SavingsSynthesisViewModel @Inject constructor(
    private val getSavingsAccountsListUseCase: GetSavingsAccountsListUseCase,
    private val hasValidSavingsAccountUseCase: HasValidSavingsAccountUseCase,
    val navigator: Navigator,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {

    private val accountsFlow = MutableStateFlow<List<SavingAccount>>(emptyList())
    /**
     * Null until the first successful load, so the UI can tell a value not yet known apart from
     * false.
     */
    private val hasNoValidAccountFlow = MutableStateFlow<Boolean?>(null)

    /**
     * Sharing begins with the first collector and then lasts for the view model scope. A change in
     * any of the four sources rebuilds the state, and collectors see the default state before the
     * first combination.
     */
    val uiState: StateFlow<SavingSynthesisUiState> = combine(
        accountsFlow,
        hasNoValidAccountFlow,
        observeLoading(),
        errorManager.errorFlow
    ) { accounts, hasNoValidAccount, isLoading, errorMessage ->
        SavingSynthesisUiState(
            isLoading = isLoading,
            accounts = accounts,
            hasNoValidAccount = hasNoValidAccount,
            errorMessage = errorMessage
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = SavingSynthesisUiState()
    )

    private suspend fun loadAccounts() {
        incrementLoading()
        // The loading counter drops as soon as the use case returns, before the result is
        // inspected, so success and failure both end the loading state.
        when (val result = getSavingsAccountsListUseCase.getSavingsAccountsList().also { decrementLoading() }) {
            is Result.Success -> {
                val accounts = result.data.filterNotNull()
                accountsFlow.value = accounts
                // True when at least one account's status matches none of the error status names,
                // for example one error account plus one other account; an empty list gives false.
                hasNoValidAccountFlow.value = accounts.any { savingsAccount ->
                    HasValidSavingsAccountUseCase.errorStatuses.none { it.name == savingsAccount.status }
                }
            }
            // Failures are forwarded to the error manager, which feeds the UI state
            is Result.Failure -> errorManager.sendMessage(result.error.toErrorMessage())
        }
    }

    fun loadHome() {
        viewModelScope.launch {
            loadAccounts()
        }
    }

    fun subscribeToCsl() {
        // The route argument is the enum constant's name.
        navigator.navigate(NavigationCommand.ToDestination("savings_information_route/${SavingsProductType.CSL.name}"))
    }

    fun discoverAllAccount() {
        navigator.navigate(NavigationCommand.ToDestination("savings_product_choice_route"))
    }
}
