/*
 * Draws the description of a product's questions section as lazy list item content through
 * showSectionDetails. The item scope goes unused.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Product
import com.webank.ui.credit.component.showSectionDetails

private class QuestionsDescriptionItem(private val product: Product) :
  @Composable (LazyItemScope) -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope) {
    showSectionDetails(product.productDetails.questions.description)
  }

}
