/*
 * Opens the card status screen for a card ID on top of the current back stack.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController

import com.webank.ui.card.cardstatusentry.main.navigation.CardStatusNavigation

class NavigateToCardStatusRoute(
    private val controller: NavHostController
) : (String) -> Unit {
    override fun invoke(cardId: String) {
        // Unlike the other card status navigators here, no back stack entry is popped first.
        controller.navigate(CardStatusNavigation.route(cardId))
    }
}
