/*
 * Renders the subscription confirmation screen from a back-stack entry. It rebuilds the product
 * code and contract number from the path arguments and binds the back, close and product-summary
 * callbacks to the same controller.
 */
package com.webank.ui.credit.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.ProductCode
import com.webank.ui.credit.screen.subscriptionconfirmation.SubscriptionConfirmationScreen

class SubscriptionConfirmationRoute(val navController: NavController) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        val productID = backStackEntry.fromNavArgs("productID")
        // valueOf throws IllegalArgumentException if the segment is not the exact name of a
        // ProductCode constant.
        val convertToProductCode = ProductCode.valueOf(productID)
        SubscriptionConfirmationScreen(
            productCode = convertToProductCode,
            contractNumber = ContractNumber(backStackEntry.fromNavArgs("contractNumber")),
            isConfirmationPage = backStackEntry.arguments?.getBoolean("isSuccessful") ?: false,
            onBackPressed = SubscriptionConfirmationBack(navController),
            onBackToOffers = SubscriptionConfirmationClose(navController),
            onNavigateToProductSummary = SubscriptionConfirmationProductSelect(navController)
        )
    }
}
