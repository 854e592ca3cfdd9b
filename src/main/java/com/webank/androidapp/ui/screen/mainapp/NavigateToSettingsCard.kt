/*
 * Opens the card settings screen, with the URI-encoded card id and the enabled flag as path
 * segments.
 */
package com.webank.androidapp.ui.screen.mainapp

import android.net.Uri

import androidx.navigation.NavHostController

class NavigateToSettingsCard(
    private val controller: NavHostController
) : (String, Boolean) -> Unit {
    override fun invoke(cardId: String, isEnabled: Boolean) {
        controller.navigate(route = "settings_card_screen_route/${Uri.encode(cardId)}/$isEnabled")
    }
}
