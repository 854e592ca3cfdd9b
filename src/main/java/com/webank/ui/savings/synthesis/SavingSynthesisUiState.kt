/*
 * Immutable snapshot of the savings synthesis screen: a loading flag, the account list, a
 * valid-account flag that stays null until computed, and an optional error.
 */
package com.webank.ui.savings.synthesis

import androidx.compose.runtime.Immutable
import com.webank.repo.savings.model.SavingAccount
import com.webank.utils.viewmodel.ErrorMessage

@Immutable
data class SavingSynthesisUiState(
    val isLoading: Boolean = false,
    val accounts: List<SavingAccount> = emptyList(),
    val hasNoValidAccount: Boolean? = null,
    val errorMessage: ErrorMessage? = null
)
