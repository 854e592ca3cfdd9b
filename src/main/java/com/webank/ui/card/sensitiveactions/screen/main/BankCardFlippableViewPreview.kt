package com.webank.ui.card.sensitiveactions.screen.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

import com.webank.common_ui_compose.ui.component.animation.FlippableState
import com.webank.core.model.CardStatusEnum
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.component.card.facecard.faceCardPainter
import com.webank.design_system.component.card.facecard.offerPainter
import com.webank.design_system.component.card.facecard.offerTextColor
import com.webank.design_system.component.card.facecard.visaLogoPainter
import com.webank.ui.card.sensitiveactions.common.CardSensitiveDataState

// Flippable bank card rendered with fixed sample data.
internal val bankCardFlippableViewPreview: @Composable () -> Unit = {
    val openDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
    val flipState: MutableState<FlippableState> = remember { mutableStateOf(FlippableState.INITIALIZED) }
    val cardSensitiveData: CardSensitiveDataState.SuccessDataCard = CardSensitiveDataState.SuccessDataCard("7567 7567 7879 6979", "2345", "23/28")
    val selectedOffer: CardOffer = CardOffer.PHYSICAL_BOOST
    val virtualOffer: CardOffer = CardOffer.VIRTUAL_BOOST
    val faceCard: Painter = faceCardPainter(virtualOffer)
    val offer: Painter = offerPainter(virtualOffer)
    val visa: Painter = visaLogoPainter(selectedOffer)
    BankCardFlippableView(CardStatusEnum.EXPIRED, offerTextColor(selectedOffer), faceCard, offer, visa, selectedOffer, Modifier, "**** 1234", true, cardSensitiveData, openDialog, flipState)
}
