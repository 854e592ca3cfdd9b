/*
 * Turns a country-only callback into one that also passes the current selection type, for pickers
 * that report just the chosen country.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.runtime.MutableState

import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.CountrySelectionType

internal class CountryWithTypeSelect(
  private val selectionState: MutableState<CountrySelectionType>,
  private val onCountryWithType: (Country, CountrySelectionType) -> Unit,
) : (Country) -> Unit {
  override fun invoke(country: Country) {
    // The state is read when a country is picked, so the type sent is the one current at that
    // moment, not at construction.
    onCountryWithType(country, selectionState.value)
  }
}
