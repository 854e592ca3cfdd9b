/*
 * Holds the savings screen state; the defaults describe an empty, invalid entry with no error
 * shown.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.savings

data class SavingsUiModel(
    val savings: String = "",
    val isSavingsValid: Boolean = false,
    val displayErrorField: Boolean = false,
)
