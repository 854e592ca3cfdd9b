/*
 * Binds one TaxResidence to the shared city-change callback. Each text update then arrives as the
 * new text paired with that residence.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import com.webank.ui.acquisition.component.TaxResidence

internal class TaxResidenceCityChange(
    private val onCityTextChanged: (String, TaxResidence) -> Unit,
    private val residence: TaxResidence
) : Function1<String, Unit> {
    override operator fun invoke(it: String) = onCityTextChanged(it, residence)
}
