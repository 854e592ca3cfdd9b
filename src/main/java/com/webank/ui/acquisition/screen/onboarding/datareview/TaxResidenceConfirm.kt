/*
 * Confirms the tax-residence sheet by copying the selected list from state into the view model's
 * applicant residences, then calling onDone.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.State
import com.webank.ui.acquisition.component.TaxResidence

class TaxResidenceConfirm(
    private val viewModel: DataReviewViewModel,
    private val selectedState: State<List<TaxResidence>>,
    private val onDone: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.applicantTaxResidences.value =
            selectedState.value
        onDone()
    }
}
