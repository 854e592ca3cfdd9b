/*
 * Turns repository internal accounts into UI models and works out which entries may be offered
 * once one account has been picked.
 */
package com.webank.ui.payment.accounts.mapper

import com.bforbank.android.R
import com.webank.repo.payment.model.InternalAccount
import com.webank.repo.payment.model.InternalAccountType
import com.webank.ui.payment.accounts.model.AccountUiModel

internal fun List<AccountUiModel.Internal>.findFallbackAccount(
    internalAccount: AccountUiModel.Internal,
) = when {
    // For a CSL account, this returns the first non-CSL account, or null if there is none.
    internalAccount.isCSL -> if (this.isNotEmpty()) firstOrNull { !it.isCSL } else null
    // For a non-CSL account, this returns an empty External placeholder only when the list holds
    // exactly one entry. For example, a list with just the current account gives External().
    this.size == 1 -> AccountUiModel.External()
    else -> null
}

internal fun List<InternalAccount>.findCurrentAccount() = firstOrNull {
    it.type == InternalAccountType.CURRENT_ACCOUNT
}

/**
 * Removes the picked account by id. If the picked account is not CSL, an empty External entry is
 * appended at the end; if it is CSL, only the other internal accounts remain.
 */
internal fun List<AccountUiModel.Internal>.excludeAccount(internalAccount: AccountUiModel.Internal): List<AccountUiModel> = filter { it.id != internalAccount.id }.run {
    if (!internalAccount.isCSL) this + listOf(AccountUiModel.External()) else this
}

internal fun InternalAccount.toUiModel(): AccountUiModel.Internal = AccountUiModel.Internal(
    id = this.id,
    nameRes = when (this.type) {
        InternalAccountType.CURRENT_ACCOUNT -> R.string.common_current_account
        InternalAccountType.LIVRET_BFORBANK -> R.string.common_saving_account_bforbank
        // UNKNOWN accounts get no name resource, so nameRes stays null.
        InternalAccountType.UNKNOWN -> null
    },
    number = this.accountNumber,
    iban = this.iban,
    balance = this.balance,
    minimumBalance = this.minimumBalance,
    isCSL = this.type == InternalAccountType.LIVRET_BFORBANK
)
