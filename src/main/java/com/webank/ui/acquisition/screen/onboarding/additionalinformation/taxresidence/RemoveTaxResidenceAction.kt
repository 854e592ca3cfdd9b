/*
 * Removes a tax residence from shared Compose state and resets a shared change flag held in a
 * Ref.BooleanRef.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.MutableState
import com.webank.ui.acquisition.component.TaxResidence
import kotlin.jvm.internal.Ref

internal class RemoveTaxResidenceAction(
  private val hasChanged: Ref.BooleanRef,
  private val state: MutableState<List<TaxResidence>>
) :
  (TaxResidence) -> Unit {
  override fun invoke(residence: TaxResidence) {
    hasChanged.element = false
    // Matches on country only, so every entry with that country is dropped.
    val validCountries = state.value.filterNot { it.country == residence.country }
    state.value = validCountries
  }
}
