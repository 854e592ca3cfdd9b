/*
 * Groups the add-beneficiary callbacks: the form handlers, plus success, error and click events.
 */
package com.webank.ui.payment.beneficiary.add

data class AddBeneficiaryActions(
    val formActions: AddBeneficiaryFormActions,
    val onAddBeneficiarySuccess: (Boolean) -> Unit,
    val onAddBeneficiaryError: () -> Unit,
    val onAddBeneficiaryClicked: () -> Unit,
)
