/*
 * Renders SetUpCardMenu in the IDE preview for a physical PHYSICAL_BOOST card in ORDERED status.
 * That status selects the stepper whose first two steps are completed, with statusDate "23/11" in
 * the second step. Below it comes a button built from buttonTitleRes whose click would start PIN
 * verification; here that is a no-op.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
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
fun SetUpShippedCardMenuPreview() {
    val cardOffer = CardOffer.PHYSICAL_BOOST
    // Unlike the activated preview, buttonTitleRes is a real string id, because the ORDERED branch
    // passes it to ButtonSection. The tap-and-pay token list and statusDescriptionRes are not read
    // on this path.
    val selectedCard = CardDetailState(
        cardPan = "",
        cardUniqueId = "",
        cardStatus = CardStatusEnum.ORDERED,
        statusDate = "23/11",
        isPhysical = true,
        cardLastFourDigit = "String",
        isCardBlocked = remember { mutableStateOf(FlippableState.INITIALIZED) },
        isCardBlockedOppositionAllowed = remember { mutableStateOf(true) },
        cardFaceHolder = "String",
        statusDescriptionRes = R.string.card_status_shipped_description,
        buttonTitleRes = R.string.card_status_receive_code_pin_button_title,
        cardOffer = cardOffer,
        cardOfferText = Color.Unspecified,
        faceCardBackgroundPainter = faceCardPainter(cardOffer),
        topLeftLogoPainter = visaLogoPainter(cardOffer),
        cardOfferPainter = offerPainter(cardOffer),
        cardTapAndPayTokenStatus = listOf("token1, token2")
    )

    // The call matches the activated preview argument for argument. isVisible = true has no effect
    // here because the ORDERED branch draws no disclaimer, and every callback is an empty lambda,
    // so clicks reach nothing.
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
