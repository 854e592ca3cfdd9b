/*
 * Renders the back of a payment card only after the sensitive data has loaded. It passes the three
 * per-field values from the success state straight to the design-system BackCard, together with
 * the caller's styling.
 */
package com.webank.ui.card.sensitiveactions.screen.backcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.component.card.backCard.BackCard
import com.webank.ui.card.sensitiveactions.common.CardSensitiveDataState

@Composable
fun BackCardView(
    modifier: Modifier,
    backgroundCard: Painter,
    cardOffer: CardOffer,
    visaLogo: Painter,
    cardSensitiveDataState: CardSensitiveDataState,
    textColor: Color
) {
    // Back Card View, only drawn once the sensitive data has been loaded
    if (cardSensitiveDataState is CardSensitiveDataState.SuccessDataCard) {
        // Any other CardSensitiveDataState leaves this composable empty, so the back side shows
        // nothing until the state becomes SuccessDataCard.
        BackCard(
            modifier,
            backgroundCard,
            cardOffer,
            visaLogo,
            textColor,
            panMutableStateURL = cardSensitiveDataState.sensitivePanIframe,
            cvvMutableStateURL = cardSensitiveDataState.sensitiveCvvIframe,
            expMutableStateURL = cardSensitiveDataState.sensitiveExpirationDateIframe,
        )
    }
}
