/*
 * Draws one product as a clickable rounded card with a cropped full-width image, then the title
 * and the description as centered text with horizontal padding. A tap passes the product and the
 * caller's isEligible flag back through onNavigateToCreditDetails, so the card has no navigation
 * or eligibility logic of its own.
 */
package com.webank.ui.credit.screen.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.credit.model.ProductSynthesis
import com.webank.ui.credit.component.ProductSectionImage

/**
 * isEligible is not used for display and is only forwarded unchanged on click, so the card looks
 * the same whether or not the customer is eligible.
 */
@Composable
internal fun ProductCard(productSynthesis: ProductSynthesis, onNavigateToCreditDetails: (ProductSynthesis, Boolean) -> Unit,isEligible:Boolean) {
    val cardShape = RoundedCornerShape(BFBTheme.radius.medium)
    val cardElevation = BFBTheme.spacing.large

    Card(
        shape = cardShape,
        elevation = cardElevation,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onNavigateToCreditDetails(productSynthesis,isEligible)

            }
    ) {
        // Only bottom padding is set here, so the image stays edge to edge while the texts add
        // their own start and end padding.
        Column(
            modifier = Modifier.fillMaxSize().padding(bottom = BFBTheme.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Crop scale fills the full card width without empty bands, cutting off the image's
            // edges when its aspect ratio differs.
            ProductSectionImage(
                imageRef = productSynthesis.image,
                contentDescription = stringResource(R.string.credit_list_main_image),
                modifier = Modifier.fillMaxWidth(),
                scale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(BFBTheme.spacing.large))
            Text(
                text = productSynthesis.title,
                modifier = Modifier
                    .padding(
                        start = BFBTheme.spacing.medium,
                        end = BFBTheme.spacing.medium
                    ), color = BFBTheme.colors.textPrimary, style = BFBTheme.typography.title
            )
            // The description uses the secondary colour and body style, directly under the title
            // with no spacer between them.
            Text(
                text = productSynthesis.description,
                modifier = Modifier
                    .padding(
                        start = BFBTheme.spacing.medium,
                        end = BFBTheme.spacing.medium
                    ), color = BFBTheme.colors.textSecondary, style = BFBTheme.typography.body
            )
        }
    }
}
