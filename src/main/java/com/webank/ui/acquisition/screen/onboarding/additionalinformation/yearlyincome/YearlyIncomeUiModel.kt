/*
 * Immutable state for the yearly income screen: the raw entered text plus its validity and error
 * flags, which start empty or false.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome

data class YearlyIncomeUiModel(
    val yearlyIncome: String = "",
    val isYearlyIncomeValid: Boolean = false,
    val displayErrorField: Boolean = false
)
