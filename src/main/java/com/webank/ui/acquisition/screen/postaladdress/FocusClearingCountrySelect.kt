/*
 * Clears input focus before reporting which country selection type was chosen, so an open text
 * field stops editing first.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.ui.focus.FocusManager

import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.CountrySelectionType

internal class FocusClearingCountrySelect(
  private val focusManager: FocusManager,
  private val onCountrySelected: (CountrySelectionType) -> Unit,
) : (CountrySelectionType) -> Unit {
  override fun invoke(type: CountrySelectionType) {
    // With force set to false, a focused element that declines to give up focus keeps it.
    focusManager.clearFocus(false)
    onCountrySelected(type)
  }
}
