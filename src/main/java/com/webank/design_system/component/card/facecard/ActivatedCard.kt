/*
 * Draws the face of an activated payment card as a Compose component and previews it for four
 * offers. ActivatedCard stacks a cropped offer background, the offer's logo row and a bottom row
 * holding the label, an optional text chip for physical cards and a Visa logo for virtual ones.
 * The previews choose painters and text colours per offer through faceCardPainter, offerTextColor
 * and visaLogoPainter.
 */
package com.webank.design_system.component.card.facecard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.component.ComponentNoBackgroundColorPreview
import com.webank.design_system.component.card.CardConstants
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.component.card.logo.LogosRow
import com.webank.design_system.component.card.text.cardLabelText
import com.webank.design_system.foundation.BFBTheme

/**
 * Callers must always pass modifier and isPhysical. With the default empty label and text, only
 * the background, the logos and, for virtual cards, the Visa logo appear. isPhysical picks between
 * the chip and the Visa logo: a physical card never shows the Visa logo here, and a virtual card
 * never shows the chip.
 */
@Composable
fun ActivatedCard(
    modifier: Modifier,
    offerPainter: Painter = painterResource(R.drawable.virtual_card_basic_offer),
    offer: CardOffer = CardOffer.VIRTUAL_BASIC,
    label: String = "",
    text: String = "",
    isPhysical: Boolean,
    visaLogoPainter: Painter = visaLogoPainter(CardOffer.VIRTUAL_BASIC),
    textColor: Color = BFBTheme.colors.cardText,
) {
    // Height constraints are tried first, so the card's size follows the available height and the
    // width comes from CARD_RATIO. The clip keeps the cropped background inside the rounded
    // corners.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(BFBTheme.radius.cornerRadius))
            .wrapContentSize()
            .background(Color.Transparent, RectangleShape)
            .aspectRatio(CardConstants.CARD_RATIO, matchHeightConstraintsFirst = true),
    ) {
        // ContentScale.Crop scales the artwork to cover the whole card while keeping its
        // proportions, and cuts whatever overflows, so no empty bands appear whatever the image's
        // shape.
        Image(
            painter = offerPainter,
            contentDescription = stringResource(R.string.background_card_content_desc),
            modifier = Modifier
                .background(Color.Transparent, RectangleShape)
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Placed after the background so the logos are drawn over it. They depend only on offer,
        // not on isPhysical.
        LogosRow(offer)
        // The weighted spacers split the free width equally. Without the chip there are two
        // spacers, so on a virtual card the Visa logo lands against the right padding.
        Row(
            modifier = Modifier.padding(horizontal = BFBTheme.spacing.paddingLarge),
            verticalAlignment = Alignment.Bottom,
        ) {
            // When the label is empty it is skipped and the spacers take its width.
            if (label.isNotEmpty()) {
                cardLabelText(text = label, color = textColor)
            }
            Spacer(Modifier.weight(1f, true))
            // The chip needs both non-empty text and a physical card. Its extra spacer makes three
            // weighted spacers on this path. For example, 90dp of free width gives 30dp each, so
            // the chip starts 60dp after the label and ends 30dp before the right padding.
            if (text.isNotEmpty() && isPhysical) {
                Spacer(Modifier.weight(1f, true))
                // This white rounded box is as tall as paddingSmall and sits the same distance
                // above the bottom, with extra start padding. Center alignment centres the caption
                // inside it.
                Box(
                    modifier = Modifier
                        .padding(bottom = BFBTheme.spacing.paddingSmall)
                        .padding(start = BFBTheme.spacing.paddingExtraLarge)
                        .height(BFBTheme.spacing.paddingSmall)
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(BFBTheme.spacing.cornerRadiusSmall)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = text,
                        modifier = Modifier.padding(horizontal = BFBTheme.spacing.paddingMedium),
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = BFBTheme.typography.caption,
                    )
                }
            }
            // On the virtual path, this spacer and the one after the label share the free width,
            // which pushes the Visa logo to the right end.
            Spacer(Modifier.weight(1f, true))
            if (!isPhysical) {
                Image(
                    painter = visaLogoPainter,
                    contentDescription = stringResource(R.string.visa_logo_content_desc),
                    modifier = Modifier.padding(bottom = BFBTheme.spacing.paddingLarge),
                )
            }
        }
    }
}

/**
 * The physical previews take both the background and the text colour from the offer. None of the
 * previews passes text, so the chip never appears in a preview, and isPhysical hides the Visa
 * painter that is passed in.
 */
@ComponentNoBackgroundColorPreview
@Composable
fun FaceCardPhysicalBasicPreview() {
    val offer = CardOffer.PHYSICAL_BASIC
    ActivatedCard(
        modifier = Modifier.padding(16.dp),
        offerPainter = faceCardPainter(offer),
        offer = offer,
        label = "*****3456",
        isPhysical = true,
        textColor = offerTextColor(offer),
        visaLogoPainter = visaLogoPainter(offer),
    )
}

@ComponentNoBackgroundColorPreview
@Composable
fun FaceCardPhysicalBoostPreview() {
    painterResource(R.drawable.physical_card_boost_offer)
    val offer = CardOffer.PHYSICAL_BOOST
    ActivatedCard(
        modifier = Modifier.padding(16.dp),
        offerPainter = faceCardPainter(offer),
        offer = offer,
        label = "*****3456",
        isPhysical = true,
        textColor = offerTextColor(offer),
        visaLogoPainter = visaLogoPainter(offer),
    )
}

@ComponentNoBackgroundColorPreview
@Composable
fun FaceCardVirtualBasicPreview() {
    // The virtual previews load the background drawable directly and use the theme's text colour
    // instead of the per-offer helpers.
    val painter = painterResource(R.drawable.virtual_card_basic_offer)
    val offer = CardOffer.VIRTUAL_BASIC
    ActivatedCard(
        modifier = Modifier.padding(16.dp),
        offerPainter = painter,
        offer = offer,
        label = "*****3456",
        isPhysical = false,
        textColor = BFBTheme.colors.textColor,
        visaLogoPainter = visaLogoPainter(offer),
    )
}

@ComponentNoBackgroundColorPreview
@Composable
fun FaceCardVirtualBoostPreview() {
    val painter = painterResource(R.drawable.virtual_card_boost_offer)
    val offer = CardOffer.VIRTUAL_BOOST
    ActivatedCard(
        modifier = Modifier.padding(16.dp),
        offerPainter = painter,
        offer = offer,
        label = "*****3456",
        isPhysical = false,
        textColor = BFBTheme.colors.textColor,
        visaLogoPainter = visaLogoPainter(offer),
    )
}
