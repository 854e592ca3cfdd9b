/*
 * Models the limits screen as idle, loading, an error with label and code, or success holding the
 * card id, a physical flag and optional payment and withdrawal gauges.
 */
package com.webank.ui.card.cardstatusentry.limits

sealed class CardLimitsState {
    data object Idle : CardLimitsState()
    data object LoadingCardLimitsState : CardLimitsState()
    data class ErrorCardLimitsState(
        val label: String,
        val code: String,
    ) : CardLimitsState()
    data class SuccessCardLimitsState(
        val cardId: String = "",
        val isPhysical: Boolean = false,
        val paymentUILimit: LimitCardUI? = null,
        val withdrawalUILimit: LimitCardUI? = null
    ) : CardLimitsState()
}
