/*
 * Renders a product's advantages inside a lazy list item by passing its details' advantages list
 * to AdvantageList.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Product

@Composable
fun LazyItemScope.DetailsContentAdvantagesItem(product: Product) = AdvantageList(product.productDetails.advantages)
