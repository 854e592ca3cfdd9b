package com.webank.common_ui_compose.ui.card

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
    offerTextColor: Long = com.webank.design_system.component.card.facecard.offerTextColor(cardOffer),
) {
    // Each status maps to exactly one face, and there is no else branch, so a status added to
    // CardStatusEnum needs its own branch here. The painter and colour defaults are derived from
    // cardOffer unless the caller overrides them.
    when (cardStatus) {
        // Cards awaiting activation or a PIN change all share the not-yet-activated face, which
        // receives only the modifier and face painter, so the name, details, logo and text colour
        // are ignored.
        CardStatusEnum.UNACTIVATED,
        CardStatusEnum.AUTHORISING_ACTIVATION,
        CardStatusEnum.AUTHORISING_CHANGE_PIN,
        -> PhysicalCardNotActivatedYetFaceView(
            modifier = modifier,
            faceCardPainter = faceCardPainter
        )

        CardStatusEnum.ACTIVATED -> ActivatedCard(
            modifier = modifier,
            faceCardPainter = faceCardPainter,
            cardOffer = cardOffer,
            cardHolderName = cardholderName,
            showDetails = showDetails,
            visaLogoPainter = visaLogoPainter,
            offerTextColor = offerTextColor
        )

        // Emits nothing, so the caller's modifier is not applied and the card takes up no space.
        CardStatusEnum.UNREACHABLE -> {}

        // Cancelled, locked and expired cards share one deactivated layout with a subtle
        // CARD_DEACTIVATED badge placed at the centre end. Only the badge text differs, and it is
        // read inside the badge lambda.
        CardStatusEnum.CANCELLED -> DeactivatedCardFaceView(
            modifier = modifier,
            faceCardPainter = faceCardPainter,
            cardholderName = cardholderName,
            cardOffer = cardOffer,
            offerTextColor = offerTextColor,
            visaLogoPainter = visaLogoPainter,
            badge = {
                Badge(
                    modifier = Modifier.wrapContentSize(Alignment.CenterEnd),
                    type = BadgeType.CARD_DEACTIVATED,
                    text = stringResource(id = R.string.cancelled_card_badge_text),
                    isSubtle = true
                )
            },
            showDetails = showDetails
        )

        CardStatusEnum.LOCKED -> DeactivatedCardFaceView(
            modifier = modifier,
            faceCardPainter = faceCardPainter,
            cardholderName = cardholderName,
            cardOffer = cardOffer,
            offerTextColor = offerTextColor,
            visaLogoPainter = visaLogoPainter,
            badge = {
                Badge(
                    modifier = Modifier.wrapContentSize(Alignment.CenterEnd),
                    type = BadgeType.CARD_DEACTIVATED,
                    text = stringResource(id = R.string.locked_card_badge_text),
                    isSubtle = true
                )
            },
            showDetails = showDetails
        )

        CardStatusEnum.EXPIRED -> DeactivatedCardFaceView(
            modifier = modifier,
            faceCardPainter = faceCardPainter,
            cardholderName = cardholderName,
            cardOffer = cardOffer,
            offerTextColor = offerTextColor,
            visaLogoPainter = visaLogoPainter,
            badge = {
                Badge(
                    modifier = Modifier.wrapContentSize(Alignment.CenterEnd),
                    type = BadgeType.CARD_DEACTIVATED,
                    text = stringResource(id = R.string.expired_card_badge_text),
                    isSubtle = true
                )
            },
            showDetails = showDetails
        )
    }
}
