/*
 * Models the beneficiaries screen as one of four states: loading, empty, a loaded list, or error.
 * Empty and Success can each carry a BeneficiaryActionResult. Success also holds the filtered
 * list, the modal, dialog and refresh flags, and the selected external account.
 */
package com.webank.ui.payment.beneficiary

import com.webank.repo.payment.model.FilteredBeneficiaries
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.beneficiary.snackbar.BeneficiaryActionResult

sealed class BeneficiariesState {
    data object Loading : BeneficiariesState()

    data class Empty(
        val beneficiaryActionResult: BeneficiaryActionResult? = null,
    ) : BeneficiariesState()

    data class Success(
        val beneficiaries: FilteredBeneficiaries,
        val showModal: Boolean = false,
        val selectedBeneficiary: AccountUiModel.External? = null,
        val openDialog: Boolean = false,
        val isRefreshing: Boolean = false,
        val beneficiaryActionResult: BeneficiaryActionResult? = null,
    ) : BeneficiariesState() {
        companion object {
            /**
             * Passes every field of the given Success through unchanged except isRefreshing, which
             * is always true. So a Success with isRefreshing false comes back with the same data
             * but marked as refreshing.
             */
            @JvmStatic
            fun copy(success: Success): Success =
                Success(
                    success.beneficiaries,
                    success.showModal,
                    success.selectedBeneficiary,
                    success.openDialog,
                    isRefreshing = true,
                    success.beneficiaryActionResult,
                )
        }
    }

    data object Error : BeneficiariesState()
}
