/*
 * Registers the card limits screen in a navigation graph under a route carrying a card id and a
 * physical-card flag. The entry builds its view model through Hilt and hands it the authentication
 * controller and navigation callback.
 */
package com.webank.ui.card.cardstatusentry.limits.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.webank.ui.card.cardstatusentry.limits.CardLimitsScreen
import com.webank.ui.card.cardstatusentry.limits.CardLimitsViewModel
import com.webank.utils.authentication.AuthenticationController

fun NavGraphBuilder.addCardLimitsDestination(
    authenticationController: AuthenticationController,
    onNavigate: (path: String) -> Unit
) {
    CardLimitsNavigation

    composable(
        route = "card_limits_screen_route/{card_id}/{card_is_physical}",
        arguments = listOf(
            navArgument("card_is_physical") {
                // Only card_is_physical is declared, as a boolean, so card_id keeps the default
                // string argument type.
                type = NavType.BoolType
            }
        )
    ) {
        val cardLimitsViewModel = hiltViewModel<CardLimitsViewModel>()
        CardLimitsScreen(cardLimitsViewModel, authenticationController, onNavigate)
    }
}
