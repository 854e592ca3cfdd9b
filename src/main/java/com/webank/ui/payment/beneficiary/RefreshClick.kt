/*
 * A refresh-click callback that forwards straight to the view model's onRefreshClicked.
 */
package com.webank.ui.payment.beneficiary

internal class RefreshClick(
    private val viewModel: BeneficiariesViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRefreshClicked()
    }
}
