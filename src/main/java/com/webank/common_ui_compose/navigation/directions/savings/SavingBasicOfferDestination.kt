/*
 * Declares the basic savings offer route, which carries one string path argument named type.
 */
package com.webank.common_ui_compose.navigation.directions.savings

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.webank.common_ui_compose.model.NavigationDestination

object SavingBasicOfferDestination: NavigationDestination {

    override val route = "savings_basic_offer_route/{type}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("type") {
                this.type = NavType.StringType
                // An empty string default lets the type argument fall back when no value is
                // supplied.
                defaultValue = ""
            }
        )

}
