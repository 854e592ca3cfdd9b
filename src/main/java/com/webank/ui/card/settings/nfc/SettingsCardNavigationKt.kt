/*
 * Registers the settings card screen in a navigation graph under
 * SettingsCardNavigation.destination. It passes the authentication controller to the screen and
 * hands onCardNfcChanged on as the screen's way back to the card main screen.
 */
package com.webank.ui.card.settings.nfc

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.webank.ui.card.settings.screen.SettingsCardScreen
import com.webank.utils.authentication.AuthenticationController

internal fun NavGraphBuilder.settingCardGraph(
    authenticationController: AuthenticationController,
    onCardNfcChanged: (String) -> Unit,
) {
    composable(
        route = SettingsCardNavigation.destination,
        arguments = listOf(
            navArgument(SettingsCardNavigation.CARD_LOCK_IS_ACTIVATED_ARGS) { type = NavType.BoolType },
        ),
    ) {
        SettingsCardScreen(
            returnToCardMainScreen = onCardNfcChanged,
            authenticationController = authenticationController,
        )
    }
}
