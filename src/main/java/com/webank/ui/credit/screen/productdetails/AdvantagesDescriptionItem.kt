/*
 * Draws a product's advantages description as lazy list item content by passing the text to
 * showSectionDetails. The item scope it receives is not used.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Product
import com.webank.ui.credit.component.showSectionDetails

private class AdvantagesDescriptionItem(private val product: Product) :
  @Composable (LazyItemScope) -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope) {
    // The description is read when the item is composed, not when the object is built.
    showSectionDetails(product.productDetails.advantages.description)
  }

}
