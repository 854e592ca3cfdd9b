package com.webank.ui.credit.screen.productdetails

import com.webank.repo.credit.model.ProductCode

/**
 * Supplies an unsubscribe callback that ignores the product code and does nothing.
 */
object PreviewUnsubscribeAction : (ProductCode) -> Unit {
    override fun invoke(productCode: ProductCode) { /* Do nothing */ }
}
