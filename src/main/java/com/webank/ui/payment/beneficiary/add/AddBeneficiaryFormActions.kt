/*
 * Groups the form callbacks: three text setters, three Boolean focus handlers, and a getter for a
 * nullable name.
 */
package com.webank.ui.payment.beneficiary.add

data class AddBeneficiaryFormActions(
    val setIban: (String) -> Unit,
    val setName: (String) -> Unit,
    val setLabel: (String) -> Unit,
    val onIbanFieldFocusLost: (Boolean) -> Unit,
    val onNameFocusChanged: (Boolean) -> Unit,
    val onLabelFocusChanged: (Boolean) -> Unit,
    val getCurrentBeneficiaryName: () -> String?,
)
