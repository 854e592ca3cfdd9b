/*
 * Builds the screen state for one savings account's transaction dashboard. The account id, type,
 * status and base rate are read once from the navigation arguments. Init picks a product-specific
 * dashboard factory and starts two separate loads, one for account detail and one for interest,
 * whose results land in private mutable flows. uiState merges those flows with the shared error
 * and loading flows into one SavingsTransactionState, and failures are reported through
 * errorManager.
 */
package com.webank.ui.savings.dashboard.transaction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.SavingsEventTag
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.ui.commun.accountdetail.navigation.AccountDetailNavigation
import com.webank.core.model.Result
import com.webank.repo.savings.model.AccountClosingStatus
import com.webank.repo.savings.model.AccountInterest
import com.webank.repo.savings.model.SavingAccountDetail
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.usecase.GetAccountDetailUseCase
import com.webank.repo.savings.usecase.GetInterestsUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.ui.savings.dashboard.transaction.productfactory.CslDashboardFactory
import com.webank.ui.savings.dashboard.transaction.productfactory.SavingDashboardFactory
import com.webank.ui.savings.utils.SavingAccountType
import com.webank.utils.combine
import com.webank.utils.viewmodel.ErrorMessage
import com.webank.utils.viewmodel.toErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SavingsTransactionViewModel @Inject constructor(
    private val accountDetailUseCase: GetAccountDetailUseCase,
    private val interestsUseCase: GetInterestsUseCase,
    val navigator: Navigator,
    analyticsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(analyticsTracker) {

    /**
     * Starts as the CSL factory and is replaced in init only when the type argument maps to a
     * known product type.
     */
    private val dashboardFactory = MutableStateFlow<SavingDashboardFactory>(CslDashboardFactory())
    /**
     * The EMPTY placeholders give the state a value before any request answers.
     */
    private val accountDetail = MutableStateFlow(SavingAccountDetail.EMPTY)
    private val interest = MutableStateFlow(AccountInterest.EMPTY)
    private val accountClosable = MutableStateFlow(false)

    /**
     * Missing arguments become empty strings; an empty id skips the interest request and makes
     * loadAccountDetail report an error instead.
     */
    private val accountId = savedStateHandle.get<String>("id") ?: ""
    private val accountType = savedStateHandle.get<String>("type") ?: ""
    private val accountStatus = savedStateHandle.get<String>("status") ?: ""
    private val rate = savedStateHandle.get<String>("rate") ?: ""

    /**
     * The raw type string is mapped here and not in init, so an unrecognised type gives
     * SavingAccountType.None while the factory stays CSL.
     */
    val uiState: StateFlow<SavingsTransactionState> = combine(
        dashboardFactory,
        accountDetail,
        interest,
        accountClosable,
        errorManager.errorFlow,
        observeLoading(),
    ) { factory, detail, interest, accountClosable, errorMessage, isLoading ->
        SavingsTransactionState(
            titleRes = factory.getTitle(),
            savingMenu = factory.buildMenu(detail.id, accountClosable),
            savingAccountDetail = detail,
            accountType = when (accountType) {
                "LIVRET_A" -> SavingAccountType.LivretA
                "CSL" -> SavingAccountType.CSL
                "LDDS" -> SavingAccountType.LDDS
                else -> SavingAccountType.None
            },
            currentAccountId = accountId,
            rate = interest.totalInterestAmount,
            errorMessage = errorMessage,
            loading = isLoading,
            closingStatus = AccountClosingStatus.fromValue(accountStatus),
            basicRate = rate
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        SavingsTransactionState()
    )

    init {
        // A null from fromValue leaves the default factory in place.
        SavingsProductType.fromValue(accountType)?.let {
            dashboardFactory.value = SavingDashboardFactory.fromType(it)
        }

        // Detail and interest load in separate coroutines, so either may finish first.
        loadAccountDetail()
        if (accountId.isNotEmpty()) {
            viewModelScope.launch {
                // This request does not touch the loading counter, so the loading flag reflects
                // only the account detail request.
                when (val result = interestsUseCase(accountId)) {
                    // A missing interest record is not reported as an error
                    is Result.Failure -> if (result.error.key != "SAVINGS_INTEREST_DATA_NOT_FOUND") {
                        errorManager.sendMessage(result.error.toErrorMessage())
                    }

                    is Result.Success -> {
                        interest.value = result.data
                    }
                }
            }
        }
    }

    /**
     * Only records the analytics event.
     */
    fun onMoreInformation() = trackEvent(SavingsEventTag.DashboardSetting)

    /**
     * Reuses the navigation arguments as they are, including an empty id.
     */
    fun navigateToInterestScreen() = navigator.navigate(
        NavigationCommand.ToDestination(AccountDetailNavigation.buildRoute(accountId, 2, accountType))
    )

    /**
     * Public, so it can be called again; each call sends a new request, and a success overwrites
     * the previous detail.
     */
    fun loadAccountDetail() {
        viewModelScope.launch {
            if (accountId.isEmpty()) {
                errorManager.sendMessage(ErrorMessage(""))
                return@launch
            }
            // The counter is raised before the request and lowered after it, so overlapping calls
            // keep loading true until the last one returns.
            incrementLoading()
            val result = accountDetailUseCase(accountId)
            decrementLoading()
            when (result) {
                is Result.Failure -> {
                    errorManager.sendMessage(result.error.toErrorMessage())
                }

                is Result.Success -> {
                    val detail = result.data
                    accountDetail.value = detail
                    // The account counts as closable when its status maps to a known
                    // AccountClosingStatus; this flag is passed to buildMenu through uiState.
                    accountClosable.value = AccountClosingStatus.fromValue(detail.status) != null
                }
            }
        }
    }
}
