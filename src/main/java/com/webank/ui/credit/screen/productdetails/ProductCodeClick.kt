/*
 * Adapts a handler that takes a ProductCode into a no-argument callback bound to one product.
 */
package com.webank.ui.credit.screen.productdetails

import com.webank.repo.credit.model.Product
import com.webank.repo.credit.model.ProductCode

private class ProductCodeClick(
  private val product: Product,
  private val onClick: (ProductCode) -> Unit
) : () -> Unit {

  override fun invoke() {
    // The code is read from the product on each call, not captured at construction.
    val productCode = product.productInfo.productCode
    onClick(productCode)
  }

}
