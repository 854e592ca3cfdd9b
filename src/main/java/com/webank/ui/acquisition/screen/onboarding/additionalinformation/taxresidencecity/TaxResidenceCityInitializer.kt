/*
 * Sets up the tax residence city screen. It first reports the screen to analytics. It then
 * rebuilds the residence list for the countries already selected, each one carrying its stored tax
 * number and city. Finally it writes that list into the view model's UI state together with
 * whether every city is filled.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import com.webank.analytics.core.model.screen.AcquisitionInformationScreenTag
import com.webank.repo.acquisition.applicant.model.TaxResidenceCountry
import com.webank.ui.acquisition.component.TaxResidence
import kotlinx.coroutines.flow.update

internal class TaxResidenceCityInitializer(
    private val viewModel: AdditionalInformationTaxResidenceCityViewModel,
    private val allTaxResidence: List<TaxResidence>,
    private val selectedTaxResidences: List<TaxResidenceCountry>,
) {

    operator fun invoke() {
        viewModel.analyticsTracker.trackScreen(AcquisitionInformationScreenTag.FiscalResidencesCity)
        // Matches each selected country to its tax residence and carries over the stored tax number and city.
        val taxResidencesWithCity = selectedTaxResidences.map { taxResidenceCountry ->
            val taxResidence =
                allTaxResidence.first { it.country.alpha2 == taxResidenceCountry.countryCode }
            taxResidence.copy(
                taxId = taxResidenceCountry.taxNumber,
                city = taxResidenceCountry.cityName,
            )
        }
        viewModel.mutableUiModel.update { uiState ->
            uiState.copy(
                taxResidences = taxResidencesWithCity,
                isValidInformation = with(viewModel) { taxResidencesWithCity.areAllCitiesFilled() },
            )
        }
    }
}
