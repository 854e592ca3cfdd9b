/*
 * Logs a screen-view analytics event tagged TransferBeneficiaryModal, and it neither reads nor
 * changes any screen state.
 */
package com.webank.ui.payment.beneficiary

import com.webank.analytics.core.model.screen.PaymentScreenTag

internal class TransferBeneficiaryModalClose(
    private val viewModel: BeneficiariesViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.analyticsTracker.trackScreen(PaymentScreenTag.TransferBeneficiaryModal)
    }
}
