/*
 * Shows the product name as a ProductDetailsHeader title, with large vertical padding above and
 * below it.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

@Composable
private fun ProductName(productName: String) {
    ProductDetailsHeader(
        title = productName,
        paddingValues = PaddingValues(vertical = PaddingTokens.large),
    )
}
