/*
 * Validates the typed yearly income text and publishes the result through uiState as a
 * YearlyIncomeUiModel. Each updateYearlyIncome call replaces the stored text and recomputes both
 * flags from that text alone, so no earlier input carries over.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome

import androidx.lifecycle.ViewModel

import com.webank.analytics.core.AnalyticsTracker

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AdditionalInformationYearlyIncomeViewModel @Inject constructor(
    internal val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(YearlyIncomeUiModel())
    val uiState: StateFlow<YearlyIncomeUiModel> = mutableUiState

    fun updateYearlyIncome(value: String) {
        // update reruns the lambda if another write lands first, so the copy always starts from
        // the latest state.
        mutableUiState.update {
            // Only non-empty strings made entirely of digit characters pass: "4500" is valid,
            // while "4,500", "-5" and "12a" are not; Char.isDigit also accepts non-ASCII Unicode
            // digits.
            val isValid = value.isNotBlank() && value.all { char -> char.isDigit() }
            // A blank value is invalid but shows no error
            val showError = value.isNotBlank() && !value.all { char -> char.isDigit() }
            it.copy(
                yearlyIncome = value,
                isYearlyIncomeValid = isValid,
                displayErrorField = showError
            )
        }
    }
}
