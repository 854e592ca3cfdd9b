/*
 * Renders the add-beneficiary screen without a view model, using a default state, fresh event
 * holders and an actions bundle built only from the singleton callbacks in this package. Every
 * setter and handler ignores its input, so interacting with the preview leaves the state
 * unchanged, and the name supplier always returns fixed text.
 */
package com.webank.ui.payment.beneficiary.add

import androidx.compose.runtime.Composable
import com.webank.utils.SingleLiveEvent

/**
 * As an object implementing a composable function type, it can be passed wherever a composable
 * lambda is expected.
 */
object AddBeneficiaryScreenPreview11 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AddBeneficiaryScreenWithState(
            state = AddBeneficiaryState(),
            errorEvent = SingleLiveEvent(),
            successEvent = SingleLiveEvent(),
            actions = AddBeneficiaryActions(
                AddBeneficiaryFormActions(
                    AddBeneficiaryScreenPreviewSetIban,
                    AddBeneficiaryScreenPreviewSetName,
                    AddBeneficiaryScreenPreviewSetLabel,
                    AddBeneficiaryScreenPreviewOnIbanFieldFocusLost,
                    AddBeneficiaryScreenPreviewOnNameFocusChanged,
                    AddBeneficiaryScreenPreviewOnLabelFocusChanged,
                    AddBeneficiaryScreenPreviewGetCurrentBeneficiaryName,
                ),
                AddBeneficiaryScreenPreviewOnAddBeneficiarySuccess,
                AddBeneficiaryScreenPreviewOnAddBeneficiaryError,
                AddBeneficiaryScreenPreviewOnAddBeneficiaryClicked,
            ),
        )
    }
}
