package com.webank.ui.credit.screen.productdetails

import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Product
import com.webank.ui.credit.component.TopBarWithButton

/**
 * Renders a top bar with a back button, titled from the product's productInfo title, and sends
 * back clicks to the supplied handler.
 */
class ProductDetailsTopBar(
    private val product: Product,
    private val onBackClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TopBarWithButton(
            title = product.productInfo.title,
            onNavigationBackClicked = onBackClick
        )
    }
}
