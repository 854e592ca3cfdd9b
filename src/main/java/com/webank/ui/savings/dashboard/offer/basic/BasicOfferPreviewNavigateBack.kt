/*
 * No-op back callback passed to the preview's ProductContent instead of real navigation.
 */
package com.webank.ui.savings.dashboard.offer.basic

class BasicOfferPreviewNavigateBack: Function0<Unit> {
    override fun invoke() {
    }
}
