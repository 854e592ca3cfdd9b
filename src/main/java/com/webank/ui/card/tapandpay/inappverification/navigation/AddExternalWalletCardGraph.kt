/*
 * Registers the add-external-wallet-card destination in a navigation graph, with the token
 * reference id and the timestamp flag as path arguments. Their names are the keys the view model
 * reads from SavedStateHandle. The route pattern must match the path built by
 * AddExternalWalletCardNavigation.buildRoute.
 */
package com.webank.ui.card.tapandpay.inappverification.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.webank.ui.card.tapandpay.inappverification.screen.AddExternalWalletCardScreen
import com.webank.utils.authentication.AuthenticationController

fun NavGraphBuilder.addExternalWalletCardGraph(
  navController: NavHostController,
  authController: AuthenticationController,
  onNavigateBack: () -> Unit
) = composable(
  route = "add_external_wallet_card_screen_route/{token_reference_id}/{should_save_timestamp}",
  arguments = listOf(
    navArgument("token_reference_id") {
      type = NavType.StringType
    },
    navArgument("should_save_timestamp") {
      // Parsed from its path segment, so the route must hold the text true or false.
      type = NavType.BoolType
    }
  )
) {
  AddExternalWalletCardScreen(
    navController = navController,
    authController = authController,
    navigateBack = onNavigateBack
  )
}
