/*
 * Wraps a click callback as a Function0; each invoke calls onClick once.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

class AdditionalInformationTaxResidenceScreenKtTaxResidencyCardsTrailingIcon11(
    private val onClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() = onClick()
}
