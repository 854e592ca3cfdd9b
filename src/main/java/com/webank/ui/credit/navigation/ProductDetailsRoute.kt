/*
 * Renders the product-details screen from its path arguments and sends its subscribe action into
 * the partner process as a new subscription.
 */
package com.webank.ui.credit.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.repo.credit.model.ProductCode
import com.webank.ui.credit.screen.productdetails.ProductDetailsScreen

internal class ProductDetailsRoute(
    private val navController: NavController,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        ProductDetailsScreen(
            isSubscriptionEnabled = backStackEntry.arguments?.getBoolean(
                /* key = */ CanSubscribeArgument.name
            ) ?: false,
            productCode = ProductCode.valueOf(
                backStackEntry.fromNavArgs(ProductCodeArgument.name)
            ),
            productName = backStackEntry.fromNavArgs(ProductNameArgument.name),
            onBackPressed = navController::navigateUp,
            navigateToProductSubscription = { code ->
                navController.navigateToPartnerProcess(
                    productCode = code,
                    contractNumber = null,
                    partnerProcessType = PartnerProcessType.SUBSCRIPTION,
                )
            },
        )
    }
}
