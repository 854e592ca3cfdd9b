/*
 * Declares the savings legal notice screen as a navigation destination; buildRoute fills the route
 * template's placeholders in the same order, so the template, the arguments list and buildRoute
 * must change together.
 */
package com.webank.common_ui_compose.navigation.directions.savings

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.webank.common_ui_compose.model.NavigationDestination

object SavingsLegalNoticeDestination : NavigationDestination {
    override val route: String =
        "savings_legal_notice_route/{type}/{previous_step}/{steps_count}?document_id={document_id}"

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

    /**
     * For example, ("x", 2, 4, "d1") gives savings_legal_notice_route/x/2/4?document_id=d1; a null
     * documentId leaves the query value blank.
     */
    fun buildRoute(
        type: String,
        previousStep: Int,
        stepsCount: Int,
        documentId: String?
    ): String = "savings_legal_notice_route/$type/$previousStep/$stepsCount?document_id=${documentId ?: ""}"
}
