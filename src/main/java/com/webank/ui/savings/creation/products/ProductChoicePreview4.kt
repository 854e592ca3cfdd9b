/*
 * Renders ProductChoiceContent in its Success state, passing the no-op callbacks for offer, retry
 * and back.
 */
package com.webank.ui.savings.creation.products

import androidx.compose.runtime.Composable

private class ProductChoicePreview4 {

    @Composable
    operator fun invoke() {
        ProductChoiceContent(
            state = ProductChoiceState.Success(
                arrayListOf()
            ),
            discoverOffer = ProductChoicePreviewDiscoverOffer,
            retry = ProductChoicePreviewRetry,
            navigateBack = ProductChoicePreviewNavigateBack
        )
    }
}
