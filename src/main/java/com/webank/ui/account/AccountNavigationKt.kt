/*
 * Registers the account section's screens on a navigation graph: the current-account screen, a
 * detail screen chosen by an integer page index, and nested graphs for offer change, account
 * closure, inbound mobility and banking mobility. The caller's callbacks and shared state are
 * passed straight into the screens. Moves between destinations go through navController with
 * string routes, and free-text values are URI-encoded into the route path. Every nested flow
 * handles "back" by popping the back stack.
 */
@file:JvmName("AccountNavigationKt")

package com.webank.ui.account

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.ui.account.screen.accountclosure.navigation.accountClosureGraph
import com.webank.ui.account.screen.accountdetail.CurrentAccountDetailScreen
import com.webank.ui.account.screen.changeoffer.addChangeOffer
import com.webank.ui.account.screen.currentaccount.CurrentAccountScreen
import com.webank.ui.account.screen.inboundmobility.navigation.inboundMobilityGraph
import com.webank.ui.commun.accountdetail.bankingmobility.BankingMobilityNavigation

/**
 * Call this inside the NavHost builder that uses the same navController, because every route
 * passed to navigate here must be registered in that graph.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
fun NavGraphBuilder.accountGraph(
    navController: NavHostController,
    topBarConfig: MutableState<TopBarConfig>,
    bottomSheetClickState: MutableState<Int>,
    onAccountClick: () -> Unit,
    onCardSelected: (String) -> Unit,
    onDetailSelected: (String) -> Unit,
    scaffoldState: ScaffoldState,
    onRefresh: () -> Unit,
    onSettings: () -> Unit,
    isSnackBarSuccess: MutableState<Boolean>,
) {

    // The caller's callbacks are wired in here under the screen's own parameter names, for example
    // onRefresh becomes navigateToPayment.
    composable(
        route = "account_screen_route",
    ) {
        // For navigateToAccountDetail, index 3 skips the detail route and calls onCardSelected
        // with a fixed id. Any other index goes to the detail route, so 1 becomes
        // "account_detail_route/1".
        CurrentAccountScreen(
            bottomSheetClickState = bottomSheetClickState,
            showAccountBottomSheet = onAccountClick,
            showTransactionDetailBottomSheet = onDetailSelected,
            navigateToAccountDetail = {
                if (it == 3) onCardSelected("CardIdNotUsed")
                else navController.navigate("account_detail_route/$it")
            },
            navigateToCardStatus = onCardSelected,
            scaffoldState = scaffoldState,
            navigateToPayment = onRefresh,
            showWelcomeScreen = onSettings,
            isSnackBarSuccess = isSnackBarSuccess
        )
    }

    // The page index is an Int path segment. If the arguments bundle is null, the detail screen
    // opens on tab 0.
    composable(
        route = "account_detail_route/{account_detail_page_index}",
        arguments = listOf(
            navArgument("account_detail_page_index") { type = NavType.IntType },
        )
    ) { backStackEntry ->
        val pageIndex =
            backStackEntry.arguments?.getInt("account_detail_page_index") ?: 0
        // Offer names are URI-encoded so that spaces or slashes cannot split the route path.
        CurrentAccountDetailScreen(
            topBarConfig = topBarConfig,
            navigateBack = { navController.popBackStack() },
            selectedTab = pageIndex,
            navigateToAccountClosure = {
                navController.navigate("account_closure_route")
            },
            navigateToBankingMobility = {
                navController.navigate("inbound_mobility_route")
            },
            navigateToChangeOfferScreen = { offerName ->
                navController.navigate("display_offer_route/${Uri.encode(offerName)}")
            }
        )
    }

    // addChangeOffer receives the controller itself, so it handles its own navigation.
    addChangeOffer(navController = navController)

    // Back from the closure flow pops one entry, returning to the screen that opened it.
    accountClosureGraph { navController.popBackStack() }

    // bankingMobilityGraph is reached through BankingMobilityNavigation, so it is called inside
    // with().
    with(BankingMobilityNavigation) { bankingMobilityGraph { navController.popBackStack() } }
    // The value from inbound mobility is encoded before it becomes the banking mobility route
    // segment.
    inboundMobilityGraph(
        onNavigate = {
            navController.navigate("banking_mobility_route/${Uri.encode(it)}")
        },
        onBack = { navController.popBackStack() }

    )
}
