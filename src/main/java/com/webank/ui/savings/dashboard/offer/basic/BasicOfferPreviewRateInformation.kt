package com.webank.ui.savings.dashboard.offer.basic

/**
 * No-op callback that fills rateInformation in the preview.
 */
class BasicOfferPreviewRateInformation: Function0<Unit> {
    override fun invoke() {
    }
}
