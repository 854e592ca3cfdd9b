/*
 * Drives the savings product choice screen from a three-case state. ProductChoiceScreen gets a
 * Hilt view model from the current ViewModelStoreOwner and hands it to ProductChoiceRoute. The
 * route collects the view model's state and wires user actions to it. Choosing a product records
 * an analytics event and then navigates, retry asks the view model to provide eligible accounts
 * again, and back sends a Back command. ProductChoiceContent only switches on the state, and
 * productChoiceList lays out the Success list under a top bar.
 */
package com.webank.ui.savings.creation.products

import com.webank.repo.savings.model.product.SavingProduct
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.bforbank.android.R
import com.webank.analytics.core.model.event.SavingsEventTag
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.ui.savings.utils.topBarConfig

/**
 * Each case maps to one whole-screen layout in ProductChoiceContent: a loading view, the product
 * list, or a generic error screen.
 */
sealed class ProductChoiceState {

    data object Loading : ProductChoiceState()

    /**
     * The list may hold ineligible products; they are skipped when the list is drawn, not here.
     */
    data class Success(
        val list: List<SavingProduct>,
    ) : ProductChoiceState()

    data object Error : ProductChoiceState()
}

@Composable
fun ProductChoiceScreen() {
    val owner = LocalViewModelStoreOwner.current
    // This throws IllegalStateException when no owner is provided, so the screen cannot be shown
    // outside a ViewModelStoreOwner scope.
    checkNotNull(owner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    // The view model is scoped to that owner, so composables that share the same owner receive the
    // same instance.
    val viewModel: ProductChoiceViewModel = hiltViewModel(owner)

    ProductChoiceRoute(viewModel = viewModel)
}

@Composable
internal fun ProductChoiceContent(
    state: ProductChoiceState,
    discoverOffer: (SavingProduct) -> Unit,
    retry: () -> Unit,
    navigateBack: () -> Unit
) {
    when (state) {
        // The error screen offers both a retry, which calls back into the view model, and back
        // navigation.
        ProductChoiceState.Error -> {
            GenericErrorScreen(
                navigateBack = { navigateBack() },
                retry = { retry() },
                title = stringResource(id = R.string.generic_error_title),
                message = stringResource(id = R.string.generic_error_retry_subtitle)
            )
        }
        ProductChoiceState.Loading -> {
            LoadingView(visible = true)
        }
        is ProductChoiceState.Success -> productChoiceList(
            products = state.list,
            onProductSelected = discoverOffer,
            navigateBack = navigateBack,
        )
    }
}

@Composable
internal fun ProductChoiceRoute(
    viewModel: ProductChoiceViewModel
) {
    // Collection follows the lifecycle and pauses while the lifecycle is below STARTED, the
    // default minimum state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    ProductChoiceContent(
        state = state,
        discoverOffer = { product ->
            viewModel.trackEvent(
                when (product.type) {
                    // The three types that share a card title also share one analytics tag, and
                    // the event is sent before navigating.
                    SavingsProductType.LIVRET, SavingsProductType.CSL, SavingsProductType.BFB_PLUS -> SavingsEventTag.DiscoverLivret
                    SavingsProductType.LIVRET_A -> SavingsEventTag.DiscoverLivretA
                    SavingsProductType.LDDS -> SavingsEventTag.DiscoverLdds
                }, SavingScreenTag.ProductChoice
            )
            product.promotion?.let {
                // A product with a promotion opens the promo route with its type name and basic
                // rate. For example, BFB_PLUS with basicRate 1.5 gives
                // savings_promo_offer_route/BFB_PLUS?rate=1.5.
                viewModel.navigator.navigate(
                    NavigationCommand.ToDestination(
                        "savings_promo_offer_route/${product.type.name}?rate=${product.basicRate}"
                    )
                )
            } ?: kotlin.run {
                // Without a promotion only the type name is passed, for example
                // savings_basic_offer_route/LDDS.
                viewModel.navigator.navigate(
                    NavigationCommand.ToDestination(
                        "savings_basic_offer_route/${product.type.name}"
                    )
                )
            }
        },
        retry = {
            viewModel.provideEligibleAccount()
        },
        navigateBack = {
            viewModel.navigator.navigate(NavigationCommand.Back)
        }
    )
}


@Composable
private fun productChoiceList(
    products: List<SavingProduct>,
    onProductSelected: (SavingProduct) -> Unit,
    navigateBack: () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBarWithConfig(
                topBarConfig =
                topBarConfig(
                    navigateBack = navigateBack
                )
            )
        }
    ) {
        // The Scaffold's inner padding keeps the list below the top bar.
        LazyColumn(modifier = Modifier.padding(it)) {
            // There is one item slot per product, eligible or not, so if no product is eligible
            // the screen shows only the top bar.
            items(products.size) { index ->
                val product = products[index]
                // Only eligible products get a card
                if (product.eligible) {
                    ProductChoiceCard(product, onProductSelected)
                }
            }
        }
    }
}
