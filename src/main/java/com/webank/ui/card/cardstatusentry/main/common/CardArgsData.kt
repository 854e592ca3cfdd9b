/*
 * Wraps a single card id, which defaults to an empty string when omitted.
 */
package com.webank.ui.card.cardstatusentry.main.common

data class CardArgsData(
    val cardId: String = ""
)
