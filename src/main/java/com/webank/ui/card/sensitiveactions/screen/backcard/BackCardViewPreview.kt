/*
 * Shows BackCardView in the Compose preview with the physical boost offer background, its matching
 * Visa logo, white text and a success state filled with sample card data.
 */
package com.webank.ui.card.sensitiveactions.screen.backcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.component.card.facecard.visaLogoPainter
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.card.sensitiveactions.common.CardSensitiveDataState

@Preview
@Composable
private fun BackCardViewPreview() {
    val modifier = Modifier
    val backgroundCard = painterResource(id = R.drawable.physical_card_boost_offer)
    // The three sample strings go to SuccessDataCard by position: card number, then the
    // three-digit code, then the month/year expiry.
    val cardSensitiveDataState = CardSensitiveDataState.SuccessDataCard(
        "8790 7667 1009 3567",
        "098",
        "09/25"

    )
    // Arguments are passed by position, so their order must follow BackCardView's parameter list.
    BackCardView(
        modifier,
        backgroundCard,
        CardOffer.PHYSICAL_BOOST,
        visaLogoPainter(CardOffer.PHYSICAL_BOOST),
        cardSensitiveDataState,
        BFBTheme.colors.white
    )
}
