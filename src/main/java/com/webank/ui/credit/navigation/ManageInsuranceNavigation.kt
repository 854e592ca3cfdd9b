/*
 * Declares the manage-insurance route, whose path carries a contract number and a type, and types
 * both as string navigation arguments.
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.webank.common_ui_compose.model.NavigationDestination

/**
 * Transition for the [ManageInsuranceScreen].
 */
object ManageInsuranceNavigation : NavigationDestination {
    override val route = "manage_insurance_route/{contractNumber}/{type}"

    /**
     * The argument names must match the route placeholders, and the getter builds a new list on
     * each read.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("contractNumber") {
                type = NavType.StringType
            },
            navArgument("type") {
                type = NavType.StringType
            }
        )
}
