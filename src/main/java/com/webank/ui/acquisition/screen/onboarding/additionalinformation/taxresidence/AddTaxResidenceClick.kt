package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import com.webank.ui.acquisition.component.TaxResidence

import kotlin.jvm.internal.Lambda

/** Adds another tax residence, or reports the limit once three are already listed. */
internal class AddTaxResidenceClick(
    val onClick: () -> Unit,
    val selectedCountries: List<TaxResidence>,
    val onAddTaxResidence: () -> Unit,
    val onLimitReached: (Boolean) -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * onClick always runs first, in both branches. With 2 selected a residence is added; with 3 or
     * more only onLimitReached(true) is called.
     */
    override fun invoke() {
        onClick()
        if (selectedCountries.size < 3) {
            onAddTaxResidence()
        } else {
            onLimitReached(true)
        }
        return Unit
    }
}
