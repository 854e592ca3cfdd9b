/*
 * Top-level states of the credit insurance home screen; only Success carries data, combining the
 * subscribed products and products sub-states.
 */
package com.webank.ui.credit.screen.home

sealed class CreditInsuranceHomeUIState {
    object Loading : CreditInsuranceHomeUIState()
    object Error : CreditInsuranceHomeUIState()
    data class Success(
        val isMyProductsEnabled: Boolean,
        val subscribedProductsState: SubscribedProductsState,
        val productsState: ProductsState
    ) : CreditInsuranceHomeUIState()
}
