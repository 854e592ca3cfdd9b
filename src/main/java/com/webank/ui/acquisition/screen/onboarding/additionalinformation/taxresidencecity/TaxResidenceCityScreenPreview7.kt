/*
 * Renders ModalCityBottomSheet as a Compose preview with three tax residences, no searched
 * communes and loading turned on. Its handlers are shared singleton objects rather than lambdas.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import androidx.compose.runtime.Composable

import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.component.TaxResidence

@WebankPreview
@Composable
private fun TaxResidenceCityScreenPreview() {
    // One entry per country, so the sheet receives three residences.
    val taxResidences = listOf(
        TaxResidence(Country.FRANCE),
        TaxResidence(Country.ITALY),
        TaxResidence(Country.SPAIN),
    )
    // The last four handlers are the no-op objects declared alongside, so those interactions
    // change nothing in the preview.
    ModalCityBottomSheet(
        taxResidences = taxResidences,
        searchedCommunes = emptyList(),
        onCitySearched = TaxResidenceCityScreenPreview1,
        onCommuneRowSelected = TaxResidenceCityScreenPreview2,
        isLoading = true,
        onSearchingCities = TaxResidenceCityPreviewOnSearchingCities,
        onDismissCitySelectionBottomSheet = TaxResidenceCityPreviewOnDismissSheet,
        onCitiesSelected = TaxResidenceCityPreviewOnCitiesSelected,
        onDecline = TaxResidenceCityPreviewOnDecline
    )
}
