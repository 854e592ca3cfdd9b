/*
 * Opens the card limits screen. The card id is URI-encoded so it stays one path segment, and the
 * flag is written as true or false.
 */
package com.webank.androidapp.ui.screen.mainapp

import android.net.Uri

import androidx.navigation.NavHostController

class NavigateToCardLimits(
    private val controller: NavHostController
) : (String, Boolean) -> Unit {
    override fun invoke(cardId: String, isEnabled: Boolean) {
        controller.navigate(
            route = "card_limits_screen_route/${Uri.encode(cardId)}/$isEnabled"
        )
    }
}
