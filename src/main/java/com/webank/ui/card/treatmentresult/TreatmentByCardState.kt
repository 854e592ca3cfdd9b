package com.webank.ui.card.treatmentresult

/**
 * Outcome of a card treatment (blocking the card, validating or refusing a 3DS transaction).
 * Success tells whether the card was virtual; Error carries the server's label and code.
 */
sealed class TreatmentByCardState {
    data object Loading : TreatmentByCardState()
    data class Success(val virtualCard: Boolean) : TreatmentByCardState()
    data class Error(val details: String, val code: String) : TreatmentByCardState()
}
