/*
 * Connects a product details view model to the screen content. The screen composable starts the
 * loan details load and collects the view model's state and PDF sheet state. It passes both to a
 * stateless dispatcher that picks error, loading or loaded content. Most user actions come back up
 * only as analytics events keyed by a screen tag derived from the product code. The system back
 * gesture and the content's back action share one handler that tracks the exit first.
 */
package com.webank.ui.credit.screen.productdetails

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.webank.analytics.core.model.event.CreditInsuranceEventTag
import com.webank.analytics.core.model.event.EventTag
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.repo.credit.model.PDF
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.ProductQuestion
import com.webank.ui.credit.tracking.toCreditInsuranceScreenTag

/**
 * Takes all state as parameters and keeps none of its own. The Success branch calls the other
 * ProductDetailsContent overload, which is chosen by its parameter names; this function does not
 * call itself.
 */
@Composable
fun ProductDetailsContent(
    isSubscriptionEnabled: Boolean,
    pdfSheetState: PDFSheetState,
    productName: String,
    uiState: ProductDetailsState,
    onBackPressed: () -> Unit,
    onRetry: (ProductCode) -> Unit,
    onSubscription: (ProductCode) -> Unit,
    navigateToProductSubscription: (ProductCode) -> Unit,
    onSubscriptionStepsBrowsing: (ProductCode) -> Unit,
    onPdfClick: (PDF) -> Unit,
    onQuestionClicked: (ProductCode, ProductQuestion.Id) -> Unit,
) {
    // Error gets onRetry as getProductDetails, and the screen wires that to the same load call as
    // the first fetch. In the Success branch, isSubscriptionEnabled becomes the subscribed flag.
    when (uiState) {
        is ProductDetailsState.Error ->
            ProductDetailsError(
                productName = productName,
                onBackPressed = onBackPressed,
                getProductDetails = onRetry,
            )
        is ProductDetailsState.Loading ->  LoadingView(visible = true)
        is ProductDetailsState.Success ->
            ProductDetailsContent(
                productSubscriptionStatus = uiState.productSubscriptionStatus,
                subscribed = isSubscriptionEnabled,
                applicationId = uiState.applicationId,
                pdfState = pdfSheetState,
                product = uiState.product,
                onSubscription = onSubscription,
                navigateToProductSubscription = navigateToProductSubscription,
                onQuestionClicked = onQuestionClicked,
                onSubscriptionStepsBrowsing = onSubscriptionStepsBrowsing,
                onBackPressed = onBackPressed,
                retrieveInsurancePdf = onPdfClick,
            )
    }
}

@Composable
fun ProductDetailsScreen(
    model: ProductDetailsViewModel = hiltViewModel(),
    isSubscriptionEnabled: Boolean,
    productCode: ProductCode,
    productName: String,
    onBackPressed: () -> Unit,
    navigateToProductSubscription: (ProductCode) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new value triggers
    // recomposition.
    val uiState by model.state.collectAsStateWithLifecycle()
    val pdfSheetState by model.pdfSheetUiState.collectAsStateWithLifecycle()

    // Because the key is Unit, the load starts once when the screen enters composition, and
    // recomposition does not restart it.
    LaunchedEffect(key1 = Unit) {
        model.retrieveLoanDetails(productCode)
    }

    // Tracks the back navigation for the product's screen before leaving it
    val onBack = {
        productCode.toCreditInsuranceScreenTag()?.let { screenTag ->
            model.analyticsTracker.trackEvent(
                CreditInsuranceEventTag.ScreenBack,
                screenTag,
            )
        }
        onBackPressed()
    }

    // Routes the system back gesture through the same tracking as the content's back action, which
    // also receives onBack.
    BackHandler(onBack = onBack)

    // Each tracking lambda passes the screen tag as its last argument. When
    // toCreditInsuranceScreenTag returns null, return@ProductDetailsContent leaves the lambda
    // before trackEvent runs, so nothing is reported. The PDF request runs in viewModelScope, so
    // it follows the view model's lifetime rather than this composition.
    ProductDetailsContent(
        isSubscriptionEnabled = isSubscriptionEnabled,
        pdfSheetState =  pdfSheetState,
        productName = productName,
        uiState = uiState,
        onPdfClick = { pdf -> model.viewModelScope.launch { model.retrieveInsurancePdf(pdf) } },
        onBackPressed = onBack,
        onRetry = model::retrieveLoanDetails,
        onSubscription = { productCode ->
            model.analyticsTracker.trackEvent(
                CreditInsuranceEventTag.ProductDetailsEventTag.SubscriptionClick,
                productCode.toCreditInsuranceScreenTag() ?: return@ProductDetailsContent,
            )
        },
        onQuestionClicked = { productCode, questionId ->
            model.analyticsTracker.trackEvent(
                CreditInsuranceEventTag.ProductDetailsEventTag.FaqAnswerClick(
                    questionId.value,
                ),
                productCode.toCreditInsuranceScreenTag() ?: return@ProductDetailsContent,
            )
        },
        onSubscriptionStepsBrowsing = { productCode ->
            fun productDetailsBrowsingEvent(): EventTag? =
                when (productCode) {
                    // This when has no else branch, so a new ProductCode will not compile until it
                    // is mapped here. Both loan codes share the credit browsing event.
                    ProductCode.DEBT_CONSOLIDATION_LOAN, ProductCode.PERSONAL_LOAN ->
                        CreditInsuranceEventTag.ProductDetailsEventTag
                            .CreditSubscriptionStepsBrowsing
                    ProductCode.MOBILE_INSURANCE ->
                        CreditInsuranceEventTag.ProductDetailsEventTag
                            .InsuranceSubscriptionStepsBrowsing
                    // Renewable loans have no browsing event, so the let below is skipped and
                    // nothing is tracked.
                    ProductCode.RENEWABLE_LOAN -> null
                }
            productDetailsBrowsingEvent()?.let { event ->
                model.analyticsTracker.trackEvent(
                    event,
                    productCode.toCreditInsuranceScreenTag() ?: return@ProductDetailsContent,
                )
            }
        },
        navigateToProductSubscription = navigateToProductSubscription,
    )
}
