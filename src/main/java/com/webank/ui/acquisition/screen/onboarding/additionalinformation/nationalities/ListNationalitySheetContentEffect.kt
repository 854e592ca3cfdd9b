/*
 * Restores the sheet's state once, when this composable enters composition: the selection goes
 * back to the initial indices, the countries are derived from them, the query is emptied and the
 * list is unfiltered.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

import com.webank.repo.acquisition.model.Country

@Composable
fun ListNationalitySheetContentEffect(
    selectedIndices: MutableState<List<Int>>, initialIndices: List<Int>,
    selectedCountries: MutableState<List<Country>>, query: MutableState<String>,
    filteredCountries: MutableState<List<Country>>, countries: List<Country>
) {
    // Keyed on Unit, so this does not run again on recomposition, even if initialIndices or
    // countries change later.
    LaunchedEffect(Unit) {
        selectedIndices.value = initialIndices
        // Every initial index must fall within countries, or get throws.
        selectedCountries.value = initialIndices.map { countries[it] }
        query.value = ""
        filteredCountries.value = countries
    }
}
