/*
 * A callable that writes the same reset as ListNationalitySheetContentEffect on demand and then
 * calls onApply, so it can be passed anywhere a () -> Unit is expected.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.runtime.MutableState

import com.webank.repo.acquisition.model.Country

class ListNationalitySheetContentReset(
    private val selectedIndices: MutableState<List<Int>>,
    private val initialIndices: List<Int>,
    private val selectedCountries: MutableState<List<Country>>,
    private val query: MutableState<String>,
    private val filteredCountries: MutableState<List<Country>>,
    private val countries: List<Country>,
    private val onApply: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        selectedIndices.value = initialIndices
        // An initial index outside countries throws before the query and filtered list are reset.
        selectedCountries.value = initialIndices.map { countries[it] }
        query.value = ""
        filteredCountries.value = countries
        // onApply runs after all four state writes, so it already sees the reset selection.
        onApply()
    }
}
