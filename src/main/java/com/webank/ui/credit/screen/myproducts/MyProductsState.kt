/*
 * Screen states for subscribed products: loading, error, or success with the product list.
 */
package com.webank.ui.credit.screen.myproducts

import com.webank.repo.credit.model.SubscribedProduct

sealed class MyProductsState {
    object Loading : MyProductsState()
    object Error : MyProductsState()
    data class Success(val listOfSubscribedProducts: List<SubscribedProduct>) : MyProductsState()
}
