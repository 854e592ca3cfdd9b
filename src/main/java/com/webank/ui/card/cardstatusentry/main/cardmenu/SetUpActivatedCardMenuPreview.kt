/*
 * Renders SetUpCardMenu in the IDE preview for an activated virtual card with the VIRTUAL_BOOST
 * offer. That status sends SetUpCardMenu into its ACTIVATED path. The card is not physical and
 * isVisible is true, so the disclaimer with the boost image appears under the menu list.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.webank.common_ui_compose.ui.component.animation.FlippableState
import com.webank.core.model.CardStatusEnum
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.component.card.facecard.faceCardPainter
import com.webank.design_system.component.card.facecard.offerPainter
import com.webank.design_system.component.card.facecard.visaLogoPainter
import com.webank.ui.card.cardstatusentry.main.CardDetailState
import com.webank.ui.card.tapandpay.common.TapAndPayButtonData

@Composable
@Preview
fun SetUpActivatedCardMenuPreview() {
    val cardOffer = CardOffer.VIRTUAL_BOOST
    // The ACTIVATED path of SetUpCardMenu reads neither statusDescriptionRes nor buttonTitleRes,
    // so -1 never reaches a resource lookup there. remember keeps the same MutableState objects
    // for the preview's isCardBlocked fields across recompositions.
    val selectedCard = CardDetailState(
        cardPan = "",
        cardUniqueId = "",
        cardStatus = CardStatusEnum.ACTIVATED,
        statusDate = "23/11",
        isPhysical = false,
        cardLastFourDigit = "String",
        isCardBlocked = remember { mutableStateOf(FlippableState.INITIALIZED) },
        isCardBlockedOppositionAllowed = remember { mutableStateOf(true) },
        cardFaceHolder = "String",
        statusDescriptionRes = -1,
        buttonTitleRes = -1,
        cardOffer = cardOffer,
        cardOfferText = Color.Unspecified,
        faceCardBackgroundPainter = faceCardPainter(cardOffer),
        topLeftLogoPainter = visaLogoPainter(CardOffer.PHYSICAL_BOOST),
        cardOfferPainter = offerPainter(cardOffer),
        cardTapAndPayTokenStatus = listOf("token1, token2")
    )

    // After the five named flags the arguments follow SetUpCardMenu's parameter order:
    // startGettingSensitiveCardData and animateCard, the card, the four-argument
    // navigateToBlockCard, then seven no-op callbacks ending with navigateToClientService, the
    // tap-and-pay data, navigateToCardSettings, onDisclaimerClick and finally isVisible = true.
    SetUpCardMenu(
        isTapAndPayEnabled = false,
        isLockEnabled = false,
        showGraph = false,
        showInsurance = false,
        showSettings = false,
        {},
        {},
        selectedCard,
        { _, _, _, _ -> },
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        TapAndPayButtonData(0, 0),
        {},
        {},
        true
    )
}
