package com.webank.common_ui_compose.ui.screens.offer.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import com.webank.common_ui_compose.ui.screens.offer.ChoiceOfOfferUIModel
import com.webank.common_ui_compose.ui.screens.offer.ScreenContext
import com.webank.design_system.foundation.BFBTheme

/**
 *  Define visibility and style of an offer price, depending on the offer's screen context
 *
 *  On the [ScreenContext.CHOICE] screen with a promotional price, the regular price is crossed over
 *  and followed by the promotional price; otherwise only the regular price is shown.
 *
 * @param offer
 */
@Composable
internal fun PromotionalOfferPrice(offer: ChoiceOfOfferUIModel) {
    // A blank promotional price counts as absent, and outside the CHOICE context the promotion is
    // never shown, even when set.
    if (!offer.promotionalPrice.isNullOrBlank() && offer.screenContext == ScreenContext.CHOICE) {
        Row(
            modifier = Modifier.padding(top = BFBTheme.dimens.pricePadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The regular price is struck through, with end padding to separate it from the
            // promotional price.
            Text(
                modifier = Modifier.padding(end = BFBTheme.dimens.pricePadding),
                text = offer.price,
                color = BFBTheme.colors.priceText(),
                style = BFBTheme.typography.priceStyle.copy(
                    textDecoration = TextDecoration.LineThrough,
                )
            )
            // Non-null here because isNullOrBlank returned false above.
            Text(
                text = offer.promotionalPrice,
                color = BFBTheme.colors.promotionalPriceText(),
                style = BFBTheme.typography.promotionalPriceStyle,
            )
        }
    } else {
        // Uses the same top padding as the Row, so both branches sit at the same offset.
        Text(
            modifier = Modifier.padding(top = BFBTheme.dimens.pricePadding),
            text = offer.price,
            color = BFBTheme.colors.priceText(),
            style = BFBTheme.typography.priceStyle,
        )
    }
}
