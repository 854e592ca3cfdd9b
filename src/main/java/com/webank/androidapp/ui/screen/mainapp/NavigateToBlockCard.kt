/*
 * Navigates to the block-card screen. The route puts cardId before panNumber, the reverse of the
 * parameter order, and URI-encodes each string so a slash cannot split a segment.
 */
package com.webank.androidapp.ui.screen.mainapp

import android.net.Uri

import androidx.navigation.NavHostController

class NavigateToBlockCard(
    private val controller: NavHostController
) : (String, String, Boolean, String) -> Unit {
    override fun invoke(panNumber: String, cardId: String, isEnabled: Boolean, cardOffer: String) {
        controller.navigate(
            route = "block_card_screen_route/${Uri.encode(cardId)}/${Uri.encode(panNumber)}/$isEnabled/${Uri.encode(cardOffer)}"
        )
    }
}
