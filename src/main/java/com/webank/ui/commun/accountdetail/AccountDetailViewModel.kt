/*
 * Loads and exposes the data shown on one account's detail screen: account information and
 * balance, the saving offer with its interests, the card offer, statements, a statement's file and
 * the RIB PDF. Each area has a private MutableStateFlow, republished as a read-only StateFlow
 * through stateIn with eager sharing, so a late collector still gets the latest value. Each
 * retrieve method first puts its state into a loading value, then launches a coroutine in
 * viewModelScope and maps Result.Failure or Result.Success to an error or success state.
 * Construction starts the account detail and saving offer loads and collects the change-offer
 * feature flag. Statements, statement files, the RIB file and the card offer load only when their
 * methods are called.
 */
package com.webank.ui.commun.accountdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bforbank.android.R
import com.webank.analytics.core.AnalyticsTracker
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.core.currency.CurrencyFormattingStyle
import com.webank.core.currency.CurrencyManager
import com.webank.core.currency.formatCurrency
import com.webank.core.model.Result
import com.webank.domain.core.SaveLocalAccountNumberUseCase
import com.webank.domain.core.offer.RetrieveCardOfferUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.account.detail.RetrieveAccountDetail
import com.webank.repo.account.detail.RetrieveAccountRibFileUseCase
import com.webank.repo.account.detail.RetrieveStatement
import com.webank.repo.account.detail.RetrieveStatementFile
import com.webank.repo.savings.model.AccountInterest
import com.webank.repo.savings.model.SavingOffer
import com.webank.repo.savings.usecase.GetAffectedPromotionUseCase
import com.webank.repo.savings.usecase.GetInterestsUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.AppConfig
import com.webank.utils.datetime.WeBankDateFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Open, with protected PDF and menu flows, so a subclass can override updateMenuItems and push its
 * own PDF sheet or menu states. The page id and closing flag are read once from SavedStateHandle
 * at construction.
 */
open class AccountDetailViewModel(
    private val retrieveAccountDetail: RetrieveAccountDetail,
    private val retrieveStatement: RetrieveStatement,
    private val retrieveAccountRibFile: RetrieveAccountRibFileUseCase,
    private val retrieveStatementFile: RetrieveStatementFile,
    private val saveLocalAccountNumber: SaveLocalAccountNumberUseCase,
    private val getInterestsUseCase: GetInterestsUseCase,
    private val getAffectedPromotion: GetAffectedPromotionUseCase,
    private val retrieveCardOffer: RetrieveCardOfferUseCase,
    val appConfig: AppConfig,
    private val locale: Locale,
    private val dateFormatter: WeBankDateFormatter,
    private val getFeatureFlag: GetFeatureFlagUseCase,
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker,
) : BaseViewModel(analyticsTracker = analyticsTracker) {

    /**
     * Sent with the detail, promotion, interest, statement and statement file requests; when the
     * key is absent, an empty string is used as is.
     */
    private val accountDetailPageId: String = savedStateHandle["account_detail_page_id"] ?: ""

    /**
     * Falls back to false when absent. It is copied into every AccountInterestsState.Success as
     * haveClosingStatus.
     */
    private val isClosing: Boolean = savedStateHandle["closing"] ?: false

    /**
     * Information, balance and statement states live in one object, so every write goes through
     * update with copy. Update retries on the current value, so the detail load and the statement
     * load can finish in either order without wiping each other's fields.
     */
    private val _accountDetailState = MutableStateFlow(AccountDetailState.initial)
    internal val accountDetailStateFlow: StateFlow<AccountDetailState> = _accountDetailState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        AccountDetailState.initial,
    )

    /**
     * Protected so a subclass can write to it. It starts at Loading, and retrieveAccountRibFile
     * resets it to Loading before every request.
     */
    protected val _pdfSheetState = MutableStateFlow<PDFSheetState>(PDFSheetState.Loading)
    val pdfSheetStateFlow: StateFlow<PDFSheetState> = _pdfSheetState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        PDFSheetState.Loading,
    )

    /**
     * A single slot shared by all statements: a new request replaces whatever state the previous
     * statement left.
     */
    private val _statementFileState =
        MutableStateFlow<StatementFileState>(StatementFileState.Loading)
    val statementFileStateFlow: StateFlow<StatementFileState> = _statementFileState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        StatementFileState.Loading,
    )

    /**
     * Starts at Loading because retrieveSavingOffer, launched from init, never sets Loading
     * itself.
     */
    private val _accountInterestsState: MutableStateFlow<AccountInterestsState> =
        MutableStateFlow(AccountInterestsState.Loading)
    val accountInterestsStateFlow: StateFlow<AccountInterestsState> =
        _accountInterestsState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            AccountInterestsState.Loading,
        )

    /**
     * Stays Idle until retrieveCardOfferState is first called; after that it is never Idle again.
     */
    private val _accountCardOfferState: MutableStateFlow<AccountCardOfferState> =
        MutableStateFlow(AccountCardOfferState.Idle)
    val accountCardOfferStateFlow: StateFlow<AccountCardOfferState> =
        _accountCardOfferState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            AccountCardOfferState.Idle,
        )

    /**
     * Starts true, so the change offer counts as active until the flag flow emits its first value.
     */
    private val _featureFlagState = MutableStateFlow(true)
    val featureFlagStateFlow: StateFlow<Boolean> = _featureFlagState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        true,
    )

    /**
     * Holds string resource ids, not text. It is empty until updateMenuItems runs, and it is
     * exposed with asStateFlow instead of stateIn like the other flows.
     */
    protected val _menuItems: MutableStateFlow<List<Int>> = MutableStateFlow(emptyList())
    val menuItemsFlow: StateFlow<List<Int>> = _menuItems.asStateFlow()

    /**
     * Both retrieve calls only launch coroutines and return at once, so their results can arrive
     * in any order. The flag collection keeps running until viewModelScope is cancelled.
     */
    init {
        retrieveAccountDetailInformation()
        retrieveSavingOffer()
        viewModelScope.launch {
            // Each emission overwrites the previous flag value; the old value is ignored.
            getFeatureFlag.getFeatureFlag("IS_CHANGE_OFFER_ACTIVE").collect {
                _featureFlagState.update { _ ->
                    it
                }
            }
        }
    }

    /**
     * This base version sets the same three entries whatever accountType is; subclasses override
     * it to vary the menu.
     */
    open fun updateMenuItems(accountType: String?) {
        _menuItems.value = listOf(
            R.string.info,
            R.string.bank_statement,
            R.string.bank_manage,
        )
    }

    /**
     * Picks one of four variants. A promotion decides the promo pair first; interest data then
     * decides whether the interest fields are included. For example, promotion present and
     * interests null gives PromoOffer, while both null gives BasicOffer.
     */
    private fun buildSavingAccountDetail(
        offer: SavingOffer,
        interests: AccountInterest?,
    ): SavingAccountDetailType =
        with(offer) {
            // The basic and boosted rates are both formatted with false as the second argument, so
            // they share one text form.
            val rateText = formatRateText(basicRate, false)
            val validityDate = dateFormatter.formatFullDate(standardRateDate)
            val promotion = offer.promotion

            // The promotion check comes first: with a promotion present, the interests branch
            // further down is never reached, even when interests exist.
            when {
                promotion != null -> {
                    if (interests != null) {
                        // Amounts are formatted in EUR with symbol style. interestCapitalized is
                        // true only when the boosted interest amount is strictly above zero, so
                        // 0.0 gives false and 3.2 gives true.
                        SavingAccountDetailType.PromoOfferWithInterest(
                            basicRate = rateText,
                            period = validityDate,
                            boostedRate = formatRateText(
                                promotion.boostedRateValue,
                                false,
                            ),
                            totalInterestAmount = formatCurrency(
                                amount = interests.totalInterestAmount,
                                currency = CurrencyManager.findCurrencyModel(
                                    shortName = "EUR",
                                ),
                                style = CurrencyFormattingStyle.SYMBOL,
                            ),
                            interestCapitalized =
                                interests.boostedInterestAmount > 0.0,
                            boostedInterestAmount = formatCurrency(
                                amount = interests.boostedInterestAmount,
                                currency = CurrencyManager.findCurrencyModel(
                                    shortName = "EUR",
                                ),
                                style = CurrencyFormattingStyle.SYMBOL,
                            ),
                            promoPeriodEnd =
                            formatTermText(promotion.duration),
                            promoEndDate = promotion.thresholdAmount ?: "",
                        )
                    } else {
                        SavingAccountDetailType.PromoOffer(
                            basicRate = rateText,
                            period = validityDate,
                            boostedRate = formatRateText(
                                promotion.boostedRateValue,
                                false,
                            ),
                            promoPeriod =
                            formatTermText(promotion.duration),
                            promoEndDate = promotion.thresholdAmount ?: "",
                        )
                    }
                }

                // Without a promotion, interestCapitalized comes from interestAmount instead: 12.5
                // gives true and 0.0 gives false.
                interests != null -> {
                    SavingAccountDetailType.BasicOfferWithInterest(
                        basicRate = rateText,
                        period = validityDate,
                        interestAmount = formatCurrency(
                            amount = interests.interestAmount,
                            currency = CurrencyManager.findCurrencyModel(
                                shortName = "EUR",
                            ),
                            style = CurrencyFormattingStyle.SYMBOL,
                        ),
                        interestCapitalized = interests.interestAmount > 0.0,
                    )
                }

                else -> {
                    SavingAccountDetailType.BasicOffer(
                        basicRate = rateText,
                        period = validityDate,
                    )
                }
            }
        }

    /**
     * Public so the screen can call it again, for example to retry. Information and balance go to
     * Loading together and both end in Error on a failure, so they never show mixed outcomes.
     */
    fun retrieveAccountDetailInformation() {
        _accountDetailState.update { currentState ->
            currentState.copy(
                informationState = AccountDetailInformationState.Loading,
                balanceState = BalanceState.Loading,
            )
        }
        viewModelScope.launch {
            when (val result = retrieveAccountDetail.getAccountDetail(accountDetailPageId)) {
                is Result.Failure -> {
                    _accountDetailState.update {
                        it.copy(
                            informationState = AccountDetailInformationState.Error,
                            balanceState = BalanceState.Error,
                        )
                    }
                }

                is Result.Success -> {
                    // Only a CURRENT_ACCOUNT number is saved locally. The save runs in its own
                    // coroutine, so the state update below does not wait for it.
                    if (result.data.accountType == "CURRENT_ACCOUNT") {
                        viewModelScope.launch {
                            saveLocalAccountNumber(
                                accountNumber = result.data.accountNumber,
                            )
                        }
                    }
                    _accountDetailState.update {
                        it.copy(
                            informationState = AccountDetailInformationState.Success(
                                accountDetail = with(result.data) {
                                    // The owner text puts the last name before the first name,
                                    // separated by one space.
                                    AccountDetailUI(
                                        accountNumber = accountNumber,
                                        accountBalance = balance.amount,
                                        accountIban = iban,
                                        accountRib = rib,
                                        accountBic = bic,
                                        accountOwner =
                                        "${accountOwner.lastName} ${accountOwner.firstName}",
                                        thresholdAmount =
                                        thresholdAmount
                                            ?.toDouble()
                                            ?.takeIf { it > 0.0 }
                                            ?.let {
                                                // Reached only when thresholdAmount is present and
                                                // converts to a value above zero, so 0 or a negative
                                                // amount gives a null threshold. A value such as 150
                                                // is formatted in EUR with symbol style and
                                                // minimumFractionDigits set to false.
                                                formatCurrency(
                                                    amount = it,
                                                    currency = CurrencyManager.findCurrencyModel(
                                                        shortName = "EUR",
                                                    ),
                                                    style = CurrencyFormattingStyle.SYMBOL,
                                                    minimumFractionDigits = false,
                                                )
                                            },
                                    )
                                },
                            ),
                            balanceState = BalanceState.Success(
                                balanceAmount = result.data.balance.amount,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses the account id stored in the secured data source under "account_id", not the page id.
     */
    fun retrieveAccountRibFile() {
        _pdfSheetState.update { PDFSheetState.Loading }
        viewModelScope.launch {
            val accountId =
                retrieveAccountRibFile.storeSecuredDataSource.getString(
                    key = "account_id",
                    defaultValue = null,
                )
            // A missing stored id becomes a Failure built from userIdMissingError, so the sheet
            // shows Error without any file request.
            val result = if (accountId != null) {
                retrieveAccountRibFile.retrieveAccountRibFile(accountId)
            } else {
                Result.Failure(retrieveAccountRibFile.userIdMissingError)
            }
            when (result) {
                is Result.Failure -> {
                    _pdfSheetState.update { PDFSheetState.Error }
                }

                is Result.Success -> {
                    // The base64 PDF string is handed to the sheet as received; decoding is left
                    // to the sheet.
                    _pdfSheetState.update {
                        PDFSheetState.SuccessWithData(
                            pdfFileData = result.data.b64EncodedPdfFile,
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets Loading before each request, so a repeated call hides any earlier Success or Error
     * until the new result arrives.
     */
    fun retrieveCardOfferState() {
        _accountCardOfferState.update { AccountCardOfferState.Loading }
        viewModelScope.launch {
            val result = retrieveCardOffer()

            when (result) {
                is Result.Failure -> _accountCardOfferState.update {
                    AccountCardOfferState.Error
                }
                is Result.Success -> _accountCardOfferState.update {
                    // Each activation date is formatted only when present; a missing date stays
                    // null in the success state.
                    with(result.data) {
                        AccountCardOfferState.Success(
                            offerType = currentOffer,
                            date =
                                offerActivationDate?.formatDate(dateFormatter),
                            newOfferUi = newOffer,
                            newOfferDate =
                                newOfferActivationDate?.formatDate(dateFormatter),
                            isImmediateChange = immediateChange,
                            newOffer = newOffer,
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs two requests in order: the promotion first, then the interests only after the promotion
     * succeeds. A promotion failure sets Error and skips the interest request. When called again,
     * the state is not reset, so the old value stays until the new result.
     */
    fun retrieveSavingOffer() {
        viewModelScope.launch {
            val affectedPromotions = getAffectedPromotion(
                id = accountDetailPageId,
            )
            when (affectedPromotions) {
                is Result.Failure ->
                    _accountInterestsState.update {
                        AccountInterestsState.Error
                    }

                is Result.Success -> {
                    val savingOffer: SavingOffer = affectedPromotions.data
                    // Launched as a separate coroutine, so this interest request starts only once
                    // the affected promotion result is known.
                    viewModelScope.launch {
                        when (
                            val interests =
                                getInterestsUseCase(id = accountDetailPageId)
                        ) {
                            is Result.Failure -> {
                                // Missing interest data still shows the offer, without interests
                                if (interests.error.key == "SAVINGS_INTEREST_DATA_NOT_FOUND") {
                                    // Built with interests set to null, so the offer falls back to
                                    // PromoOffer or BasicOffer.
                                    _accountInterestsState.update {
                                        AccountInterestsState.Success(
                                            savingAccountDetailType = buildSavingAccountDetail(
                                                offer = savingOffer,
                                                interests = null,
                                            ),
                                            haveClosingStatus = isClosing,
                                        )
                                    }
                                } else {
                                    // Any other failure key sets Error, and the promotion already
                                    // loaded is not shown.
                                    _accountInterestsState.update {
                                        AccountInterestsState.Error
                                    }
                                }
                            }

                            is Result.Success -> {
                                _accountInterestsState.update {
                                    AccountInterestsState.Success(
                                        savingAccountDetailType = buildSavingAccountDetail(
                                            offer = savingOffer,
                                            interests = interests.data,
                                        ),
                                        haveClosingStatus = isClosing,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes only statementState and leaves information and balance as they are.
     */
    fun retrieveStatementState() {
        _accountDetailState.update { currentState ->
            currentState.copy(
                statementState = StatementState.Loading,
            )
        }
        viewModelScope.launch {
            // On success, the raw statements are turned into UI items by toStatementUiList, using
            // the injected locale.
            when (val result = retrieveStatement.retrieveStatements(accountDetailPageId)) {
                is Result.Failure -> {
                    _accountDetailState.update {
                        it.copy(
                            statementState = StatementState.Error,
                        )
                    }
                }

                is Result.Success -> {
                    _accountDetailState.update {
                        it.copy(
                            statementState = StatementState.Success(
                                statementDetail = result.data.toStatementUiList(
                                    locale = locale,
                                ),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * The request is identified by the page id together with the statement's urlRequestHash and
     * id.
     */
    fun retrieveStatementFileState(statement: StatementUI.Statement) {
        _statementFileState.update { StatementFileState.Loading }
        viewModelScope.launch {
            when (
                val result = retrieveStatementFile.retrieveStatementFile(
                    accountDetailPageId,
                    statement.urlRequestHash,
                    statement.id,
                )
            ) {
                is Result.Failure ->
                    _statementFileState.update {
                        // The error carries the statement, so the UI can tell which statement
                        // failed.
                        StatementFileState.Error(statement)
                    }

                is Result.Success -> _statementFileState.update {
                    // The PDF URL is sent together with appConfig.packageName as applicationId and
                    // with the statement's month and year.
                    StatementFileState.Success(
                        statement = statement,
                        urlPdf = result.data.pdfUrl,
                        applicationId = appConfig.packageName,
                        month = statement.month,
                        year = statement.year,
                    )
                }
            }
        }
    }

    /** The viewer could not show the statement's file: its state becomes an error for it. */
    fun onFileViewerError(statement: StatementUI.Statement) {
        // This overwrites any Success for that statement; the error state is the same one a failed
        // file request produces.
        _statementFileState.update { StatementFileState.Error(statement) }
    }
}
