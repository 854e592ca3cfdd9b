/*
 * Renders one subscribed credit product as a clickable card with an optional remote image, a bold
 * category label, an optional title with a forward arrow, and at most one status line.
 * SubscribedProductCard builds the layout from the smaller composables below, handing each a
 * single field of the SubscribedProduct. Taps go to the caller's callback with the product code
 * and contract number. The status line is chosen by comparing the product's status text with
 * string resources resolved for the current configuration.
 */
package com.webank.ui.credit.screen.myproducts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.ProductCategory
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.SubscribedProduct

@Composable
fun SubscribedProductCard(
    subscribedProduct: SubscribedProduct,
    onNavigateToCreditSynthesis: (productCode: ProductCode, contractNumber: ContractNumber) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = BFBTheme.dimens.padding, end = BFBTheme.dimens.padding, top = BFBTheme.dimens.padding)
            .clickable {
                // Tapping anywhere on the card calls back with this product's identifiers. The
                // card does no navigation itself.
                onNavigateToCreditSynthesis(subscribedProduct.productCode, subscribedProduct.contractNumber)
            },
        shape = RoundedCornerShape(BFBTheme.dimens.cornerRadius),
        border = BorderStroke(1.dp, BFBTheme.colors.border)
    ) {
        Row(
            modifier = Modifier.padding(BFBTheme.dimens.padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null image nothing is drawn here, so the text column starts at the row's
            // leading edge.
            subscribedProduct.image?.let { ProductImage(it) }

            Column(
                modifier = Modifier.padding(start = BFBTheme.dimens.cornerRadius),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CategoryLabel(subscribedProduct.category)

                subscribedProduct.title?.let { ProductTitle(it) }

                when {
                    // Uses exact string equality with the resolved resource, and the first
                    // matching branch wins.
                    subscribedProduct.status == stringResource(R.string.my_products_active) -> ActiveStatus()
                    subscribedProduct.status == stringResource(R.string.my_products_in_progress) -> InProgressStatus()
                    else -> subscribedProduct.terminatedDate?.let { TerminatedStatus(it) }
                }
            }
        }
    }
}

@Composable
fun ProductImage(imageUrl: String) {
    Image(
        painter = rememberAsyncImagePainter(model = imageUrl),
        contentDescription = stringResource(R.string.my_products_image_description),
        modifier = Modifier
            .width(BFBTheme.dimens.imageSize)
            .height(BFBTheme.dimens.imageSize)
            .clip(RoundedCornerShape(BFBTheme.dimens.imageCornerRadius)),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun CategoryLabel(category: ProductCategory) {
    Text(
        text = category.name,
        style = BFBTheme.typography.caption.copy(fontWeight = FontWeight.Bold),
        color = BFBTheme.colors.text
    )
}

@Composable
fun ProductTitle(title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.dimens.imageCornerRadius, end = BFBTheme.dimens.padding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, style = BFBTheme.typography.title)
        Icon(
            painter = painterResource(R.drawable.ic_row_arrow_forward),
            contentDescription = stringResource(R.string.back_button_description),
            modifier = Modifier
        )
    }
}

@Composable
fun InProgressStatus() {
    Text(
        text = stringResource(R.string.my_products_status_in_progress),
        style = BFBTheme.typography.caption,
        color = BFBTheme.colors.text
    )}

@Composable
fun ActiveStatus() {
    Text(
        text = stringResource(R.string.my_products_status_active),
        style = BFBTheme.typography.caption,
        color = BFBTheme.colors.activeStatus
    )}

@Composable
fun TerminatedStatus(terminatedDate: String) {
    Text(
        text = stringResource(R.string.my_products_status_terminated, terminatedDate),
        style = BFBTheme.typography.caption,
        color = BFBTheme.colors.terminatedStatus
    )}
