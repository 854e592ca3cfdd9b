package com.webank.ui.credit.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

fun NavGraphBuilder.subscriptionConfirmation(navController: NavHostController) {
    // The placeholder order fixes the segment order; navigateToSubscriptionConfirmation must build
    // its path in the same order.
    composable(
        route = "$SUBSCRIPTION_CONFIRMATION_ROUTE/{productID}/{contractNumber}/{isSuccessful}",
        arguments = SubscriptionConfirmationNavigation.arguments,
        content = SubscriptionConfirmationRoute(
            navController = navController
        )
    )
}

internal fun NavHostController.navigateToSubscriptionConfirmation(
    productCode: String,
    contractNumber: String,
    isWebviewSuccessful : Boolean,
) {
    // Values are inserted unencoded, so each must already be a single path segment, for example
    // without '/'.
    this.navigate(
        route = "$SUBSCRIPTION_CONFIRMATION_ROUTE/$productCode/$contractNumber/$isWebviewSuccessful",
        builder = SubscriptionConfirmationNavigateToConfirmation
    )
}
