/*
 * Maps a CardOffer to the drawables and text colour for drawing a bank card. Each function is a
 * composable `when` over the offer, so it can read resources and BFBTheme during composition.
 * offerPainter and faceCardPainter differ only for the physical offers; for virtual offers both
 * return the same virtual_card_*_offer drawables. visaLogoPainter and offerTextColor split on
 * basic versus boost rather than physical versus virtual.
 */
package com.webank.design_system.component.card.facecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.foundation.BFBTheme
import kotlin.NoWhenBranchMatchedException

@Composable
fun offerPainter(cardOffer: CardOffer) = when (cardOffer) {
    CardOffer.PHYSICAL_BASIC -> painterResource(id = R.drawable.physical_card_basic_offer)
    CardOffer.PHYSICAL_BOOST -> painterResource(id = R.drawable.physical_card_boost_offer)
    CardOffer.VIRTUAL_BASIC -> painterResource(id = R.drawable.virtual_card_basic_offer)
    CardOffer.VIRTUAL_BOOST -> painterResource(id = R.drawable.virtual_card_boost_offer)
}

@Composable
fun faceCardPainter(cardOffer: CardOffer) = when (cardOffer) {
    CardOffer.PHYSICAL_BASIC -> painterResource(id = R.drawable.basic_offer_physical_face_card)
    CardOffer.PHYSICAL_BOOST -> painterResource(id = R.drawable.boost_offer_physical_face_card)
    CardOffer.VIRTUAL_BASIC -> painterResource(id = R.drawable.virtual_card_basic_offer)
    CardOffer.VIRTUAL_BOOST -> painterResource(id = R.drawable.virtual_card_boost_offer)
}

@Composable
fun visaLogoPainter(cardOffer: CardOffer) = when (cardOffer) {
    CardOffer.PHYSICAL_BASIC -> painterResource(id = R.drawable.ic_visa_logo)
    CardOffer.PHYSICAL_BOOST -> painterResource(id = R.drawable.visa_logo_light)
    CardOffer.VIRTUAL_BASIC -> painterResource(id = R.drawable.ic_visa_logo)
    CardOffer.VIRTUAL_BOOST -> painterResource(id = R.drawable.visa_logo_light)
}

/**
 * The parameter is nullable, so a null offer falls to the else branch and throws
 * NoWhenBranchMatchedException instead of returning a colour; the four listed offers pick the
 * basic or boost text colour.
 */
@Composable
fun offerTextColor(offer: CardOffer?) = when (offer) {
    CardOffer.PHYSICAL_BASIC -> BFBTheme.colors.basicTextColor
    CardOffer.VIRTUAL_BASIC -> BFBTheme.colors.basicTextColor
    CardOffer.PHYSICAL_BOOST -> BFBTheme.colors.boostTextColor
    CardOffer.VIRTUAL_BOOST -> BFBTheme.colors.boostTextColor
    else -> throw NoWhenBranchMatchedException()
}
