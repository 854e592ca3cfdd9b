/*
 * Opens the card status screen for a card ID after clearing the card screen entry from the back
 * stack.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController

import com.webank.ui.card.cardstatusentry.main.navigation.CardStatusNavigation

class NavigateToCardStatusFromBlockCard(
    private val controller: NavHostController
) : (String) -> Unit {
    override fun invoke(cardId: String) {
        // inclusive = true removes the matching card screen entry too; if it is not on the stack,
        // nothing is popped.
        controller.popBackStack("card_screen_route/{card_id_was_block}", inclusive = true)
        controller.navigate(CardStatusNavigation.route(cardId))
    }
}
