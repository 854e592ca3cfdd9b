package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class AdditionalInformationTaxResidenceScreenKtTaxResidencyCardsTrailingIcon2(
    private val changed: Int,
    private val text: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean
) : Function2<Composer, Int, Unit> {
    /**
     * The Int parameter is ignored; changed with its lowest bit set goes through
     * updateChangedFlags before the call.
     */
    override fun invoke(composer: Composer, unused: Int) = TaxResidencyCardsTrailingIcon(updateChangedFlags(changed or 1), composer, text, onClick, enabled)
}
