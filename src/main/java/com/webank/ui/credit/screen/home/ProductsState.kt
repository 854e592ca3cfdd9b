/*
 * Loading, error or loaded states for the product catalogue; Success bundles the product syntheses
 * with the customer's eligibility and whether insurance can be subscribed.
 */
package com.webank.ui.credit.screen.home

import com.webank.repo.credit.model.CustomerCreditInsuranceEligibility
import com.webank.repo.credit.model.ProductSynthesis

sealed class ProductsState() {
    object Loading : ProductsState()
    object Error : ProductsState()
    data class Success(
        val listOfProductSyntheses: List<ProductSynthesis>,
        val customerCreditInsuranceEligibility: CustomerCreditInsuranceEligibility,
        val canSubscribeToInsurance: Boolean
    ) : ProductsState()
}
