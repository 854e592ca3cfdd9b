/*
 * Holds what one card's detail view draws: id, masked number, status and its date, owner name,
 * expiry, string resources, offer, colors, painters for both faces, and tokens.
 */
package com.webank.ui.card.cardstatusentry.main

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import com.webank.common_ui_compose.ui.component.animation.FlippableState
import com.webank.core.model.CardStatusEnum
import com.webank.design_system.component.card.CardOffer

data class CardDetailState(
    val cardId: String,
    val backIsVisible: Boolean = false,
    val maskedPan: String,
    val cardStatus: CardStatusEnum,
    val statusDate: String,
    val isPhysical: Boolean,
    val customerName: String,
    val flippableState: MutableState<FlippableState>,
    val isVisibleFace: MutableState<Boolean>,
    val expirationMonthYear: String,
    @StringRes val descriptionRes: Int,
    @StringRes val buttonTitleRes: Int,
    val cardOffer: CardOffer,
    val cardTextColor: Color,
    val faceCardBackground: Painter,
    val visaLogo: Painter,
    val backCardBackground: Painter,
    val tokens: List<String>
)
