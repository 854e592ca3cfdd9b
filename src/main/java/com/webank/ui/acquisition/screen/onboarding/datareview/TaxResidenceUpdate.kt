/*
 * Replaces the selected tax residence that has the same country with the updated one, logging the
 * update first.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.ui.acquisition.component.TaxResidence

class TaxResidenceUpdate(
    private val viewModel: DataReviewViewModel,
) : Function1<TaxResidence, Unit> {
    override fun invoke(updatedResidence: TaxResidence) {

        viewModel.appLogger.logFormatted(
            "TAX",
            "Updating tax residence: $updatedResidence"

        )
        // toMutableList makes a new list, so the assignment below publishes a fresh value rather
        // than changing the old one in place.
        val currentList = viewModel.selectedTaxResidences.value?.toMutableList()
        val index = currentList?.indexOfFirst { it.country == updatedResidence.country }

        // Nothing changes when the list is null or no entry has that country; only the first match
        // is replaced.
        if (currentList == null || index == null || index == -1) return

        currentList[index] = updatedResidence
        viewModel.selectedTaxResidences.value = currentList
    }
}
