/*
 * Loads one transaction's detail and turns it into display state for the detail screen.
 * retrieveTransactionDetail sets Loading, then in a coroutine reads the stored account id and
 * fetches the detail through the use case. It maps the detail into a TransactionDetailUi: a signed
 * amount with a comma decimal, a capitalized date, an icon chosen by event type, and type-specific
 * sections that end with a status section. Results are written to mutableState and observed
 * through state, and every failure, including a missing account id, becomes the single Error
 * state.
 */
package com.webank.ui.account.screen.currentaccount.transactiondetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bforbank.android.R
import com.webank.core.currency.CurrencyManager
import com.webank.core.extensions.capitalizeFull
import com.webank.core.model.Result
import com.webank.domain.core.mapper.TimelineEventType.*
import com.webank.repo.account.timelineevents.RetrieveTransactionDetailUseCase
import com.webank.ui.account.screen.currentaccount.transactiondetail.TransactionDetailSectionUi.TransactionForeignAmountSection
import com.webank.ui.account.screen.currentaccount.transactiondetail.TransactionDetailSectionUi.TransactionStatusSection
import com.webank.ui.account.screen.currentaccount.transactiondetail.TransactionDetailSectionUi.TransactionTypeSection
import com.webank.utils.datetime.WeBankDateFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.threeten.bp.ZoneOffset

@HiltViewModel
internal class TransactionDetailViewModel @Inject constructor(
    private val retrieveUseCase: RetrieveTransactionDetailUseCase,
    private val dateFormatter: WeBankDateFormatter,
    private val zoneOffset: ZoneOffset?
) : ViewModel() {

    /**
     * Only this class writes the state, which stays Idle until the first retrieveTransactionDetail
     * call.
     */
    private val mutableState = MutableStateFlow<TransactionDetailState>(TransactionDetailState.Idle)
    /**
     * Shared eagerly in viewModelScope, so it mirrors mutableState from creation until the view
     * model is cleared.
     */
    val state = mutableState.stateIn(viewModelScope, SharingStarted.Eagerly, TransactionDetailState.Idle)

    fun retrieveTransactionDetail(id: String) {
        // Set synchronously before the coroutine starts, so observers see Loading at once on every
        // call.
        mutableState.value = TransactionDetailState.Loading
        viewModelScope.launch {
            // The account id is read from secured storage under the key account_id; when it is
            // absent no fetch is made, and the when below gets a Failure carrying
            // userIdMissingError.
            val accountId = retrieveUseCase.storeSecuredDataSource.getString("account_id", null)
            when (
                val result = accountId?.let {
                    retrieveUseCase.fetchTransactionDetail(it, id, zoneOffset.toString())
                } ?: Result.Failure(error = retrieveUseCase.userIdMissingError)
            ) {
                is Result.Success -> {
                    val detail = result.data
                    // Adds a plus sign unless the raw amount contains a minus, swaps each dot for
                    // a comma and appends the currency symbol that CurrencyManager finds, e.g.
                    // 12.50 becomes +12,50 and -8.00 becomes -8,00, each followed by the symbol.
                    val amount = with(detail.amount) {
                        "${if (amount.contains("-")) "" else "+"}${amount.replace(".", ",")} ${
                            CurrencyManager.findCurrencyModel(currency).symbol
                        }"
                    }
                    val label = detail.label
                    // The header uses the transaction date, capitalized.
                    val date = dateFormatter.transactionDateTimeFormatter
                        .format(detail.date)
                        .capitalizeFull()
                    val transactionType = detail.type
                    // Exhaustive over TimelineEventType, so a new event type will not compile
                    // until it gets an icon here. Instant payments and their recalls share one icon.
                    val icon = when (transactionType) {
                        CREDIT -> R.drawable.ic_credit_transaction
                        DIRECT_DEBIT -> R.drawable.ic_direct_debit_transaction
                        FEES -> R.drawable.ic_fees_transaction
                        INTEREST, INTERESTS -> R.drawable.ic_interest_transaction
                        OUTBOUND_PAYMENT -> R.drawable.ic_outbound_payment_transaction
                        INSTANT_PAYMENT, INSTANT_PAYMENT_RECALL, OUTBOUND_INSTANT_PAYMENT,
                        OUTBOUND_INSTANT_PAYMENT_RECALL -> R.drawable.ic_instant_payment_transaction
                        INBOUND_PAYMENT -> R.drawable.ic_inbound_payment_transaction
                        INTERNAL_PAYMENT, INTERNAL -> R.drawable.ic_internal_payment_transaction
                        CARD_PAYMENT -> R.drawable.ic_card_payment_transaction
                        CARD_REFUND -> R.drawable.ic_card_refund_transaction
                        CASHBACK -> R.drawable.ic_cashback_transaction
                        REWARD -> R.drawable.ic_reward_transaction
                        REFUND -> R.drawable.ic_refund_transaction
                        CARD_WITHDRAW -> R.drawable.ic_card_withdraw_transaction
                        CARD_TOPUP -> R.drawable.ic_card_topup_transaction
                        OTHERS -> R.drawable.ic_others_transaction
                        CHECK, BANK_CHECK -> R.drawable.ic_bank_check_transaction
                    }

                    // Every branch below adds exactly one TransactionTypeSection and the status
                    // section is appended after them, so the list holds two entries, or three for
                    // card types with a foreign amount.
                    val sections = mutableListOf<TransactionDetailSectionUi>()

                    when (transactionType) {
                        CARD_PAYMENT, CARD_REFUND, CARD_WITHDRAW -> {
                            // Added only when a foreign amount exists, and placed before the type
                            // section; it shows the currency code rather than a symbol, e.g. 10.5
                            // USD becomes 10,5 USD.
                            detail.foreignAmount?.let {
                                sections += TransactionForeignAmountSection(
                                    amount = "${it.amount.replace(".", ",")} ${it.currency}",
                                    changeRate = "${detail.exchangeRate!!} ${it.currency}"
                                )
                            }
                            sections += TransactionTypeSection(card = detail.cardNumber)
                        }

                        INBOUND_PAYMENT -> {
                            sections += TransactionTypeSection(card = detail.cardNumber)
                        }

                        DIRECT_DEBIT -> {
                            sections += TransactionTypeSection(
                                debitMandateReference = detail.debitMandateReference
                            )
                        }

                        OUTBOUND_PAYMENT -> {
                            sections += TransactionTypeSection(
                                beneficiaryIban = detail.beneficiaryIban
                            )
                        }

                        // Gates the IBAN on an outgoing amount: commas are read as dots and the
                        // value is kept only if negative, so -25,00 gives -25.0 and shows the
                        // IBAN, while 25.00 or an unparseable string gives null and hides it.
                        INSTANT_PAYMENT -> {
                            val amountValue = detail.amount.amount
                                .replace(',', '.').toDoubleOrNull()?.let { value ->
                                    if (value < 0.0) value else null
                                }

                            sections += TransactionTypeSection(beneficiaryIban = amountValue?.let {
                                detail.beneficiaryIban
                            })
                        }

                        else -> {
                            // All remaining types, including recalls, INTERNAL and OTHERS, still
                            // get a type section, without an IBAN.
                            sections += TransactionTypeSection(
                                beneficiaryIban = null
                            )
                        }
                    }

                    // Unlike the header, this date prefers the booking date, falls back to the
                    // transaction date and is not capitalized.
                    sections += TransactionStatusSection(
                        status = detail.status,
                        date = dateFormatter.transactionDateTimeFormatter.format(
                            detail.bookingDate ?: detail.date
                        )
                    )

                    // amountNegative uses the same minus-sign test as the formatted amount, so the
                    // flag and the sign shown agree.
                    mutableState.value = TransactionDetailState.Success(
                        transactionDetail = TransactionDetailUi(
                            amount = amount,
                            amountNegative = detail.amount.amount.contains("-"),
                            label = label,
                            type = transactionType,
                            date = date,
                            otherDetail = sections,
                            icon = icon
                        )
                    )
                }

                is Result.Failure ->
                    mutableState.value = TransactionDetailState.Error
            }
        }
    }
}
