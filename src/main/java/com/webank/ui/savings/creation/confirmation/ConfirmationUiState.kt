/*
 * Immutable snapshot of the savings confirmation screen: deposit amount, whether the account was
 * created, any error, the loading flag and step progress.
 */
package com.webank.ui.savings.creation.confirmation

import androidx.compose.runtime.Immutable

import com.webank.utils.viewmodel.ErrorMessage

@Immutable
class ConfirmationUiState(
    val amount: Double = 0.0,
    val isCreated: Boolean = false,
    val errorMessage: ErrorMessage? = null,
    val isReady: Boolean = false,
    val currentStep: Int = 0,
    val stepCount: Int = 0,
)
