package com.webank.ui.credit.screen.productdetails

import androidx.compose.runtime.Composable
import com.webank.ui.credit.component.TopBarWithButton

/**
 * Renders a top bar with a back button using a title passed in directly rather than read from a
 * product.
 */
class ProductDetailsErrorTopBar(
    private val title: String,
    private val onBackClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TopBarWithButton(title = title, onNavigationBackClicked = onBackClick)
    }
}
