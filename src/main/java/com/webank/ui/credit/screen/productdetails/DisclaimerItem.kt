/*
 * Draws a product's disclaimer section as lazy list item content, but only when the product's
 * details include a disclaimer.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Product

private class DisclaimerItem(private val product: Product) :
  @Composable (LazyItemScope) -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope) {
    val disclaimer = product.productDetails.disclaimer
    // When the disclaimer is null, this item emits nothing.
    if (disclaimer != null) {
      DisclaimerSection(disclaimer)
    }
  }

}
