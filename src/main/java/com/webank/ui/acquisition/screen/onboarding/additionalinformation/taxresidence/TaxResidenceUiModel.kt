/*
 * Holds the tax residence screen state: every available residence, the chosen ones, and two flags.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import com.webank.ui.acquisition.component.TaxResidence

/**
 * The defaults give an empty selection that is not yet valid.
 */
data class TaxResidenceUiModel(
    val allTaxResidenceList: List<TaxResidence> = emptyList(),
    val selectedTaxResidenceList: List<TaxResidence> = emptyList(),
    val isMaxTaxResidenceReached: Boolean = false,
    val isValidInformation: Boolean = false
)
