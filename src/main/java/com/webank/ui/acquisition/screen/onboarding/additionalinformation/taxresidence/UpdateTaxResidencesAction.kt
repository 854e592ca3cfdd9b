/*
 * Merges a batch of tax residences into the shared Compose state, skips any whose country is
 * already there, then sorts with the same ordering as the single-update action.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.MutableState
import com.webank.ui.acquisition.component.TaxResidence

internal class UpdateTaxResidencesAction(private val state: MutableState<List<TaxResidence>>) :
  (List<TaxResidence>) -> Unit {
  override fun invoke(residences: List<TaxResidence>) {
    val tempList = state.value.toMutableList()
    // Checked only against the existing list, so two incoming entries with the same country are
    // both added.
    val filteredList = residences.filter { tax -> state.value.none { it.country == tax.country } }
    tempList.addAll(filteredList)
    state.value = tempList.sortedWith(
      compareByDescending<TaxResidence> {
        // if hasError check hasFailure 1st
        if (it.hasError) {
          it.hasFailure
        } else {
          false
        }
      }.thenBy {
        if (it.hasError) {
          it.index
        } else {
          // Null sorts before any index, so error-free entries come before errored ones without a
          // failure.
          null
        }
      }.thenBy { it.country }
    )
  }
}
