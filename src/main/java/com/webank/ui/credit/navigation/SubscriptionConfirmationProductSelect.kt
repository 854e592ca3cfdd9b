/*
 * Lets the confirmation screen open the product synthesis for the chosen product and contract,
 * forwarding both values to navigateToProductSynthesis unchanged.
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NavController
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.ProductCode

internal class SubscriptionConfirmationProductSelect(navController: NavController) :
    (ProductCode, ContractNumber) -> Unit {
    private val nav = navController
    override fun invoke(productCode: ProductCode, contractNumber: ContractNumber) {
        nav.navigateToProductSynthesis(productCode = productCode, contractNumber = contractNumber)
    }

}
