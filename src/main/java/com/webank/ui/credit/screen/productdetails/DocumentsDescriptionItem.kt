/*
 * Draws the documents description as lazy list item content through showSectionDetails. It does
 * this only when both the documents block and its description are present.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Product
import com.webank.ui.credit.component.showSectionDetails

private class DocumentsDescriptionItem(private val product: Product) :
  @Composable (LazyItemScope) -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope) {
    // The safe call gives null when documents is absent, so either missing level skips the item.
    val description = product.productDetails.documents?.description
    if (description != null) {
      showSectionDetails(description)
    }
  }

}
