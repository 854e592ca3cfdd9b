/*
 * Does nothing when invoked: a stateless, argument-free callback object.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

internal object TaxResidenceCityPreviewOnDismissSheet : () -> Unit {
    override fun invoke() {}
}
