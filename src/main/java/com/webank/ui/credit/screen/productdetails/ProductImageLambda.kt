/*
 * Shows the product image at full width through WeBankImageCrop, with FillWidth scaling.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale

@Composable
private fun ProductImage(imageUrl: String) {
    WeBankImageCrop(
        imageUrl = imageUrl,
        ratio = ContentScale.FillWidth,
    )
}
