/*
 * Empty no-argument callback, supplied where an action is required.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

internal object TaxResidenceCityScreenPreview6 : () -> Unit {
    override fun invoke() {}
}
