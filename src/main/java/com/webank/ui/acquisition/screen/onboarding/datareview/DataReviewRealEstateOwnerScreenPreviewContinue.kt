/*
 * No-op confirm callback, used as the preview's onContinue.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

object DataReviewRealEstateOwnerScreenPreviewContinue : () -> Unit {
    override fun invoke() {}
}
