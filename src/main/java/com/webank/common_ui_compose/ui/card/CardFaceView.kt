package com.webank.common_ui_compose.ui.card

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.core.model.CardStatusEnum
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.component.card.facecard.ActivatedCard
import com.webank.design_system.component.card.facecard.deactivatedcard.DeactivatedCardFaceView
import com.webank.design_system.component.card.facecard.deactivatedcard.PhysicalCardNotActivatedYetFaceView
import com.webank.design_system.component.indicators.Badge
import com.webank.design_system.component.indicators.BadgeType

/**
 * Card face view for all cards
 */
@Composable
fun CardFaceView(
    modifier: Modifier,
    cardStatus: CardStatusEnum,
    cardOffer: CardOffer,
    cardholderName: String = "",
    showDetails: Boolean,
    visaLogoPainter: Painter = com.webank.design_system.component.card.facecard.visaLogoPainter(cardOffer),
    faceCardPainter: Painter = com.webank.design_system.component.card.facecard.faceCardPainter(cardOffer),
    offerTextColor: Color = com.webank.design_system.component.card.facecard.offerTextColor(cardOffer),
) {
    // Each status maps to at most one face; statuses with no branch emit nothing. The painter and
    // colour defaults are derived from cardOffer unless the caller overrides them.
    when (cardStatus) {
        // Cards awaiting activation or a PIN change all share the not-yet-activated face, which
        // receives only the modifier and face painter, so the name, details, logo and text colour
        // are ignored.
        CardStatusEnum.UNACTIVATED,
        CardStatusEnum.AUTHORISING_ACTIVATION,
        CardStatusEnum.AUTHORISING_CHANGE_PIN,
        -> PhysicalCardNotActivatedYetFaceView(
            modifier = modifier,
            backgroundCard = faceCardPainter
        )

        // Only a virtual offer shows the Visa logo.
        CardStatusEnum.ACTIVATED -> ActivatedCard(
            modifier = modifier,
            offerPainter = faceCardPainter,
            offer = cardOffer,
            label = cardholderName,
            isPhysical = cardOffer == CardOffer.PHYSICAL_BASIC || cardOffer == CardOffer.PHYSICAL_BOOST,
            visaLogoPainter = visaLogoPainter,
            textColor = offerTextColor
        )

        // Cancelled, locked and expired cards share one deactivated layout with a CARD_DEACTIVATED
        // badge placed at the centre end; the Visa logo shows with the details. Only the badge text
        // differs, and it is read inside the badge lambda.
        CardStatusEnum.CANCELLED -> DeactivatedCardFaceView(
            modifier = modifier,
            backgroundCard = faceCardPainter,
            panNumber = cardholderName,
            offer = cardOffer,
            textColor = offerTextColor,
            visaLogo = visaLogoPainter,
            composableBadgeCard = {
                Badge(
                    modifier = Modifier.wrapContentSize(Alignment.CenterEnd),
                    badgeType = BadgeType.CARD_DEACTIVATED,
                    text = stringResource(id = R.string.cancelled_card_badge_text),
                )
            },
            hideVisaLogo = !showDetails
        )

        CardStatusEnum.LOCKED -> DeactivatedCardFaceView(
            modifier = modifier,
            backgroundCard = faceCardPainter,
            panNumber = cardholderName,
            offer = cardOffer,
            textColor = offerTextColor,
            visaLogo = visaLogoPainter,
            composableBadgeCard = {
                Badge(
                    modifier = Modifier.wrapContentSize(Alignment.CenterEnd),
                    badgeType = BadgeType.CARD_DEACTIVATED,
                    text = stringResource(id = R.string.locked_card_badge_text),
                )
            },
            hideVisaLogo = !showDetails
        )

        CardStatusEnum.EXPIRED -> DeactivatedCardFaceView(
            modifier = modifier,
            backgroundCard = faceCardPainter,
            panNumber = cardholderName,
            offer = cardOffer,
            textColor = offerTextColor,
            visaLogo = visaLogoPainter,
            composableBadgeCard = {
                Badge(
                    modifier = Modifier.wrapContentSize(Alignment.CenterEnd),
                    badgeType = BadgeType.CARD_DEACTIVATED,
                    text = stringResource(id = R.string.expired_card_badge_text),
                )
            },
            hideVisaLogo = !showDetails
        )

        // Unreachable and the other statuses emit nothing, so the caller's modifier is not applied
        // and the card takes up no space.
        else -> {}
    }
}
