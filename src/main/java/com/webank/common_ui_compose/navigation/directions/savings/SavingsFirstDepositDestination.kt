/*
 * Declares the savings first-deposit screen as a navigation destination, pairing a route template
 * (type, previous step and step count as path segments, plus a document_id query) with the typed
 * arguments read back from it.
 */
package com.webank.common_ui_compose.navigation.directions.savings

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.webank.common_ui_compose.model.NavigationDestination

object SavingsFirstDepositDestination : NavigationDestination {
    override val route: String =
        "savings_first_deposite_route/{type}/{previous_step}/{steps_count}?document_id={document_id}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("type") {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument("previous_step") {
                type = NavType.IntType
            },
            navArgument("steps_count") {
                type = NavType.IntType
            },
            navArgument("document_id") {
                type = NavType.StringType
            },
        )

}
