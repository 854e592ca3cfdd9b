/*
 * Holds the state of one card as toCardStatusUI builds it for display.
 */
package com.webank.ui.card.cardstatusentry

import androidx.annotation.StringRes
import com.webank.core.model.CardStatusEnum
import com.webank.design_system.component.card.CardOffer

/**
 * description and buttonTitle hold -1 when no text applies. isPhysical defaults to true and
 * delayedRenewal to false when a mapping leaves them out.
 */
data class CardStatusUI(
    val cardStatus: CardStatusEnum,
    val id: String,
    val expirationMonthYear: String,
    val isPhysical: Boolean = true,
    val dateStatus: String,
    @StringRes val description: Int,
    @StringRes val buttonTitle: Int,
    val panNumber: String,
    val customerName: String,
    val cardOffer: CardOffer,
    val tokens: List<String>,
    val delayedRenewal: Boolean = false,
)
