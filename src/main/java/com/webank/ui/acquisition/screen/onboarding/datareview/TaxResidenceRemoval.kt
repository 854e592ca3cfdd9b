/*
 * Removes every selected tax residence whose country matches the given one.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.ui.acquisition.component.TaxResidence

class TaxResidenceRemoval(
    private val viewModel: DataReviewViewModel,
) : Function1<TaxResidence, Unit> {
    override fun invoke(tax: TaxResidence) {
        // A null list stays null; if no entry matches, an equal list is still assigned.
        viewModel.selectedTaxResidences.value =
            viewModel.selectedTaxResidences.value?.filter { it.country != tax.country }
    }
}
