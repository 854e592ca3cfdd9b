/*
 * Immutable snapshot of the city screen: residences, communes from the last successful search, and
 * whether every residence has a city.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import com.webank.repo.acquisition.geogov.models.Commune
import com.webank.ui.acquisition.component.TaxResidence

data class TaxResidenceCityUiModel(
    val taxResidences: List<TaxResidence> = listOf(),
    val searchedCommunes: List<Commune> = listOf(),
    val isValidInformation: Boolean = false,
)
