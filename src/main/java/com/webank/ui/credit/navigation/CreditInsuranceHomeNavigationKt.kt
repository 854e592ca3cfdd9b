/*
 * Registers the credit insurance home screen and passes it two controller callbacks. The products
 * callback chooses its target from the contract count: exactly one contract skips the list and
 * opens that contract's synthesis, and any other count opens the my-products route.
 */
@file:JvmName("CreditInsuranceHomeNavigationKt")

package com.webank.ui.credit.navigation

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.ProductCode
import com.webank.ui.credit.screen.home.CreditInsuranceHomeScreen

@ExperimentalComposeUiApi
internal fun NavGraphBuilder.creditInsuranceHome(navController: NavHostController) {
    composable(CreditInsuranceHomeNavigation.route) {
        CreditInsuranceHomeScreen(
            onNavigateToCreditDetails = navController::navigateToProductDetails,
            onNavigateToMyProducts = navController::navigateToMyProducts
        )
    }
}

/**
 * Opens the synthesis of the contract directly when [contractCount] is 1, otherwise the list of products.
 */
private fun NavController.navigateToMyProducts(
    contractCount: Int,
    productCode: ProductCode,
    contractNumber: ContractNumber
) {
    // For example, a count of 1 opens the synthesis for the given product code and contract
    // number. Counts of 0 or 3 both open the list, and the code and number go unused.
    if (contractCount == 1) {
        navigateToProductSynthesis(
            productCode = productCode,
            contractNumber = contractNumber
        )
    } else {
        navigate(MyProductsNavigation.route)
    }
}
