/*
 * Renders the savings dashboard from a SavingProductListState, sending every user action back to
 * the caller through the lambda parameters. When there is no error, subscribed products fill a
 * scrolling list that shows a shimmer placeholder while loading. Eligible products sit in a bottom
 * sheet, which a button expands. A non-null error message starts a snackbar effect, and a
 * non-empty one also replaces the whole dashboard with a generic error screen. The screen keeps
 * only the scaffold state and a coroutine scope; all product data comes from the state.
 */
package com.webank.ui.savings.dashboard.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.savings.model.product.SavingProduct
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SavingsProductList(
    state: SavingProductListState,
    clearError: (messageId: Long) -> Unit,
    retry: () -> Unit,
    navigateToDetail: (productId: String, status: String, rate: String, productName: String) -> Unit,
    createBasicOffer: (
        productTypeCode: String,
        initialAmount: Double,
    ) -> Unit,
    createPromoOffer: (
        productTypeCode: String,
        rateOverride: Double,
    ) -> Unit,
    navigateToPending: (productName: String) -> Unit,
) {
    // Scope tied to this composition; the button's click handler is not a coroutine, so it needs
    // this scope to call the suspending expand().
    val coroutineScope = rememberCoroutineScope()
    // Remembered across recompositions; the same object drives the snackbar effect and the sheet
    // that the button expands.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()

    // Show the error in a snackbar, then report it as handled
    state.errorMessage?.let { errorMessage ->
        LaunchedEffect(errorMessage) {
            // With Indefinite duration, showSnackbar suspends until the snackbar is dismissed, so
            // clearError runs only after that. Keying the effect on errorMessage restarts it for
            // each new message and cancels the previous run.
            bottomSheetScaffoldState.snackbarHostState.showSnackbar(errorMessage.message, duration = SnackbarDuration.Indefinite)
            clearError(errorMessage.id)
        }
    }

    // A null or empty message skips the error screen. A non-null message still launched the
    // snackbar effect above, even when its text is empty.
    if (state.errorMessage?.message?.isNotEmpty() == true) {
        GenericErrorScreen(
            navigateBack = {},
            retry = { retry() },
            title = stringResource(R.string.generic_error_title),
            message = stringResource(R.string.generic_error_retry_subtitle),
        )
    } else {
        // The sheet stays at sheetPeekHeight until expanded. Its content is the eligible-product
        // list, which receives the two offer-creation lambdas unchanged.
        BottomSheetScaffold(
            sheetContent = {
                EligibleProductList(
                    eligibleProductList = state.eligibleProducts,
                    createBasicOffer = createBasicOffer,
                    createPromoOffer = createPromoOffer,
                )
            },
            scaffoldState = bottomSheetScaffoldState,
            sheetShape = RoundedCornerShape(BFBTheme.dimens.sheetCornerRadius),
            sheetPeekHeight = BFBTheme.dimens.sheetPeekHeight,
        ) { innerPadding ->
            Column(
                modifier = Modifier.padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Weight 1 with fill gives the list all vertical space the button does not use,
                // which keeps the button at the bottom. The placeholder overlays the list area
                // while isLoading is true.
                val subscribedProductsModifier = Modifier
                    .weight(weight = 1F, fill = true)
                    .placeholder(
                        visible = state.isLoading,
                        shape = RoundedCornerShape(BFBTheme.radius.cornerRadius),
                        highlight = PlaceholderHighlight.shimmer(),
                    )

                LazyColumn(
                    modifier = subscribedProductsModifier,
                ) {
                    // Items are built by index over subscribedProducts, and each card receives the
                    // detail and pending navigation lambdas.
                    items(state.subscribedProducts.size) { i ->
                        val subscribedProduct = state.subscribedProducts[i]
                        SubscribedProductCard(account = subscribedProduct, navigateToDetail, navigateToPending)
                    }
                }

                // The button depends only on the state's hasEligibleProducts flag; this code does
                // not check it against the eligibleProducts list.
                if (state.hasEligibleProducts) {
                    PrimaryButton(
                        modifier = Modifier.padding(BFBTheme.dimens.contentPadding),
                        text = stringResource(R.string.create_new_product),
                        onClick = { coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.expand() } },
                    )
                }
            }
        }
    }
}

/**
 * Lists eligibleProductList in a lazy column, forwarding both offer lambdas to each card.
 */
@Composable
fun EligibleProductList(
    eligibleProductList: List<SavingProduct>,
    createBasicOffer: (productTypeCode: String, initialAmount: Double) -> Unit,
    createPromoOffer: (productTypeCode: String, rateOverride: Double) -> Unit,
) {
    LazyColumn {
        items(eligibleProductList.size) { i ->
            val eligibleProduct = eligibleProductList[i]

            // Products whose eligible flag is false still get an item slot, but that slot emits
            // nothing, so they take no visible space.
            if (eligibleProduct.eligible) {
                EligibleProductCard(
                    savingAccount = eligibleProduct,
                    createBasicOffer = createBasicOffer,
                    createPromoOffer = createPromoOffer,
                )
            }
        }
    }
}
