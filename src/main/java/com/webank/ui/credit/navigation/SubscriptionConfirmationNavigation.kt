/*
 * Declares the confirmation destination's base route and its three typed arguments. The argument
 * names must match the placeholders used when the route is registered and the keys that
 * SubscriptionConfirmationRoute reads back.
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.webank.common_ui_compose.model.NavigationDestination

const val SUBSCRIPTION_CONFIRMATION_ROUTE = "subscription_confirmation_route"

object SubscriptionConfirmationNavigation : NavigationDestination {
    override val route: String get() = SUBSCRIPTION_CONFIRMATION_ROUTE
    private const val PRODUCT_ID: String = "productID"
    private const val CONTRACT_NUMBER: String = "contractNumber"
    private const val IS_SUCCESSFUL: String = "isSuccessful"

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(PRODUCT_ID) {
            type = NavType.StringType
        },
        navArgument(CONTRACT_NUMBER) {
            type = NavType.StringType
        },
        navArgument(IS_SUCCESSFUL) {
            // Typed as Bool so that the path segment "true" or "false" is parsed into a boolean
            // that getBoolean can read.
            type = NavType.BoolType
        },
    )
}
