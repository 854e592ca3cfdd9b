/*
 * Models the two kinds of account a transfer can list: an owned account with a name resource and
 * balances, or an outside account.
 */
package com.webank.ui.payment.accounts.model

import androidx.annotation.StringRes

import com.webank.repo.payment.model.Balance

sealed class AccountUiModel {
    data class Internal(
        val id: String,
        @StringRes val nameRes: Int?,
        val number: String,
        val iban: String,
        val balance: Balance?,
        val minimumBalance: Balance?,
        val isCSL: Boolean,
    ) : AccountUiModel()

    /**
     * Every field has a default, so External() is the empty placeholder that the mappers add to
     * lists.
     */
    data class External(
        val id: String? = null,
        val label: String? = null,
        val iban: String? = null,
        val bic: String? = null,
        val isFromOwnBank: Boolean = false,
    ) : AccountUiModel() {
    }
}
