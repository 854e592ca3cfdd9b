/*
 * Shows the user's subscribed credit products under a top bar with a back button. The view model's
 * state is collected while the screen is active, and each state picks between a loading indicator,
 * an error message or a scrolling list of product cards. Tapping a card passes its product code
 * and contract number to the caller's navigation callback, so this screen does no navigation
 * itself.
 */
package com.webank.ui.credit.screen.myproducts

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.SubscribedProduct
import com.webank.ui.credit.component.ErrorContent
import com.webank.ui.credit.component.TopBarWithButton

@Composable
fun MyProductsScreen(
    model: MyProductsViewModel = hiltViewModel(),
    onNavigateToCreditSynthesis: (ProductCode, ContractNumber) -> Unit,
    navigateBack: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and each newly emitted state
    // recomposes the screen.
    val myProductsState by model.state.collectAsStateWithLifecycle()

    // The padding the Scaffold provides goes to the content so the content is not drawn under the
    // top bar.
    Scaffold(
        topBar = { AppBar(onBackPress = navigateBack) },
        content = { paddingValues ->
            MyProductsScreenContent(
                state = myProductsState,
                modifier = Modifier.padding(paddingValues),
                onProductClick = onNavigateToCreditSynthesis
            )
        }
    )
}

@Composable
private fun AppBar(onBackPress: () -> Unit) {
    TopBarWithButton(
        title = stringResource(R.string.my_products_page_title),
        onNavigationBackClicked = onBackPress
    )
}

@Composable
private fun MyProductsScreenContent(
    state: MyProductsState,
    modifier: Modifier = Modifier,
    onProductClick: (ProductCode, ContractNumber) -> Unit
) {
    // Only the Success and Error branches receive the modifier that carries the Scaffold padding;
    // the loading view is shown without it.
    when (state) {
        is MyProductsState.Loading -> LoadingView(visible = true)
        is MyProductsState.Success -> MyProductsList(
            modifier = modifier,
            products = state.listOfSubscribedProducts,
            onProductClick = onProductClick
        )

        is MyProductsState.Error -> ErrorContent(
            modifier = modifier,
            errorMessage = stringResource(R.string.my_products_error_message)
        )
    }
}

@Composable
private fun MyProductsList(
    modifier: Modifier = Modifier,
    products: List<SubscribedProduct>,
    onProductClick: (ProductCode, ContractNumber) -> Unit
) {
    // fillMaxSize comes after the Scaffold padding already in the modifier, so the list fills the
    // space left below the top bar.
    LazyColumn(modifier = modifier.fillMaxSize()) {
        item {
            MyProductsTitle()
        }
        item {
            MyProductsDisclaimer()
        }

        // With an empty product list, only the title, the disclaimer and the subtitle are shown.
        // With three products, the list has six rows: the title, the disclaimer, three cards and
        // then the subtitle.
        items(products) { product ->
            SubscribedProductCard(
                subscribedProduct = product,
                onNavigateToCreditSynthesis = onProductClick
            )
        }
        // The subtitle is the last row, so it scrolls into view only after every card.
        item { MyProductsSubTitle() }
    }
}


@Composable
private fun MyProductsTitle() {
    // The title uses the same string resource as the top bar title.
    Text(
        text = stringResource(R.string.my_products_page_title),
        modifier = Modifier
            .padding(vertical = BFBTheme.dimens.spacingLarge)
            .fillMaxSize(),
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.title
    )
}

@Composable
private fun MyProductsDisclaimer() {
    Text(
        text = stringResource(R.string.my_products_message),
        modifier = Modifier
            .padding(
                horizontal = BFBTheme.dimens.spacingMedium,
                vertical = BFBTheme.dimens.spacingSmall
            )
            .fillMaxSize(),
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.body.copy(color = BFBTheme.colors.textSecondary)
    )
}

@Composable
private fun MyProductsSubTitle() {
    // No top padding is set, so this text sits directly below the last card.
    Text(
        text = stringResource(R.string.my_products_subtitle),
        modifier = Modifier
            .padding(
                start = BFBTheme.dimens.spacingMedium,
                end = BFBTheme.dimens.spacingMedium,
                bottom = BFBTheme.dimens.spacingLarge
            )
            .fillMaxSize(),
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.subtitle.copy(
            color = BFBTheme.colors.textSecondary,
            fontWeight = FontWeight.Medium
        )
    )
}
