/*
 * Forwards the amount field's editing flag, true or false, unchanged to the view model.
 */
package com.webank.ui.payment.transfer

internal class AmountEditingChanged(
    private val viewModel: FillTransferInformationViewModel,
) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        viewModel.onAmountFieldEditingChanged(booleanValue)
    }
}
