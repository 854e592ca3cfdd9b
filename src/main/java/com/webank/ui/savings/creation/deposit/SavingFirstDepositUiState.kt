/*
 * Form state for the first-deposit step: validity, the entered and default amounts and the balance
 * as text, the error, continuation and loading flags, and step progress. The defaults describe an
 * empty form.
 */
package com.webank.ui.savings.creation.deposit

import com.webank.repo.savings.model.SavingsFirstDepositValidity
import com.webank.utils.viewmodel.ErrorMessage

import javax.annotation.concurrent.Immutable

@Immutable
data class SavingFirstDepositUiState(
    val firstDepositValidity: SavingsFirstDepositValidity = SavingsFirstDepositValidity(),
    val depositValue: String = "",
    val accountBalance: String = "",
    val defaultAmount: String = "",
    val errorMessage: ErrorMessage? = null,
    val canContinue: Boolean = false,
    val isLoading: Boolean = false,
    val currentStep: Int = 0,
    val stepCount: Int = 0,
)
