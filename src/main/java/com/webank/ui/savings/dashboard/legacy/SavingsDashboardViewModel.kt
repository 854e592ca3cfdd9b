/*
 * Drives the savings dashboard screen, where all visible state comes from one combined state flow
 * over private and public mutable flows, the loading counter, the error flow and a product-list
 * flag. provideAccountInformationAndWording loads the accounts list, keeps only the first account,
 * and branches on its status. Each branch chains a promotion lookup with a wording lookup, or with
 * an interests lookup, before writing a SavingStatus. Every incrementLoading before a launch is
 * paired with a decrementLoading inside the suspend function it starts, so the spinner stays on
 * across the chained calls. showTransaction later reuses the stored account id to load account
 * details.
 */
package com.webank.ui.savings.dashboard.legacy

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.SavingsEventTag
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.core.model.Result
import com.webank.repo.savings.model.AccountClosingStatus
import com.webank.repo.savings.model.AccountInterest
import com.webank.repo.savings.model.SavingAccount
import com.webank.repo.savings.model.SavingAccountDetail
import com.webank.repo.savings.model.SavingOffer
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.usecase.GetAccountDetailUseCase
import com.webank.repo.savings.usecase.GetBasicOfferWordingUseCase
import com.webank.repo.savings.usecase.GetInterestsUseCase
import com.webank.repo.savings.usecase.GetPendingProductWordingUseCase
import com.webank.repo.savings.usecase.GetPromoOfferWordingUseCase
import com.webank.repo.savings.usecase.GetPromotionUseCase
import com.webank.repo.savings.usecase.GetSavingsAccountsListUseCase
import com.webank.repo.savings.usecase.IsSavingsProductListEnabledUseCase
import com.webank.ui.commun.accountdetail.formatRate
import com.webank.ui.commun.accountdetail.formatRateText
import com.webank.ui.commun.accountdetail.formatTermText
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.ui.savings.dashboard.offer.promotion.PromoOfferStatus
import com.webank.ui.savings.dashboard.pending.PendingCreationStatus
import com.webank.ui.savings.dashboard.transaction.productfactory.CslDashboardFactory
import com.webank.ui.savings.utils.SavingAccountType
import com.webank.ui.savings.utils.SavingAccountUtils
import com.webank.ui.savings.utils.StatusUtils
import com.webank.utils.combine
import com.webank.utils.datetime.WeBankDateFormatter
import com.webank.utils.viewmodel.ErrorMessage
import com.webank.utils.viewmodel.toErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

@HiltViewModel
class SavingsDashboardViewModel @Inject constructor(
    private val accountsListUseCase: GetSavingsAccountsListUseCase,
    private val basicOfferWordingUseCase: GetBasicOfferWordingUseCase,
    private val promoOfferWordingUseCase: GetPromoOfferWordingUseCase,
    private val pendingProductWordingUseCase: GetPendingProductWordingUseCase,
    private val accountDetailUseCase: GetAccountDetailUseCase,
    private val interestsUseCase: GetInterestsUseCase,
    private val promotionUseCase: GetPromotionUseCase,
    private val isSavingsProductListEnabledUseCase: IsSavingsProductListEnabledUseCase,
    private val dateFormatter: WeBankDateFormatter,
    val navigator: Navigator,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {
    /**
     * Written by the account-list branches and by the wording loaders. It stays None if the first
     * account's status matches no branch.
     */
    val statusFlow: MutableStateFlow<SavingStatus> = MutableStateFlow(SavingStatus.None)
    /**
     * Filled only by showTransaction, and it keeps EMPTY until that call succeeds.
     */
    val accountDetailFlow: MutableStateFlow<SavingAccountDetail> =
        MutableStateFlow(SavingAccountDetail.EMPTY)
    /**
     * Stays EMPTY when the interests call fails, including the suppressed not-found case.
     */
    private val interestFlow: MutableStateFlow<AccountInterest> = MutableStateFlow(AccountInterest.EMPTY)
    /**
     * Holds the first account's id, or a blank string when the list has no accounts. Both
     * getInterests and showTransaction read it.
     */
    private val accountNumberFlow: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Percentage text, set only on the active-account path by checkPromotion.
     */
    private val promotionRateFlow : MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Any non-null value here locks the menu built in screenState.
     */
    private val closingStatusFlow: MutableStateFlow<AccountClosingStatus?> = MutableStateFlow(null)

    private val cslDashboardFactory = CslDashboardFactory()

    /**
     * A cold flow that calls the use case each time it is collected. Here it is collected once, by
     * the eager screenState below.
     */
    private val savingProductListEnabled: Flow<Boolean> = flow {
        emit(isSavingsProductListEnabledUseCase())
    }

    /**
     * Rebuilds the whole SavingsScreenState whenever any source flow changes. The account type is
     * fixed to CSL. Eager sharing starts collection when the ViewModel is built, so
     * SavingsScreenState() is the value observers see before the first combination.
     */
    val screenState: StateFlow<SavingsScreenState> = combine(
        statusFlow,
        accountDetailFlow,
        closingStatusFlow,
        errorManager.errorFlow,
        observeLoading(),
        accountNumberFlow,
        promotionRateFlow,
        interestFlow,
        savingProductListEnabled
    ) {
        status,
        accountDetail,
        closeStatus,
        errorMessage,
        isLoading,
        accountNumber,
        promotionRate,
        interest,
        isProductListEnabled
        ->
        SavingsScreenState(
            menu = cslDashboardFactory.buildMenu(
                accountId = accountDetail.id,
                isLocked = closeStatus != null
            ),
            status = status,
            accountDetail = accountDetail,
            accountType = SavingAccountType.CSL,
            errorMessage = errorMessage,
            isLoading = isLoading,
            currentAccountId = accountNumber,
            closingStatus = closeStatus,
            rate = promotionRate,
            totalInterestAmount = interest.totalInterestAmount,
            isProductListEnabled = isProductListEnabled
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        SavingsScreenState()
    )

    init {
        // Sent once per ViewModel instance, not on each load.
        trackEvent(SavingsEventTag.HomeClick)
    }

    /**
     * Each call launches a fresh load and does not cancel one already running, so repeated calls
     * can overlap their writes to the flows.
     */
    fun provideAccountInformationAndWording() {
        viewModelScope.launch {
            incrementLoading()
            val result = accountsListUseCase.getSavingsAccountsList()
            // Decremented before branching. Every nested load below increments again for itself.
            decrementLoading()
            when (result) {
                is Result.Failure -> errorManager.sendMessage(result.error.toErrorMessage())
                is Result.Success -> {
                    // Only the first account in the list matters, and any others are ignored.
                    val account: SavingAccount? = result.data.firstOrNull()
                    accountNumberFlow.value = account?.id ?: ""

                    val accountStatus = account?.status
                    when {

                        // No account, or a failed creation or activation, shows the offer page.
                        // Without a promotion the basic wording is used with the basic rate. With
                        // a promotion, checkPromotionAndCallWording skips the callback and shows
                        // the promo wording instead.
                        accountStatus == null ||
                            accountStatus == "ERROR_IN_CREATION" ||
                            accountStatus == "ERROR_IN_ACTIVATION" ||
                            accountStatus == "ERROR_IN_PROOF_OF_ADDRESS" -> {
                            // Raised before the launch so the count stays up until
                            // checkPromotionAndCallWording decrements it.
                            incrementLoading()
                            viewModelScope.launch {
                                // The callback runs synchronously inside
                                // checkPromotionAndCallWording. Its own increment is balanced by
                                // showHomeWithEmptyWording.
                                checkPromotionAndCallWording(false) { rate, promotionCloseDate ->
                                    incrementLoading()
                                    viewModelScope.launch {
                                        showHomeWithEmptyWording(rate, promotionCloseDate)
                                    }
                                }
                            }
                        }

                        // This check runs only after null and the error statuses have been
                        // handled, so a null status never reaches it.
                        StatusUtils.isStatusInProgress(accountStatus) -> {
                            incrementLoading()
                            viewModelScope.launch {
                                // With a promotion, the pending page shows the boosted rate. The
                                // standard-rate date is ignored here.
                                checkPromotionAndCallWording(true) { rate, _ ->
                                    incrementLoading()
                                    viewModelScope.launch { showHomeWithPendingWording(rate) }
                                }
                            }
                        }

                        accountStatus == "ACTIVATED" ||
                            accountStatus == "PRE_CLOSING" ||
                            accountStatus == "CLOSING" -> {
                            // Set before the status so the menu lock matches the active account.
                            closingStatusFlow.value = AccountClosingStatus.fromValue(accountStatus)
                            trackScreen(SavingScreenTag.Saving)
                            // Account is active
                            statusFlow.value = SavingStatus.Opened
                            // This launch does not touch the loading counter. Only
                            // checkPromotion's increment below is balanced.
                            viewModelScope.launch { getInterests() }
                            incrementLoading()
                            viewModelScope.launch { checkPromotion() }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Used only for active accounts. It stores the basic rate as a percentage string and ignores
     * any promotion details.
     */
    private suspend fun checkPromotion() {
        val response = promotionUseCase()
        decrementLoading()
        when (response) {
            is Result.Failure -> errorManager.sendMessage(response.error.toErrorMessage())
            is Result.Success -> {
                // For example, a basic rate of 0.5 becomes 50.0, giving the text "50.0".
                promotionRateFlow.value = (response.data.basicRate.toDouble() * 100).toString()
            }
        }
    }

    /**
     * Decrements the count raised by its caller before it branches. On failure it calls neither
     * the callback nor the promo wording. The callback receives the rate multiplied by 100 and the
     * standard-rate date.
     */
    private suspend fun checkPromotionAndCallWording(
        isBoostedRate: Boolean,
        block: (Double, LocalDate?) -> Unit
    ) {
        val response = promotionUseCase()
        decrementLoading()
        when (response) {
            is Result.Failure -> errorManager.sendMessage(response.error.toErrorMessage())
            is Result.Success -> {
                val promotion = response.data.promotion
                if (promotion != null) {

                    // A boosted rate of 0.5 is passed as 50.0. A missing boosted value is passed
                    // as 0.0.
                    if (isBoostedRate) {
                        block(
                            promotion.boostedRateValue?.toDouble()?.times(100) ?: 0.0,
                            response.data.standardRateDate
                        )
                    } else {
                        // Balanced by the decrement in getPromotionWording.
                        incrementLoading()
                        viewModelScope.launch {
                            getPromotionWording(response.data)
                        }
                    }
                } else {
                    // With no promotion, both callers fall back to the basic rate, so 0.5 is
                    // passed as 50.0.
                    block(
                        response.data.basicRate.toDouble().times(100),
                        response.data.standardRateDate
                    )

                }
            }
        }
    }

    /**
     * Uses the account id stored just before this launch.
     */
    private suspend fun getInterests() {
        val response = interestsUseCase(accountNumberFlow.value)
        when (response) {
            is Result.Failure -> {
                // The not-found key is swallowed, so an account with no interest data shows no
                // error and keeps the previous interest value.
                if (response.error.key != "SAVINGS_INTEREST_DATA_NOT_FOUND") {
                    errorManager.sendMessage(response.error.toErrorMessage())
                }
            }
            is Result.Success -> {
                interestFlow.value = response.data
            }
        }
    }

    /**
     * Fills the promo wording templates with values from the offer. The arguments must match the
     * order of the placeholders in each template text.
     */
    private suspend fun getPromotionWording(offer : SavingOffer) {
        val txWording = promoOfferWordingUseCase(SavingsProductType.CSL)
        decrementLoading()
        when (txWording) {
            is Result.Success -> {
                trackScreen(SavingScreenTag.HomePage)
                statusFlow.value = with(txWording.data){
                    with(offer){
                        SavingAccountUtils.run {
                            SavingStatus.PromoOffer(PromoOfferStatus(
                                headerTitle = headerTitle,
                                title = title,
                                periodBody = String.format(
                                    periodBody,
                                    dateFormatter.formatMonthWithYear(promotion?.startDate),
                                    dateFormatter.formatMonthWithYear(promotion?.endDate),
                                ),
                                offerTitle = txWording.data.offerTitle,
                                offerBody = String.format(offerBody,
                                    formatTermText(promotion?.duration),
                                    "${promotion?.thresholdAmount}€",
                                    formatRateText(basicRate, true)
                                ),
                                actionLabel = actionLabel,
                                rateConditionTitle = rateCondition.title,
                                rateConditionDescription = String.format(rateCondition.description,
                                    dateFormatter.formatFullDate(promotion?.endDate),
                                    formatRateText(promotion?.boostedRateValue, true),
                                    formatTermText(promotion?.duration),
                                    promotion?.thresholdAmount ?: "",
                                    dateFormatter.formatFullDate(standardRateDate),
                                    formatRateText(basicRate, true),
                                    dateFormatter.formatFullDate(promotion?.startDate)
                                ),
                                boostedRate = formatRateText(promotion?.boostedRateValue, true),
                            ))
                        }
                    }
                }
            }
            is Result.Failure -> errorManager.sendMessage(txWording.error.toErrorMessage())
        }
    }

    /**
     * Balances the increment made in the checkPromotionAndCallWording callback. The rate arrives
     * already multiplied by 100.
     */
    private suspend fun showHomeWithEmptyWording(
        rate: Double,
        promotionCloseDate: LocalDate?
    ) {
        val txWording = basicOfferWordingUseCase(SavingsProductType.CSL)
        decrementLoading()
        when (txWording) {
            is Result.Success -> {
                trackScreen(SavingScreenTag.HomePage)
                val homeStatus = SavingAccountUtils.createBasicOfferStatus(
                    dateFormatter,
                    txWording.data,
                    rate,
                    promotionCloseDate
                )
                statusFlow.value = SavingStatus.BasicOffer(homeStatus)
            }

            is Result.Failure -> errorManager.sendMessage(txWording.error.toErrorMessage())
        }
    }

    /**
     * Like the empty-wording path, its decrement balances the increment made in the callback.
     */
    private suspend fun showHomeWithPendingWording(rate: Double) {
        val response = pendingProductWordingUseCase(SavingsProductType.CSL)
        decrementLoading()
        when (response) {
            is Result.Failure -> errorManager.sendMessage(response.error.toErrorMessage())
            is Result.Success -> {
                trackScreen(SavingScreenTag.PendingPage)
                statusFlow.value = with(response.data) {
                    SavingStatus.Pending(
                        PendingCreationStatus(
                            title = title,
                            waitTitle = waitTitle,
                            description = description,
                            rate = formatRate(rate, true),
                            isEnabled = screenState.value.isProductListEnabled
                        )
                    )
                }
            }
        }
    }

    /**
     * Loads details only when an account id was stored by provideAccountInformationAndWording.
     * Otherwise it sends an error message without calling the use case.
     */
    fun showTransaction() {
        viewModelScope.launch {
            if (accountNumberFlow.value.length > 0) {
                incrementLoading()
                // Reads the account id once more after the check, so an update made in between is
                // used for the call.
                val response = accountDetailUseCase(accountNumberFlow.value)
                decrementLoading()
                when (response) {
                    is Result.Failure -> errorManager.sendMessage(response.error.toErrorMessage())
                    is Result.Success -> accountDetailFlow.value = response.data
                }
            } else {
                errorManager.sendMessage(ErrorMessage(""))
            }
        }
    }
}
