package com.webank.ui.credit.screen.productdetails

import com.webank.repo.credit.model.ProductCode

/**
 * Supplies a product code callback that does nothing when invoked.
 */
object PreviewCodeAction : (ProductCode) -> Unit {
    override fun invoke(productCode: ProductCode) { /* Do nothing */ }
}
