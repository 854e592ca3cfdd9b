/*
 * Card details for the block flow; the defaults give an empty, non-physical virtual basic card.
 */
package com.webank.ui.card.block.common

import com.webank.design_system.component.card.CardOffer

data class BlockCardArgsData(
    val cardId: String = "",
    val panNumber: String = "",
    val cardOffer: CardOffer = CardOffer.VIRTUAL_BASIC,
    val isPhysical: Boolean = false,
)
