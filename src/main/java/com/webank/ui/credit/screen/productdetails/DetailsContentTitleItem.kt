/*
 * Renders the how-to-subscribe heading as a lazy list item, pairing the section title with the
 * product's name.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Product

@Composable
fun LazyItemScope.DetailsContentTitleItem(product: Product) =
    HowToSubscribeTitle(product.productDetails.howToSubscribe.title, product.productInfo.name)
