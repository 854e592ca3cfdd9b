/*
 * Immutable state for the US taxpayer screen, starting at index -1 with both flags false.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer

data class UsTaxPayerUiModel(
    val taxPayerIndex: Int = -1,
    val canContinue: Boolean = false,
    val isUsCitizen: Boolean = false
)
