package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

/**
 * Preview callback that takes city text and does nothing with it.
 */
internal object TaxResidenceCityPreviewHandler1 : Function1<String, Unit> {
    override operator fun invoke(it: String) = Unit
}
