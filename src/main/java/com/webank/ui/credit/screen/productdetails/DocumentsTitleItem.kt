/*
 * Draws the documents section title as lazy list item content. It shows the title only when the
 * product has a documents block that carries one.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Product
import com.webank.ui.credit.component.showSectionTitle

private class DocumentsTitleItem(private val product: Product) :
  @Composable (LazyItemScope) -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope) {
    // A missing documents block or a missing title both yield null, and then nothing is drawn.
    val title = product.productDetails.documents?.title
    if (title != null) {
      showSectionTitle(title = title)
    }
  }

}
