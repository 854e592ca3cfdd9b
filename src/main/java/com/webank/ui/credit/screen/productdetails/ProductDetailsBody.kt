/*
 * Holds a product, its subscription flags and all click handlers for the detail content, then
 * renders that content when invoked as a composable. Everything is fixed at construction; only the
 * padding arrives at call time and becomes a padding modifier.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.repo.credit.model.PDF
import com.webank.repo.credit.model.Product
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.ProductQuestion
import com.webank.repo.credit.model.ProductSubscriptionStatus

class ProductDetailsBody(
    private val product: Product,
    private val subscribed: Boolean,
    private val subscriptionStatus: ProductSubscriptionStatus,
    private val onSubscribeClick: (ProductCode) -> Unit,
    private val onUnsubscribeClick: (ProductCode) -> Unit,
    private val onPdfClick: (PDF) -> Unit,
    private val onQuestionClick: (ProductCode, ProductQuestion.Id) -> Unit,
    private val onCodeClick: (ProductCode) -> Unit,
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Both subscribed and subscriptionStatus are passed through separately, and every callback
        // is forwarded unchanged, so each click reaches exactly the handler given at construction
        // with no wrapping.
        DetailsContent(
            product = product,
            subscribed = subscribed,
            subscriptionStatus = subscriptionStatus,
            modifier = Modifier.padding(values),
            onSubscribeClick = onSubscribeClick,
            onUnsubscribeClick = onUnsubscribeClick,
            onPdfClick = onPdfClick,
            onQuestionClick = onQuestionClick,
            onCodeClick = onCodeClick,
        )
    }
}
