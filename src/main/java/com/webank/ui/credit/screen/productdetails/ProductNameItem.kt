/*
 * Draws a product's name as lazy list item content by passing the name from its product info to
 * ProductName.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Product

private class ProductNameItem(private val product: Product) :
  @Composable (LazyItemScope) -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope) {
    ProductName(name = product.productInfo.name)
  }

}
