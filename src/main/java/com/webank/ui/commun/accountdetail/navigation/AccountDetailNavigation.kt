/*
 * Builds the route string for the account detail screen and declares the arguments read from it.
 * The route carries the index and then the account id as path segments, followed by optional
 * product_type and closing query parameters.
 */
package com.webank.ui.commun.accountdetail.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

import com.webank.common_ui_compose.model.NavigationDestination

object AccountDetailNavigation : NavigationDestination {

    /**
     * Example: buildRoute("A1", 2, "X", true) yields
     * "account_detail_route/2/A1?product_type=X&closing=true". When productType is null, closing
     * is not appended even if given.
     */
    fun buildRoute (accountId: String, index: Int, productType: String?, closing: Boolean? = null): String = buildString {
        append(
            "account_detail_route" +
                "/$index/$accountId"
        )
        productType
            ?.let { type ->
                append("?product_type=$type")
                // A missing flag is left out so the argument's default applies
                closing?.let { append("&closing=$it") }
            }

    }

    fun arguments(): List<NamedNavArgument> = listOf<NamedNavArgument>(
        navArgument("account_detail_page_index") {
            type = NavType.IntType
        },
        navArgument("account_detail_page_id") {
            type = NavType.StringType
        },
        navArgument("product_type") {
            type = NavType.StringType
            // Nullable so a route built without product_type still resolves.
            nullable = true
        },
        navArgument("closing") {
            type = NavType.BoolType
            defaultValue = false
        }
    )
}
