/*
 * Passes a product's legal terms to LegalTermsSection so they render as lazy list item content,
 * ignoring the item scope.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Product

private class LegalTermsItem(private val product: Product) :
  @Composable (LazyItemScope) -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope) {
    LegalTermsSection(product.productDetails.legalTerms)
  }

}
