/*
 * Registers the subscription confirmation destination with three path placeholders and offers a
 * navigate helper that fills them in. Before the new destination is shown, the helper clears the
 * stack back to the credit insurance home entry.
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.ProductCode

fun NavGraphBuilder.subscriptionConfirmation(navController: NavHostController) {
    composable(
        route = "$SUBSCRIPTION_CONFIRMATION_ROUTE/{productID}/{contractNumber}/{isSuccessful}",
        arguments = SubscriptionConfirmationNavigation.arguments
    ) { SubscriptionConfirmationRoute(navController = navController)(it) }
}

internal fun NavController.navigateToSubscriptionConfirmation(
    productCode: ProductCode,
    isWebviewSuccessful : Boolean,
    contractNumber: ContractNumber,
) {
    this.navigate(
        route = "$SUBSCRIPTION_CONFIRMATION_ROUTE/${productCode.name}/${contractNumber.value}/$isWebviewSuccessful",
        builder = SubscriptionConfirmationNavigateToConfirmation
    )
}
