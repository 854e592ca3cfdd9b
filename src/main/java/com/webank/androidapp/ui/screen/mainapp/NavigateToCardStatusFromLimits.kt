/*
 * Takes a block id and opens the card status route that CardStatusNavigation builds from it.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import com.webank.ui.card.cardstatusentry.main.navigation.CardStatusNavigation
import kotlin.jvm.internal.Lambda

internal class NavigateToCardStatusFromLimits(
    private val navController: NavHostController
) : Lambda<Unit>(
    1
), Function1<String, Unit> {
    override fun invoke(

        blockId: String
    ) {
        val route = CardStatusNavigation.route(blockId)

        // PopUpToCardScreen sets popUpTo to the card screen route before this navigation runs.
        navController.navigate(route, PopUpToCardScreen)

    }


}
