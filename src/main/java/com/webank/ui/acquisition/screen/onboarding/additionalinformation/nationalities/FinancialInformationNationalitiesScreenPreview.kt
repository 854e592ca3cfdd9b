/*
 * Shows the nationalities bottom sheet in the IDE preview, using fixed sample countries, a hidden
 * sheet state and empty callbacks, so it needs no live data.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.webank.repo.acquisition.model.Country

@Preview
@Composable
private fun FinancialInformationNationalitiesScreenPreview() {
    val allCountries: List<Country> = listOf(Country.FRANCE, Country.ITALY, Country.SPAIN)
    // Italy is left out, so the sample has both selected and unselected countries.
    val selectedCountries: List<Country> = listOf(Country.FRANCE, Country.SPAIN)

    val modalState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    // The arguments are passed by position, so they must stay in the sheet's parameter order.
    AdditionalInformationNationalitiesSheet(
        modalState,
        {},
        {},
        {},
        {},
        {},
        {},
        false,
        allCountries,
        {},
        selectedCountries
    )
}
