package com.webank.ui.acquisition.screen.postaladdress

import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.CountrySelectionType

/**
 * Click handler for country selection in the bottom sheet.
 *
 * When invoked with a [Country], it:
 * 1. Calls the onCountrySelected callback with the selected country and its type
 * 2. Calls the onDismiss callback to close the bottom sheet
 *
 * @param onCountrySelected Callback invoked when a country is selected
 * @param selectionType Type of country selection
 * @param onDismiss Callback invoked to dismiss the bottom sheet
 */
class SheetContentCountryClick2(
    private val onCountrySelected: (Country, CountrySelectionType) -> Unit,
    private val selectionType: CountrySelectionType,
    private val onDismiss: () -> Unit
) : (Country) -> Unit {
    override fun invoke(country: Country) {
        // The selection is reported first; selectionType is fixed at construction, so this
        // instance always reports the same type.
        onCountrySelected(country, selectionType)
        // Runs only after onCountrySelected returns; if that callback throws, the sheet is not
        // dismissed.
        onDismiss()
    }

}
