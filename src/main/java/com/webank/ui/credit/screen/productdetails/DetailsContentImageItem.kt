/*
 * Shows the image from a product's how-to-subscribe details as a lazy list item.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.repo.credit.model.Product
import com.webank.ui.credit.component.ProductSectionImage

/**
 * The description comes from a string resource rather than from the product, so every product gets
 * the same text.
 */
@Composable
fun LazyItemScope.DetailsContentImageItem(product: Product) =
    ProductSectionImage(
        image = product.productDetails.howToSubscribe.image,
        description = stringResource(R.string.section_image_description),
    )
