/*
 * Declares the promo savings offer route: a type path argument plus an optional rate query
 * parameter.
 */
package com.webank.common_ui_compose.navigation.directions.savings

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.webank.common_ui_compose.model.NavigationDestination

object SavingPromoOfferDestination: NavigationDestination {

    /**
     * Only the part before "?" must match, so ".../promo" works and rate falls back to its
     * default.
     */
    override val route = "savings_promo_offer_route/{type}?rate={rate}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("type") {
                this.type = NavType.StringType
                defaultValue = ""
            },
            navArgument("rate") {
                this.type = NavType.StringType
                defaultValue = ""
                // Because rate is nullable, the screen must handle a null value as well as the
                // empty default.
                nullable = true
            }
        )

}
