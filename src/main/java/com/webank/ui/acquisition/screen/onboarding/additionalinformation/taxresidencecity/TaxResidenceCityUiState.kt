/*
 * Search outcome: Idle when nothing failed, Failure carrying the error to show.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

sealed interface TaxResidenceCityUiState {
    object Idle : TaxResidenceCityUiState
    data class Failure(val error: Exception) : TaxResidenceCityUiState
}
