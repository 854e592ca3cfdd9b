/*
 * Declares the savings confirmation screen as a navigation destination: a route template with
 * placeholders for flow type, step position, step count and amount plus a document_id query, and
 * the typed arguments parsed from them.
 */
package com.webank.common_ui_compose.navigation.directions.savings

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.webank.common_ui_compose.model.NavigationDestination

object SavingsConfirmationNavigation : NavigationDestination {
    override val route: String =
        "savings_confirmation_route/{type}/{previous_step}/{steps_count}/{amount}?document_id={document_id}"

    /**
     * Arguments are matched to placeholders by name, not by list order; the getter builds a new
     * list on each read.
     */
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
            navArgument("amount") {
                type = NavType.StringType
            },
        )

}
