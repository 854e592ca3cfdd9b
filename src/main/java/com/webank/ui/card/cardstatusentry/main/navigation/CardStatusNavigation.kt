/*
 * Registers the card status screen in a Compose navigation graph and builds the route string used
 * to reach it. The composable declares one string path argument, and route fills that same
 * segment, so the two patterns must change together. The graph extension passes most caller
 * callbacks straight to CardStatusScreen. It wraps the submit and confirm callbacks so that a null
 * card offer reaches the caller as an empty string.
 */
package com.webank.ui.card.cardstatusentry.main.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.ui.card.cardstatusentry.main.CardStatusScreen
import com.webank.utils.authentication.AuthenticationController

/**
 * Navigation routes for the CardStatusEntry
 * */
object CardStatusNavigation {
    /**
     * Fills the single path segment of the pattern below, so route("42") gives
     * "card_screen_route/42", which the composable matches with card_id_was_block = "42".
     */
    fun route(cardIdWasBlock: String) = "card_screen_route/$cardIdWasBlock"
}

fun NavGraphBuilder.cardStatusGraph(
    authenticationController: AuthenticationController,
    topBarConfig: MutableState<TopBarConfig>,
    navController: NavHostController,

    onBack: () -> Unit,
    onSelect: (String) -> Unit,
    onRetry: () -> Unit,
    onToggle: (String, Boolean) -> Unit,
    onNavigate: (String, String) -> Unit,
    onConfirmAction: (String, String, Boolean, String, String?) -> Unit,
    onSubmitAction: (String, String, Boolean, String) -> Unit,
    onDismiss: (String, Boolean) -> Unit
) {
    // The route carries one path argument, card_id_was_block, a string. Navigating here needs a
    // route with that segment filled in (CardStatusNavigation.route).
    composable(
        route = "card_screen_route/{card_id_was_block}",
        arguments = listOf(navArgument("card_id_was_block") { type = NavType.StringType })
    ) {
        // The cast only widens the declared type to nullable and does not copy, so the screen
        // reads and writes the caller's own topBarConfig state object.
        @Suppress("UNCHECKED_CAST")
        CardStatusScreen(
            topBarConfig as MutableState<TopBarConfig?>,
            authenticationController,
            navController,
            { cardId, pan, isPhysical, cardOffer -> onSubmitAction(cardId, pan, isPhysical, cardOffer.orEmpty()) },
            { cardId, pan, isEnrolled, cardOffer, token -> onConfirmAction(cardId, pan, isEnrolled, cardOffer.orEmpty(), token) },
            onBack,
            onRetry,
            onToggle,
            onSelect,
            onNavigate,
            onDismiss
        )
    }
}
