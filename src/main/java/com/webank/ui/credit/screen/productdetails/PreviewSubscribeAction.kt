package com.webank.ui.credit.screen.productdetails

import com.webank.repo.credit.model.ProductCode

/**
 * Supplies a subscribe callback that ignores the product code and does nothing.
 */
object PreviewSubscribeAction : (ProductCode) -> Unit {
    override fun invoke(productCode: ProductCode) { /* Do nothing */ }
}
