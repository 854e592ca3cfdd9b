package com.webank.ui.card.cardstatusentry.carderror.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.webank.common_ui_compose.model.NavigationDestination
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.ui.card.cardstatusentry.carderror.CardErrorScreen

object CardErrorNavigation : NavigationDestination {
    override val route = "card_error_screen_route"
}

/**
 * Registers the error screen under its route and hands it the shared top bar state, which it can
 * update, and the handler for its retry and close buttons.
 */
fun NavGraphBuilder.cardErrorGraph(topBarConfig: MutableState<TopBarConfig>, onButtonClicked: (String) -> Unit) {
    composable(CardErrorNavigation.route) {
        CardErrorScreen(topBarConfig, onButtonClicked)
    }
}
