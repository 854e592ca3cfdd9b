package com.webank.ui.savings.dashboard.offer.basic

/**
 * No-op callback that fills navigateToSavingsInformation in the preview.
 */
class BasicOfferPreviewNavigateToSavingsInformation: Function0<Unit> {
    override fun invoke() {
    }
}
