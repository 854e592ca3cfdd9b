/*
 * Result of loading subscribed products: the list, a distinct no-products case, or an error.
 */
package com.webank.ui.credit.screen.home

import com.webank.repo.credit.model.SubscribedProduct

sealed class SubscribedProductsState() {
    data class SubscribedProducts(val subscribedProducts: List<SubscribedProduct>) :
        SubscribedProductsState()

    object NoSubscribedProduct : SubscribedProductsState()
    object SubscribedProductsError : SubscribedProductsState()
}
