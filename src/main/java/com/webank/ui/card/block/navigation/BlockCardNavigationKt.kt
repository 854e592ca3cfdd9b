/*
 * Registers the block-card screen in a navigation graph under a route with four path placeholders,
 * named after the saved-state keys the view model reads.
 */
@file:JvmName("BlockCardNavigationKt")

package com.webank.ui.card.block.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.webank.ui.card.block.common.CARD_ID_TO_BLOCK
import com.webank.ui.card.block.common.CARD_IS_PHYSICAL_TO_BLOCK
import com.webank.ui.card.block.common.CARD_OFFER_CARD_ID_TO_BLOCK
import com.webank.ui.card.block.common.PAN_NUMBER_OF_CARD_ID_TO_BLOCK
import com.webank.ui.card.block.screen.BlockCardScreen

internal const val BLOCK_CARD_ROUTE_PATTERN =
    "block_card_screen_route/{$CARD_ID_TO_BLOCK}/{$PAN_NUMBER_OF_CARD_ID_TO_BLOCK}/" +
        "{$CARD_IS_PHYSICAL_TO_BLOCK}/{$CARD_OFFER_CARD_ID_TO_BLOCK}"

fun NavGraphBuilder.addBlockCardGraph(
    onNavigate: (String) -> Unit,
) {
    composable(
        route = BLOCK_CARD_ROUTE_PATTERN,
        arguments = listOf(
            navArgument(CARD_IS_PHYSICAL_TO_BLOCK) {
                // Only the physical flag is typed, so it arrives as a Boolean; the other three
                // stay strings by default.
                type = NavType.BoolType
            },
        ),
    ) {
        // Navigation requests from the screen are handed straight to onNavigate.
        BlockCardScreen(onNavigate)
    }
}
