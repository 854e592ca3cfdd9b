/*
 * Draws a product's provider details as lazy list item content by handing the provider from its
 * product info to ProviderInformationSection.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Product

private class ProviderInformationItem(private val product: Product) :
  @Composable (LazyItemScope) -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope) {
    ProviderInformationSection(product.productInfo.provider)
  }

}
