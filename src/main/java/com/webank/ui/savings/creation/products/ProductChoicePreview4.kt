/*
 * Renders ProductChoiceContent in a Success state holding an empty list, with the three no-op
 * objects as callbacks, so discover-offer, retry and back actions do nothing.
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
            discoverOffer = ProductChoicePreview1,
            retry = ProductChoicePreview2,
            navigateBack = ProductChoicePreview3
        )
    }
}
