/*
 * No-op back callback, used as the preview's navigateBack.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

object DataReviewRealEstateOwnerScreenPreviewNavigateBack : () -> Unit {
    override fun invoke() {}
}
