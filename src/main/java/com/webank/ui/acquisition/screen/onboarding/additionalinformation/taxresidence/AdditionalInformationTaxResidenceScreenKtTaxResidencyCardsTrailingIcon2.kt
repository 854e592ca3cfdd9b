/*
 * Composable wrapper that draws TaxResidencyCardsTrailingIcon with the stored text and onClick,
 * passing the stored enabled flag as isError.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.Composable

class AdditionalInformationTaxResidenceScreenKtTaxResidencyCardsTrailingIcon2(
    private val text: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke() = TaxResidencyCardsTrailingIcon(isError = enabled, text = text, onClick = onClick)
}
