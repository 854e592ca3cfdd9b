/*
 * Draws the title of a product's questions section through showSectionTitle as lazy list item
 * content. The item scope is not used.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Product
import com.webank.ui.credit.component.showSectionTitle

private class QuestionsTitleItem(private val product: Product) :
  @Composable (LazyItemScope) -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope) {
    showSectionTitle(product.productDetails.questions.title)
  }

}
