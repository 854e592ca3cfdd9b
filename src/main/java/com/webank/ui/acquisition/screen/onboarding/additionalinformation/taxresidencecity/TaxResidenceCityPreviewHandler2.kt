package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

/**
 * Second preview callback that takes city text and does nothing with it.
 */
internal object TaxResidenceCityPreviewHandler2 : Function1<String, Unit> {
    override operator fun invoke(it: String) = Unit
}
