/*
 * Registers the savings destinations on a navigation graph, mapping each route to the screen that
 * draws it. Three inputs flow into the screens: the shared topBarConfig state, which lets several
 * screens set the top bar; the navController, used to pop back or to push the tax exemption route;
 * and the caller's callbacks, which are forwarded unchanged to the dashboard, transaction and
 * offer screens.
 */
package com.webank.ui.savings

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.navigation.directions.savings.SavingBasicOfferDestination
import com.webank.common_ui_compose.navigation.directions.savings.SavingPendingAccountDestination
import com.webank.common_ui_compose.navigation.directions.savings.SavingProductInformationDestination
import com.webank.common_ui_compose.navigation.directions.savings.SavingPromoOfferDestination
import com.webank.common_ui_compose.navigation.directions.savings.SavingsCloseAccountDestination
import com.webank.common_ui_compose.navigation.directions.savings.SavingsConfirmationNavigation
import com.webank.common_ui_compose.navigation.directions.savings.SavingsFirstDepositDestination
import com.webank.common_ui_compose.navigation.directions.savings.SavingsLegalNoticeDestination
import com.webank.ui.commun.accountdetail.navigation.AccountDetailNavigation
import com.webank.ui.savings.close.SavingsClosureInformation
import com.webank.ui.savings.creation.characteristics.SavingsCharacteristicsScreen
import com.webank.ui.savings.creation.confirmation.SavingsConfirmationRoute
import com.webank.ui.savings.creation.notice.SavingsLegalNotice
import com.webank.ui.savings.dashboard.legacy.SavingsDashboard
import com.webank.ui.savings.dashboard.offer.basic.BasicOfferRoute
import com.webank.ui.savings.dashboard.offer.promotion.PromoOfferScreen
import com.webank.ui.savings.dashboard.transaction.SavingsTransactionRoute
import com.webank.ui.savings.detail.SavingAccountDetailScreen
import com.webank.ui.savings.taxexemption.SavingsTaxExemption

/**
 * The three callbacks are never invoked here, only passed through, so the dashboard and the
 * product information screen share the same add-fund and withdraw handlers.
 */
fun NavGraphBuilder.addSavingsGraph(
	navController: NavHostController,
	topBarConfig: MutableState<TopBarConfig>,
	onNavigateToPartenerInfomations: (title: String, description: String) -> Unit,
	onNavigateToAmount: (accountId: String) -> Unit,
	onNavigateToRemove: (accountId: String) -> Unit,
) {
	// This is a literal route string, so navigation to the dashboard must use exactly this text.
	composable(route = "savings_screen_route") {
		SavingsDashboard(
			navController = navController,
			rateInformation = onNavigateToPartenerInfomations,
			onAddFundClicked = onNavigateToAmount,
			onWithdrawClicked = onNavigateToRemove,
		)
	}
	composable(
		route = SavingProductInformationDestination.route,
		arguments = SavingProductInformationDestination.arguments
	) {
		SavingsTransactionRoute(onAddFundClicked = onNavigateToAmount, onWithdrawClicked = onNavigateToRemove)
	}
	composable(route = SavingBasicOfferDestination.route) {
		BasicOfferRoute(rateInformation = onNavigateToPartenerInfomations)
	}
	composable(route = SavingPromoOfferDestination.route) {
		PromoOfferScreen(rateInformation = onNavigateToPartenerInfomations)
	}

	// Unlike the screens built inline, this destination, the first deposit one and the product
	// choice one each hand the whole back stack entry to a helper.
	composable(
		route = SavingPendingAccountDestination.route,
	) {
		pendingCreationContent(it)
	}
	composable(
		route = SavingsInformationNavigation.route,
		arguments = SavingsInformationNavigation.arguments
	) {
		// The screen receives the shared MutableState itself rather than its value, so it can
		// write a new TopBarConfig.
		SavingsCharacteristicsScreen(topBarConfig)
	}
	composable(
		route = SavingsLegalNoticeDestination.route,
		arguments = SavingsLegalNoticeDestination.arguments
	) {
		SavingsLegalNotice(topBarConfig)
	}
	composable(
		route = SavingsFirstDepositDestination.route,
		arguments = SavingsFirstDepositDestination.arguments
	) {
		firstDepositContent(it)
	}
	composable(
		route = SavingsConfirmationNavigation.route,
		arguments = SavingsConfirmationNavigation.arguments
	) {
		SavingsConfirmationRoute(topBarConfig)
	}
	composable(
		route = SavingsCloseAccountDestination.route,
	) {
		// Back navigation pops this entry off the navController stack and returns to the screen
		// below it.
		SavingsClosureInformation(
			topBarConfig,
			navigateBack = {
				navController.popBackStack()
			}
		)
	}
	// The route has two path segments plus the optional product_type and closing query parameters.
	// The names declared by AccountDetailNavigation.arguments() must match these placeholders.
	composable(
		route = "account_detail_route/{account_detail_page_index}/{account_detail_page_id}?product_type={product_type}&closing={closing}",
		arguments = AccountDetailNavigation.arguments(),
	) {
		// The arguments bundle is nullable, so the elvis operator falls back to 0 when the entry
		// carries no bundle.
		val pageIndex =
			it.arguments?.getInt("account_detail_page_index") ?: 0
		// This comes from the optional product_type query parameter, can be null, and is passed on
		// as selectedItem.
		val productType =
			it.arguments?.getString("product_type")
		SavingAccountDetailScreen(
			navigateBack = { navController.popBackStack() },
			goToTaxExemption = {
				navController.navigate("savings_tax_exemption/")
			},
			topBarConfig = topBarConfig,
			selectedItem = productType,
			contentPadding = pageIndex
		)
	}

	// This route text must match the string navigated to from the account detail screen, trailing
	// slash included.
	composable(
		route = "savings_tax_exemption/"
	) {
		SavingsTaxExemption(
			topBarConfig = topBarConfig,
			navigateBack = { navController.popBackStack() }
		)
	}
	// This literal route is handled like the pending account destination, by passing the back
	// stack entry to a helper.
	composable(route = "savings_product_choice_route") {
		productChoiceContent(it)
	}
}
