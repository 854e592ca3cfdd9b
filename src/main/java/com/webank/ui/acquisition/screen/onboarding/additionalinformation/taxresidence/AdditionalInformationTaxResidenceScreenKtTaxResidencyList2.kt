package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.webank.ui.acquisition.component.TaxResidence

class AdditionalInformationTaxResidenceScreenKtTaxResidencyList2(
    private val modifier: Modifier,
    private val residences: List<TaxResidence>,
    private val onResidenceSelect: (TaxResidence) -> Unit,
    private val onAddClick: () -> Unit,
    private val onResidenceDelete: (TaxResidence) -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Calls TaxResidencyList with the captured arguments. The Int parameter is ignored, changed
     * gets its lowest bit set before updateChangedFlags, and defaults passes through unchanged.
     */
    override fun invoke(composer: Composer, unused: Int) = TaxResidencyList(modifier, residences, onResidenceSelect, onAddClick, onResidenceDelete, composer, updateChangedFlags(changed or 1), defaults)
}
