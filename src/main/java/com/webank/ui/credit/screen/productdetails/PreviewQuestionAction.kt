package com.webank.ui.credit.screen.productdetails

import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.ProductQuestion

/**
 * Supplies a callback taking a product code and question id that ignores both and does nothing.
 */
object PreviewQuestionAction : (ProductCode, ProductQuestion.Id) -> Unit {
    override fun invoke(productCode: ProductCode, productQuestionId: ProductQuestion.Id) {
        /* Do nothing */
    }
}
