/*
 * Holds card arguments with a default for every field, so any of them can be omitted;
 * tokenRefIDArg is nullable but defaults to an empty string rather than null.
 */
package com.webank.ui.card.tapandpay.pushprovisioning.common

import com.webank.design_system.component.card.CardOffer

data class GooglePayCardArgsData(
    val cardId: String = "",
    val panNumber: String = "",
    val cardOffer: CardOffer = CardOffer.VIRTUAL_BASIC,
    val isPhysical: Boolean = false,
    val tokenRefIDArg: String? = ""
)
