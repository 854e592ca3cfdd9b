/*
 * Declares the savings product information route: three string path arguments and an optional rate
 * query parameter.
 */
package com.webank.common_ui_compose.navigation.directions.savings

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.webank.common_ui_compose.model.NavigationDestination

object SavingProductInformationDestination : NavigationDestination {
    override val route =
        "savings_product_information_route/{type}/{id}/{status}?rate={rate}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("type") {
                this.type = NavType.StringType
                defaultValue = ""
            },
            navArgument("id") {
                this.type = NavType.StringType
                defaultValue = ""
            },
            navArgument("status") {
                this.type = NavType.StringType
                defaultValue = ""
            },
            navArgument("rate") {
                this.type = NavType.StringType
                defaultValue = ""
                // Marking rate nullable allows an explicit null value to be passed, on top of the
                // empty string default used when rate is left out.
                nullable = true
            },
        )
}
