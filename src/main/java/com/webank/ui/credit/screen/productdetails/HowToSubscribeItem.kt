/*
 * Draws the product's subscription steps as lazy list item content. The step labels go to
 * HowToSubscribeList, and a ProductCodeClick binds this product to the caller's code handler.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Product
import com.webank.repo.credit.model.ProductCode

private class HowToSubscribeItem(
  private val product: Product,
  private val onCodeClick: (ProductCode) -> Unit
) : @Composable (LazyItemScope) -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope) {
    HowToSubscribeList(
      labels = product.productDetails.howToSubscribe.steps,
      onCodeClick = ProductCodeClick(
        product = product,
        onClick = onCodeClick
      )
    )
  }

}
