/*
 * Renders a product home screen in Compose from the view model's UI state, and turns taps into
 * analytics events and navigation. CreditInsuranceHomeScreen collects the state and hands it down
 * through CreditInsuranceHomeContent and ProductsContent to ProductListSuccess or
 * ProductListError, each picking a branch from the sealed state it receives. Taps travel back up
 * as callbacks: the screen tracks them and posts them to the view model's LiveData events.
 * Observers registered in a DisposableEffect then call the navigation lambdas. At the top,
 * SubscribedProductsContent shows a plain header unless its block is enabled and its state holds
 * products or an error.
 */
package com.webank.ui.credit.screen.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.CreditInsuranceEventTag
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.CreditInsuranceScreenTag
import com.webank.common_ui_compose.ui.component.BackgroundContent
import com.webank.common_ui_compose.ui.component.BlockError
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.ProductSynthesis
import com.webank.repo.credit.model.SubscribedProduct

/**
 * Entry composable: wires the view model's state, events and analytics to the stateless content
 * below. Navigation does not happen inside the tap callbacks. Those only post to LiveData, and the
 * lambdas run when the observers registered here receive the posted value.
 */
@ExperimentalComposeUiApi
@Composable
fun CreditInsuranceHomeScreen(
    viewModel: CreditInsuranceHomeViewModel = hiltViewModel(),
    onNavigateToCreditDetails: (ProductSynthesis, Boolean) -> Unit,
    onNavigateToMyProducts: (nActive: Int, nComplete: ProductCode, productId: ContractNumber) -> Unit,
) {

    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // content tree.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner removes the old observers before registering
    // fresh ones. Without onDispose, every re-entry into composition would add another observer
    // and fire navigation more than once.
    DisposableEffect(lifecycleOwner) {
        // The contract number from the posted Triple is rebuilt as a new ContractNumber from its
        // value before being passed on.
        viewModel.navigationEvent.observe(lifecycleOwner) { onNavigateToMyProducts(it.first, it.second, ContractNumber(it.third.value)) }
        viewModel.productSelectionEvent.observe(lifecycleOwner) { onNavigateToCreditDetails(it.first, it.second) }
        onDispose {
            viewModel.navigationEvent.removeObservers(lifecycleOwner)
            viewModel.productSelectionEvent.removeObservers(lifecycleOwner)
        }
    }

    // The Unit key makes this run once each time the screen enters composition, not on every
    // recomposition, so the screen view is tracked once per visit.
    LaunchedEffect(Unit) {
        viewModel.analyticsTracker.trackScreen(CreditInsuranceScreenTag.CreditInsuranceHomePage)

    }

    // The Scaffold's content padding is applied to the content's modifier so the content is laid
    // out inside the space the Scaffold reserves.
    Scaffold { contentPadding ->
        CreditInsuranceHomeContent(
            state = uiState,
            modifier = Modifier
                .padding(contentPadding),
            onRetry = { viewModel.getMyProductsStatus() },
            onSubscribedProductSelected = { nActive, subscribedProduct ->
                viewModel.analyticsTracker.trackEvent(
                    CreditInsuranceEventTag.CreditInsuranceHomeEventTag.MyProductsButtonClick, CreditInsuranceScreenTag.CreditInsuranceHomePage)

                viewModel.navigationEvent.postValue(Triple(nActive, subscribedProduct.productCode, subscribedProduct.contractNumber))
            },
            onProductSelected = { selectedProduct, isAvailable ->

                // Products are told apart by the position of their code in ProductCode
                val trackedEvent: EventTag? = when (selectedProduct.productCode.ordinal) {
                    // Example: a code with ordinal 1 tracks DebtConsolidationLoanChosen. Ordinal
                    // 2, and any position past 3, yields null and sends no event.
                    0 -> CreditInsuranceEventTag.CreditInsuranceHomeEventTag.PersonalLoadChosen
                    1 -> CreditInsuranceEventTag.CreditInsuranceHomeEventTag.DebtConsolidationLoanChosen
                    3 -> CreditInsuranceEventTag.CreditInsuranceHomeEventTag.MobileInsuranceChosen
                    else -> null
                }

                trackedEvent?.let {
                    // Tracking happens before the selection is posted, so the event is recorded
                    // even if navigation is later skipped.
                    viewModel.analyticsTracker.trackEvent(it, CreditInsuranceScreenTag.CreditInsuranceHomePage)
                }

                viewModel.productSelectionEvent.postValue(Pair(selectedProduct, isAvailable))
            },
        )
    }
}

/**
 * Top-level branch on the screen state. Loading shows a full spinner, and Error shows a generic
 * error screen whose back action does nothing. Only Success renders the product list, and it
 * passes the product and subscribed-product sub-states down separately.
 */
@Composable
fun CreditInsuranceHomeContent(
    state: CreditInsuranceHomeUIState,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    onSubscribedProductSelected: (Int, SubscribedProduct) -> Unit,
    onProductSelected: (ProductSynthesis, Boolean) -> Unit,
) {
    when (state) {
        is CreditInsuranceHomeUIState.Loading -> LoadingView(visible = true)
        is CreditInsuranceHomeUIState.Success -> {
            ProductsContent(
                productsState = state.productsState,
                modifier = modifier,
                onRetry = onRetry,
                subscribedProductsState = state.subscribedProductsState,
                onSubscribedProductSelected = onSubscribedProductSelected,
                doubleInsuranceBlockEnabled = state.isMyProductsEnabled,
                onProductSelected = onProductSelected,
            )
        }
        is CreditInsuranceHomeUIState.Error -> {
            // Retry calls the same onRetry as the inner blocks, which the screen maps to
            // viewModel.getMyProductsStatus().
            GenericErrorScreen(
                navigateBack = {},
                retry = { onRetry() },
                title = stringResource(R.string.generic_error_title),
                message = stringResource(R.string.generic_error_retry_subtitle),
            )
        }
    }
}

/**
 * Second-level branch on the product list state alone. The subscribed-products state and the
 * enabled flag are passed through unchanged to both the success and error layouts, so the top
 * block still renders when the list fails.
 */
@Composable
fun ProductsContent(
    productsState: ProductsState,
    subscribedProductsState: SubscribedProductsState,
    doubleInsuranceBlockEnabled: Boolean,
    modifier: Modifier = Modifier,
    onSubscribedProductSelected: (nActive: Int, subscribedProduct: SubscribedProduct) -> Unit,
    onProductSelected: (ProductSynthesis, Boolean) -> Unit,
    onRetry: () -> Unit,
) {
    when (productsState) {
        is ProductsState.Loading -> LoadingView(visible = true)
        is ProductsState.Success -> {
            ProductListSuccess(
                canSubscribeToInsurance = productsState.canSubscribeToInsurance,
                modifier = modifier,
                productSyntheses = productsState.listOfProductSyntheses,
                onProductSelected = onProductSelected,
                onRetry = onRetry,
                subscribedProductsState = subscribedProductsState,
                onSubscribedProductSelected = onSubscribedProductSelected,
                doubleInsuranceBlockEnabled = doubleInsuranceBlockEnabled
            )
        }
        is ProductsState.Error -> {
            // Both retry slots receive the same callback, so retrying either the subscribed block
            // or the list reloads everything through one call.
            ProductListError(
                modifier = modifier,
                onSubscribedRetry = onRetry,
                onRetry = onRetry,
                subscribedProductsState = subscribedProductsState,
                onSubscribedProductSelected = onSubscribedProductSelected,
                doubleInsuranceBlockEnabled = doubleInsuranceBlockEnabled,
            )
        }
    }
}

/**
 * Scrollable list layout. The subscribed-products block comes first, then one ProductCard per
 * synthesis, in list order, over a background. An empty list leaves only the top block and the
 * background.
 */
@Composable
fun ProductListSuccess(
    canSubscribeToInsurance: Boolean,
    productSyntheses: List<ProductSynthesis>,
    doubleInsuranceBlockEnabled: Boolean,
    modifier: Modifier = Modifier,
    onProductSelected: (ProductSynthesis, Boolean) -> Unit,
    subscribedProductsState: SubscribedProductsState,
    onSubscribedProductSelected: (nActive: Int, subscribedProduct: SubscribedProduct) -> Unit,
    onRetry: () -> Unit,
) {
    // Read once from the theme and reused as the column background.
    val white = BFBTheme.colors.white

    // verticalScroll comes before background and padding, so the white background and the bottom
    // padding belong to the scrolled content. The last card therefore scrolls clear of the bottom
    // edge instead of sitting flush against it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(white, RectangleShape)
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = BFBTheme.dimens.bottomPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        SubscribedProductsContent(
            onRetry = onRetry,
            subscribedProductsState = subscribedProductsState,
            onSubscribedProductSelected = onSubscribedProductSelected,
            enabled = doubleInsuranceBlockEnabled,
        )

        // Box stacks its children in order, so BackgroundContent is drawn first and the card
        // column is painted on top of it.
        Box(
            modifier = Modifier,
        ) {

            BackgroundContent()

            Column(
                modifier = Modifier
                    .padding(
                        start = BFBTheme.dimens.defaultPadding,
                        top = 0.dp,
                        end = BFBTheme.dimens.defaultPadding,
                        bottom = 0.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(BFBTheme.dimens.defaultPadding),
                horizontalAlignment = Alignment.Start,
            ) {
                // Every card gets the same eligibility flag, so eligibility is decided for the
                // whole list, not per product.
                for (currentProduct in productSyntheses) {
                    ProductCard(
                        productSynthesis = currentProduct,
                        onNavigateToCreditDetails = onProductSelected,
                        isEligible = canSubscribeToInsurance,
                    )
                }
            }
        }
    }
}

/**
 * Layout used when the product list fails. The column's height is split by weight: the subscribed
 * block takes one third and the error block two thirds. It has no scroll, because weights need a
 * bounded height.
 */
@Composable
fun ProductListError(
    doubleInsuranceBlockEnabled: Boolean,
    modifier: Modifier = Modifier,
    onSubscribedRetry: () -> Unit,
    onRetry: () -> Unit,
    subscribedProductsState: SubscribedProductsState,
    onSubscribedProductSelected: (nActive: Int, subscribedProduct: SubscribedProduct) -> Unit,

    ) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Box(
            modifier = Modifier.weight(1f),
        ) {
            SubscribedProductsContent(
                onSubscribedRetry,
                subscribedProductsState,
                onSubscribedProductSelected,
                doubleInsuranceBlockEnabled

            )
        }

        Box(
            modifier = Modifier.weight(2f),
        ) {
            // Tapping the retry link calls onRetry. The block fills its weighted slot's height so
            // the white background covers the whole lower area.
            BlockError(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(BFBTheme.colors.white, RectangleShape)
                    .padding(horizontal = BFBTheme.dimens.horizontalPadding, vertical = 0.dp),
                description = stringResource(R.string.product_list_error_description),
                linkText = stringResource(R.string.retry_button_label),
            ) { onRetry() }
        }
    }
}

/**
 * Centered column that stacks the static header text above a caller-supplied card. It is only used
 * when the subscribed block is enabled and has products or an error to show.
 */
@ExperimentalComposeUiApi
@Composable
fun PlatformHeader(withLabel: @Composable () -> Unit) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BFBTheme.colors.backgroundSecondary, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        SubscribedProductHeader()
        withLabel()
    }
}

/**
 * Static two-line header read from string resources. Both lines use the same horizontal padding
 * and top spacing and differ only in typography.
 */
@Composable
fun SubscribedProductHeader() {
    Column(
        modifier = Modifier.fillMaxWidth().background(BFBTheme.colors.backgroundSecondary, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Text(
            text = stringResource(R.string.credit_list_platform_label),
            modifier = Modifier.padding(
                start = BFBTheme.dimens.horizontalPadding,
                top = BFBTheme.dimens.defaultPadding,
                end = BFBTheme.dimens.horizontalPadding,
                bottom = 0.dp
            ),
            color = BFBTheme.colors.headerText,
            style = BFBTheme.typography.headerTitle
        )

        Text(
            text = stringResource(R.string.credit_list_platform_sub_label),
            modifier = Modifier.padding(
                start = BFBTheme.dimens.horizontalPadding,
                top = BFBTheme.dimens.defaultPadding,
                end = BFBTheme.dimens.horizontalPadding,
                bottom = 0.dp
            ),
            color = BFBTheme.colors.headerText,
            style = BFBTheme.typography.headerSubtitle
        )
    }
}

/**
 * Chooses what the top block shows. When the block is disabled, or the state is neither
 * SubscribedProducts nor SubscribedProductsError, only the plain header is drawn, with no card and
 * no action.
 */
@Composable
fun SubscribedProductsContent(
    onRetry: () -> Unit,
    subscribedProductsState: SubscribedProductsState,
    onSubscribedProductSelected: (nActive: Int, subscribedProduct: SubscribedProduct) -> Unit,
    enabled: Boolean
) {
    if (!enabled) {
        SubscribedProductHeader()
    } else {
        when (subscribedProductsState) {
            is SubscribedProductsState.SubscribedProducts -> {
                PlatformHeader { SubscribedProductsSuccessContent(subscribedProductsState.subscribedProducts, onSubscribedProductSelected) }
            }

            is SubscribedProductsState.SubscribedProductsError -> {
                PlatformHeader { SubscribedProductsErrorContent(onRetry) }
            }

            else -> {
                SubscribedProductHeader()
            }
        }
    }
}

/**
 * Card with a label and a button. The button reports the list size as nActive together with the
 * first product. Example: a list of three products calls onSubscribedProductSelected(3, list[0]),
 * which the screen posts as Triple(3, its productCode, its contractNumber).
 */
@Composable
fun SubscribedProductsSuccessContent(
    list: List<SubscribedProduct>,
    onSubscribedProductSelected: (nActive: Int, subscribedProduct: SubscribedProduct) -> Unit,
) {
    // Padding comes before clip, so the margin stays outside the rounded outline. Clip, background
    // and border share one corner shape so their edges line up.
    Row(
        modifier = Modifier
            .padding(BFBTheme.dimens.defaultPadding)
            .clip(RoundedCornerShape(BFBTheme.dimens.cornerRadius))
            .background(BFBTheme.colors.cardBackground, RoundedCornerShape(BFBTheme.dimens.cornerRadius))
            .border(BFBTheme.dimens.borderWidth, BFBTheme.colors.cardBorder, RoundedCornerShape(BFBTheme.dimens.cornerRadius)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically

    ) {

        Text(
            text = stringResource(R.string.credit_list_access_products_label),
            modifier = Modifier.padding(BFBTheme.dimens.defaultPadding),
            color = BFBTheme.colors.primaryText,
            style = BFBTheme.typography.body
        )

        SecondaryButton(
            modifier = Modifier.padding(BFBTheme.dimens.defaultPadding),
            text = stringResource(R.string.credit_list_my_product_label),
            onClick = { onSubscribedProductSelected(list.size, list.first()) }
        )
    }
}

/**
 * Error variant of the subscribed card, with the same rounded styling as the success card. It has
 * a message and a retry button but carries no product data.
 */
@Composable
fun SubscribedProductsErrorContent(
    onRetry: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(BFBTheme.dimens.defaultPadding)
            .clip(RoundedCornerShape(BFBTheme.dimens.cornerRadius))
            .background(BFBTheme.colors.cardBackground, RoundedCornerShape(BFBTheme.dimens.cornerRadius))
            .border(BFBTheme.dimens.borderWidth, BFBTheme.colors.cardBorder, RoundedCornerShape(BFBTheme.dimens.cornerRadius)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically

    ) {

        // The text and the button each take weight 0.5, so they split the row's width equally and
        // a long message wraps instead of pushing the button out.
        Text(
            text = stringResource(R.string.subscribed_products_error_title),
            modifier = Modifier
                .padding(BFBTheme.dimens.defaultPadding)
                .weight(weight = 0.5f, fill = true),
            color = BFBTheme.colors.errorText,
            style = BFBTheme.typography.body
        )

        SecondaryButton(
            modifier = Modifier
                .padding(BFBTheme.dimens.defaultPadding)
                .weight(weight = 0.5f, fill = true),
            text = stringResource(R.string.retry_button_label),
            onClick = onRetry
        )
    }
}
