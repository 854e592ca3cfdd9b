/*
 * Draws the add-beneficiary screen from a default state, fresh empty events and inert callbacks,
 * so it can be shown without a live data source.
 */
package com.webank.ui.payment.beneficiary.add

import androidx.compose.runtime.Composable
import com.webank.utils.SingleLiveEvent

object AddBeneficiaryScreenPreview11 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AddBeneficiaryScreenWithState(
            state = AddBeneficiaryState(),
            errorEvent = SingleLiveEvent(),
            successEvent = SingleLiveEvent(),
            actions = AddBeneficiaryActions(
                AddBeneficiaryFormActions(
                    AddBeneficiaryScreenPreview1,
                    AddBeneficiaryScreenPreview2,
                    AddBeneficiaryScreenPreview3,
                    AddBeneficiaryScreenPreview4,
                    AddBeneficiaryScreenPreview5,
                    AddBeneficiaryScreenPreview6,
                    AddBeneficiaryScreenPreview7,
                ),
                AddBeneficiaryScreenPreview8,
                AddBeneficiaryScreenPreview9,
                AddBeneficiaryScreenPreview10,
            ),
        )
    }
}
