/*
 * Ignores both the query text and the TaxResidence it receives, so invoking it does nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import com.webank.ui.acquisition.component.TaxResidence

internal object TaxResidenceCityPreviewOnSearchingCities : (String, TaxResidence) -> Unit {
    override fun invoke(query: String, taxResidence: TaxResidence) {}
}
