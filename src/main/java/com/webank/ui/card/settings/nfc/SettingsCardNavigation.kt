/*
 * Describes the settings card screen route and the names of its two path arguments.
 */
package com.webank.ui.card.settings.nfc

import com.webank.common_ui_compose.model.NavigationDestination

object SettingsCardNavigation : NavigationDestination {
    override val route: String = "settings_card_screen_route"
    override val destinationArgs: String = "{$CARD_ID_ARGS}/{$CARD_LOCK_IS_ACTIVATED_ARGS}"
    /**
     * Gives settings_card_screen_route/{card_id}/{card_nfc_is_activated}, and reads route and
     * destinationArgs, so both must stay declared above it.
     */
    override val destination: String = "$route/$destinationArgs"

    const val CARD_ID_ARGS = "card_id"
    const val CARD_LOCK_IS_ACTIVATED_ARGS = "card_nfc_is_activated"
}
