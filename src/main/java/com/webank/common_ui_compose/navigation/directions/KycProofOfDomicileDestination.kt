/*
 * Declares the proof of residence route with four path arguments, each read by navArgument.
 */
package com.webank.common_ui_compose.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.webank.common_ui_compose.model.NavigationDestination

object KycProofOfDomicileDestination : NavigationDestination {
    /**
     * Every placeholder here is a path segment, so a concrete route fills all four in order, for
     * example "transversal_proof_of_residence/x/1/3/f".
     */
    override val route = "transversal_proof_of_residence/{type}/{previous_step}/{steps_count}/{flow}"
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("type") {
            this.type = NavType.StringType
            defaultValue = ""
        },
        navArgument("previous_step") {
            // Neither this argument nor steps_count has a default, so each must be present in the
            // route and must parse as an Int.
            this.type = NavType.IntType
        },
        navArgument("steps_count") {
            this.type = NavType.IntType
        },
        navArgument("flow") {
            // Unlike type, flow has no default value here.
            this.type = NavType.StringType
        },
    )
}
