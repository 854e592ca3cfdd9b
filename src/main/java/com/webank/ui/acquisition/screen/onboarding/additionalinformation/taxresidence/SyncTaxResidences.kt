/*
 * Rebuilds the view model's tax-residence UI state from all countries and the applicant's saved
 * residences, then records a fiscal-residences screen view.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import com.webank.analytics.core.model.screen.AcquisitionInformationScreenTag
import com.webank.repo.acquisition.applicant.model.TaxResidenceCountry
import com.webank.ui.acquisition.component.TaxResidence
import kotlinx.coroutines.flow.update

internal fun syncTaxResidences(
    model: AdditionalInformationTaxResidenceViewModel,
    allTaxResidence: List<TaxResidence>,
    existingSelectedTaxResidence: List<TaxResidenceCountry>
) {
    with(model) {
        mutableUiState.update {
            val selectedTaxResidence = existingSelectedTaxResidence.map {
                // Matches on the two-letter country code; first throws NoSuchElementException when
                // no country has that code.
                val existingCountry = allTaxResidence.first { t -> t.country.alpha2 == it.countryCode }
                // Keeps the matched country entry but takes its tax number and city from the saved
                // record.
                existingCountry.copy(
                    taxId = it.taxNumber,
                    city = it.cityName
                )
            }

            TaxResidenceUiModel(
                allTaxResidence,
                selectedTaxResidence,
                existingSelectedTaxResidence.size >= 3,
                allSelected(selectedTaxResidence)
            )
        }
        analyticsTracker.trackScreen(AcquisitionInformationScreenTag.FiscalResidences)
    }
}
