/*
 * Callback for a chosen SavingProduct that ignores it and returns Unit.
 */
package com.webank.ui.savings.creation.products

import com.webank.repo.savings.model.product.SavingProduct

internal object ProductChoicePreviewDiscoverOffer : (SavingProduct) -> Unit {
    override fun invoke(product: SavingProduct) =
        Unit
}
