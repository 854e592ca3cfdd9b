/*
 * Wraps an add-button callback so that each click first logs the BeneficiaryAddButton analytics
 * event and then runs the callback.
 */
package com.webank.ui.payment.beneficiary

import com.webank.analytics.core.model.event.PaymentEventTag

internal class BeneficiaryAddClick(
    private val viewModel: BeneficiariesViewModel,
    private val onAddClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryAddButton, null)
        onAddClick()
    }
}
