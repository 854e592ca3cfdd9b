/*
 * Renders the loaded product details layout in an English-locale design-time preview, with every
 * callback left as a no-op.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.ProductQuestion

/**
 * Passing locale "en" makes the preview resolve English resources, and isTntMobile is fixed to
 * true.
 */
@Preview(locale = "en")
@Composable
private fun ProductDetailsPreview() {
    DetailsContent(
        product = defaultProduct,
        isTntMobile = true,
        productStatus = defaultProductSubscriptionStatus,
        onSubscription = {},
        onPdfClick = {},
        onBackPressed = {},
        navigateToProductSubscription = {},
        onQuestionClicked = { _: ProductCode, _: ProductQuestion.Id -> },
    )
}
