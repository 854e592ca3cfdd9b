/*
 * Draws the back face of a payment card in Compose: a cropped background image, a logo row chosen
 * by the card offer, and along the bottom the card number, expiry and CVV strings with a Visa logo
 * at the right. BackCard stacks these layers in a Box sized by CardConstants.CARD_RATIO. Each text
 * block is drawn by CardLabeledText, which puts an optional label above a value. Spacing, radius,
 * shadow and text style values come from BFBTheme.
 */
package com.webank.design_system.component.card.backCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.bforbank.android.R
import com.webank.design_system.component.card.CardConstants
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.component.card.logo.LogosRowBackCard
import com.webank.design_system.component.card.text.cardLabelText
import com.webank.design_system.foundation.BFBTheme

@Composable
fun BackCard(
    modifier: Modifier,
    backgroundCard: Painter,
    cardOffer: CardOffer,
    visaLogo: Painter,
    textColor: Color,
    panMutableStateURL: String,
    cvvMutableStateURL: String,
    expMutableStateURL: String,
) {

    // With matchHeightConstraintsFirst, aspectRatio first tries to size from the incoming height
    // and derives the width as height times CARD_RATIO, so a 100 dp tall slot gives a card about
    // 158 dp wide.
    Box(
        modifier = modifier
            .wrapContentSize()
            .aspectRatio(CardConstants.CARD_RATIO, matchHeightConstraintsFirst = true)
            .shadow(BFBTheme.dimens.cardPadding, RoundedCornerShape(BFBTheme.radius.cardCornerRadius)),
        contentAlignment = Alignment.TopStart
    )
    {
        // Crop scales the background to cover the whole card and cuts off whatever overflows.
        Image(
            painter = backgroundCard,
            contentDescription = stringResource(R.string.background_card_content_desc),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // With no alignment of its own, the logo row is placed by the Box's TopStart alignment, so
        // it sits at the upper left over the background.
        LogosRowBackCard(cardOffer = cardOffer)
        // matchParentSize takes the Box's size without changing it, and Bottom alignment pushes
        // the text column to the card's lower edge.
        Row(
            Modifier
                .matchParentSize()
                .padding(start = BFBTheme.dimens.cardPadding, end = BFBTheme.dimens.cardPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The card number line has no label and uses the larger panBottomPadding.
                CardLabeledText(
                    urlToDisplay = panMutableStateURL,
                    bottomPadding = BFBTheme.dimens.panBottomPadding,
                    color = textColor
                )
                Spacer(modifier = Modifier.height(BFBTheme.dimens.cardVerticalSpacing))
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Expiry and CVV each show a label above their value.
                    CardLabeledText(
                        label = stringResource(R.string.card_date_expiration_label),
                        urlToDisplay = expMutableStateURL,
                        color = textColor
                    )
                    Spacer(modifier = Modifier.width(BFBTheme.dimens.cardHorizontalSpacing))
                    CardLabeledText(
                        label = stringResource(R.string.card_date_cvv_label),
                        urlToDisplay = cvvMutableStateURL,
                        color = textColor
                    )
                    // The weighted spacer takes all the width left in the row, which pushes the
                    // Visa logo to the right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = visaLogo,
                        contentDescription = stringResource(R.string.visa_logo_content_desc),
                        modifier = Modifier.padding(
                            top = BFBTheme.dimens.logoTopPadding,
                            end = BFBTheme.dimens.cardPadding
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Draws an optional label above a value string, and a null label leaves only the value. Both lines
 * are inset by cardPadding, which adds to any start padding from the caller's layout, as with
 * BackCard's row.
 */
@Composable
fun CardLabeledText(
    label: String? = null,
    urlToDisplay: String,
    bottomPadding: Dp = BFBTheme.dimens.labelBottomPadding,
    color: Color
) {
    Column(
        modifier = Modifier.padding(bottom = bottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        label?.let {
            Row(
                modifier = Modifier.padding(start = BFBTheme.dimens.cardPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                cardLabelText(it, color)
            }
        }
        // The value is drawn as plain text in the cardNumber style, whatever it contains.
        Text(
            text = urlToDisplay,
            modifier = Modifier.padding(start = BFBTheme.dimens.cardPadding),
            color = color,
            style = BFBTheme.typography.cardNumber
        )
    }
}

/**
 * Shows the value-only case with the default bottom padding.
 */
@Composable
private fun CardComponentWebViewPreview() {
    CardLabeledText(urlToDisplay = "8790 7667 1009 3567", color = BFBTheme.colors.cardText)
}
