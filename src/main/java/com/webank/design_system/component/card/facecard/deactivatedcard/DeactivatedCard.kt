/*
 * Draws the face of a deactivated payment card. A blurred layer stacks the background image, the
 * offer logos and the card number row, and a badge slot sits on top of it, outside the blur, so
 * the badge stays sharp. The caller passes the text colour, the Visa logo painter and the badge
 * content apart from the offer, so they must match it. The preview does this by deriving all of
 * them from one CardOffer value.
 */
package com.webank.design_system.component.card.facecard.deactivatedcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.card.CardConstants
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.component.card.facecard.offerTextColor
import com.webank.design_system.component.card.facecard.visaLogoPainter
import com.webank.design_system.component.card.logo.LogosRow
import com.webank.design_system.component.card.text.cardText
import com.webank.design_system.component.indicators.Badge
import com.webank.design_system.component.indicators.BadgeType
import com.webank.design_system.foundation.BFBTheme

/**
 * Here offer only chooses the logos drawn by LogosRow, so textColor and visaLogo are not derived
 * from it. When hideVisaLogo is true, the Visa image is left out of the number row.
 */
@Composable
fun DeactivatedCardFaceView(
    modifier: Modifier,
    backgroundCard: Painter,
    panNumber:String,
    offer: CardOffer = CardOffer.VIRTUAL_BASIC,
    textColor: Color,
    visaLogo: Painter,
    composableBadgeCard: @Composable () -> Unit,
    hideVisaLogo: Boolean
) {
    // The clip comes before the sizing modifiers, so every child, the badge included, is cut to
    // the rounded corners. With matchHeightConstraintsFirst the height constraint is tried first,
    // so a 100dp-tall slot gets a width of 100dp times CARD_RATIO.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(BFBTheme.dimens.cardCornerRadius))
            .wrapContentSize()
            .background(color = Color.Transparent, shape = RectangleShape)
            .aspectRatio(CardConstants.CARD_RATIO, matchHeightConstraintsFirst = true),
        contentAlignment = Alignment.TopStart,
    ) {
        // The blur applies to everything inside this box: the image, the logos and the number row.
        // The badge is a sibling of this box, so it is not blurred.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .blur(BFBTheme.dimens.cardBlurRadius),
            contentAlignment = Alignment.TopStart,
        ) {
            // Crop fills the card area without stretching the image and cuts off whatever
            // overflows the edges.
            Image(
                painter = backgroundCard,
                contentDescription = stringResource(id = R.string.background_card_content_desc),
                modifier = Modifier.fillMaxSize(1f),
                contentScale = ContentScale.Crop
            )
            LogosRow(offer)
            // matchParentSize lays this row over the image without changing the box's measured
            // size. Bottom alignment keeps its content at the card's lower edge.
            Row(
                modifier = Modifier.matchParentSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Card number line
                    Row(
                        modifier = Modifier.padding(
                            start = BFBTheme.spacing.contentPadding,
                            top = BFBTheme.spacing.contentPadding,
                            end = BFBTheme.spacing.contentPadding
                        ), horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        cardText(panNumber, textColor)
                        // The weighted spacer takes the leftover width and pushes the Visa logo to
                        // the end of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        if (hideVisaLogo == false) {
                            // The bottom padding lifts the logo above the row's lower edge.
                            Image(
                                painter = visaLogo,
                                contentDescription = stringResource(id = R.string.visa_logo_content_desc),
                                modifier = Modifier
                                    .padding(bottom = BFBTheme.spacing.contentPadding),
                            )
                        }
                    }
                }
            }
        }
        // Badge
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .wrapContentSize()
                .padding(
                    start = BFBTheme.spacing.contentPadding,
                    bottom = BFBTheme.spacing.badgeBottomPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This is called in the unblurred column, anchored bottom-start with
            // badgeBottomPadding, so any content the caller passes overlays the blurred card.
            composableBadgeCard()
        }
    }
}

/**
 * Shows a physical boost card with the Visa logo hidden and a deactivated badge.
 */
@Composable
fun DeactivatedCardFaceViewPreview() {
    val painter = painterResource(id = R.drawable.physical_card_boost_offer)
    // The caller's modifier comes first in the outer box's chain, so this themed background is
    // applied before the rounded clip.
    val modifier = Modifier.background(
        BFBTheme.colors.background,
        RectangleShape
    )
    val cardOffer = CardOffer.PHYSICAL_BOOST
    // Text colour and Visa logo come from the same offer that is passed to LogosRow, which keeps
    // the face consistent.
    val textColor = offerTextColor(cardOffer)
    val visaLogo = visaLogoPainter(cardOffer)

    DeactivatedCardFaceView(modifier = modifier,
        backgroundCard = painter,
        panNumber = "7865",
        offer = cardOffer,
        textColor = textColor,
        visaLogo = visaLogo,
        composableBadgeCard = {
            Badge(
                modifier = Modifier.wrapContentSize(Alignment.Center),
                badgeType = BadgeType.CARD_DEACTIVATED,
                text = "expirée"
            )
        }, hideVisaLogo = true)
}
