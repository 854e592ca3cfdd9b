/*
 * A closed set of states for a card limit update: idle, loading, error, or success for either
 * payment or withdrawal.
 */
package com.webank.ui.card.cardstatusentry.limits

sealed class UpdateCardLimitsResult {
    data object Idle : UpdateCardLimitsResult()

    data object Loading : UpdateCardLimitsResult()

    data object SuccessPayment : UpdateCardLimitsResult()

    data object SuccessWithdrawal : UpdateCardLimitsResult()

    data object Error : UpdateCardLimitsResult()
}
