/*
 * Loads the user's internal accounts and publishes a debtor and creditor selection for a payment
 * screen through uiState. Two optional navigation arguments can preselect one side: a matching
 * account id plus a direction decides whether that account fills the debtor or the creditor slot.
 * loadAccounts runs once from init and can be called again. It always sets Loading before the use
 * case resolves to Success or Error. Every successful fetch ends in publishAccounts, which fills
 * in whichever side was not preselected.
 */
package com.webank.ui.payment.accounts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.model.Result
import com.webank.core.model.SelectTransferDirection
import com.webank.repo.payment.model.InternalAccount
import com.webank.repo.payment.usecase.GetInternalAccountsUseCase
import com.webank.ui.payment.accounts.mapper.excludeAccount
import com.webank.ui.payment.accounts.mapper.findCurrentAccount
import com.webank.ui.payment.accounts.mapper.findFallbackAccount
import com.webank.ui.payment.accounts.mapper.toUiModel
import com.webank.ui.payment.accounts.model.AccountUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChooseAccountsViewModel @Inject constructor(
    private val getInternalAccountsUseCase: GetInternalAccountsUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Starts as Loading, and each load replaces it with Success or Error.
     */
    val uiState = MutableStateFlow<ChooseAccountsState>(ChooseAccountsState.Loading)

    /**
     * Preselection happens only when both saved-state arguments are non-null.
     */
    private val selectedAccountId: String? = savedStateHandle["selected_account_arg"]
    private val transferDirection: String? = savedStateHandle["transfer_direction_arg"]

    init {
        loadAccounts()
    }

    /**
     * Public, so it can be called again after init, for example to retry after Error.
     */
    fun loadAccounts() {
        uiState.value = ChooseAccountsState.Loading
        viewModelScope.launch {
            when (val paymentAccounts = getInternalAccountsUseCase()) {
                is Result.Success -> {
                    val payAccounts = paymentAccounts.data
                    val accountId = selectedAccountId
                    val direction = transferDirection
                    if (accountId != null && direction != null) {
                        // If no fetched account has this id, the arguments are ignored and the
                        // default selection is used.
                        val selectedAccount = payAccounts.firstOrNull { it.id == accountId }
                        if (selectedAccount != null) {
                            try {
                                // valueOf throws for any string that is not an enum constant name,
                                // and the catch below then falls back to the default selection.
                                when (SelectTransferDirection.valueOf(direction)) {
                                    SelectTransferDirection.CREDIT -> {
                                        // CREDIT puts the selected account in the second slot, and
                                        // the main slot falls back to the current account.
                                        publishAccounts(payAccounts, creditor = selectedAccount.toUiModel())
                                    }
                                    SelectTransferDirection.DEBIT -> {
                                        // DEBIT puts the selected account in the main slot.
                                        publishAccounts(payAccounts, debtor = selectedAccount.toUiModel())
                                    }
                                    else -> {
                                        publishAccounts(accounts = payAccounts)
                                    }
                                }
                            } catch (_: Exception) {
                                publishAccounts(accounts = payAccounts)
                            }
                        } else {
                            publishAccounts(accounts = payAccounts)
                        }
                    } else {
                        publishAccounts(accounts = payAccounts)
                    }
                }

                is Result.Failure -> {
                    // A fetch failure publishes Error without touching any earlier account list.
                    uiState.value = ChooseAccountsState.Error
                }
            }
        }
    }

    private fun publishAccounts(
        accounts: List<InternalAccount>,
        debtor: AccountUiModel.Internal? = null,
        creditor: AccountUiModel.Internal? = null,
    ) {
        // Both the debtor and creditor lists come from this one mapped list.
        val paymentAccounts = accounts.map { it.toUiModel() }
        // An explicit debtor wins; otherwise the result of findCurrentAccount is used, and it may
        // be null.
        val mainAccount = debtor ?: accounts.findCurrentAccount()?.toUiModel()

        if (mainAccount != null) {
            // A creditor from the arguments wins; otherwise findFallbackAccount picks one relative
            // to the main account.
            val secondAccount = creditor ?: paymentAccounts.findFallbackAccount(mainAccount)
            uiState.value = ChooseAccountsState.Success(
                debtorAccounts = paymentAccounts,
                creditorAccounts = paymentAccounts.excludeAccount(mainAccount),
                selectedDebtor = mainAccount,
                selectedCreditor = secondAccount,
            )
        } else {
            // A successful fetch still ends in Error when no main account is found, for example an
            // empty account list with no debtor argument.
            uiState.value = ChooseAccountsState.Error
        }
    }
}
