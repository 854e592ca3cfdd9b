/*
 * Acts as a callback that writes one edited tax residence back into shared Compose state. It
 * replaces the entry with the same country, then re-sorts the list so that errored entries with a
 * failure come first, ordered by index.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.MutableState
import com.webank.ui.acquisition.component.TaxResidence

internal class UpdateTaxResidenceAction(private val state: MutableState<List<TaxResidence>>) :
  (TaxResidence) -> Unit {
  override fun invoke(residence: TaxResidence) {
    val tempList = state.value.toMutableList()
    val index = tempList.indexOfFirst { it.country == residence.country }
    // An unknown country leaves the state untouched and unsorted.
    if (index != -1) {
      tempList[index] = residence
      val sortedList = tempList.sortedWith(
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
            null
          }
        }.thenBy { it.country }
      )
      state.value = sortedList
    }
  }
}
